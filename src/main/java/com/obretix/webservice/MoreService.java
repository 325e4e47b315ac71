/*
 * Wraps a set of remote web-service operations. Each public method builds a three-part target
 * (endpoint, namespace, operation name) and parallel arrays of parameter names and values, always
 * ending with the app's version code, then hands them to WsTool. Most methods use
 * WsTool.callForJson with the caller's Message and an anonymous CallbackWhenSuccess whose JsonNode
 * overload turns the reply into a list or a single object, while its String and WebServiceSet
 * overloads return null. The other methods call WsTool.callWebServiceForJson themselves on the
 * shared cached thread pool and report to a Handler with a new Message: what is the caller's code,
 * arg1 is 1 on success or -1 on failure, and obj holds the result or an error text. The class has
 * no fields, so calls are independent; the only preference it writes is the money value that
 * getTxsq stores in PrefUtils.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.config.PrefUtils;
import com.obretix.entity.Bndk;
import com.obretix.entity.Czhf;
import com.obretix.entity.Lp;
import com.obretix.entity.Pjxt;
import com.obretix.entity.Spfl;
import com.obretix.entity.Sqtx;
import com.obretix.entity.Szzxx;
import com.obretix.entity.WebServiceSet;
import com.obretix.entity.Wz;
import com.obretix.entity.WzType;
import com.obretix.entity.Yhly;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class MoreService {
	
	/**
	 * 获取知识库分类列表
	 * @param context
	 */
	public void getWzType(final Context context,Message msg) {
		
		// mode always holds endpoint, namespace and operation name in that order; every method
		// here fills the same three slots, and only the operation name and service group differ
		// between calls.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/wzWebService","http://information.webservice.farmapp.example/","queryZskfl"};
		// propertyname and propertyvalue are parallel arrays: the name at index i is sent with the
		// value at index i, so any change to one must be mirrored in the other.
		final String[] propertyname = new String[] { "versioncode" };
		final Object[] propertyvalue = new Object[] {PackageUtils.getAppVersionCode(context)};
		// Nothing is returned to the caller here; the value the JsonNode callback returns goes
		// back to WsTool, which owns sending the result through msg.
		WsTool.getInstance().callForJson(context, mode, propertyname, propertyvalue, msg,
				new WsTool.CallbackWhenSuccess() {

					// Of the three callback overloads only the JsonNode one does any work; the
					// String and WebServiceSet overloads return null in every method of this
					// class.
					@Override
					public Object callback(String json, Message msg) {
						return null;
					}

					@Override
					public Object callback(WebServiceSet entity, Message msg) {
						return null;
					}

					@Override
					public Object callback(JsonNode jNode, Message msg) { 
						// The list is created before the size check, so an absent or empty "list"
						// yields an empty list, not null; both branches return the same object.
						List<WzType> entityList = new ArrayList<WzType>();
						JsonNode nodeList = jNode.get("list");
						if(nodeList!=null&&nodeList.size()>0){
							for(int i=0; i<nodeList.size(); i++){
								WzType entity = new WzType();
								// get returns null for an absent key, so each item is expected to
								// carry id, mc, jj and tplj; getTextValue yields null for a node
								// that is not text.
								entity.setId(nodeList.get(i).get("id").getIntValue());
								entity.setMc(nodeList.get(i).get("mc").getTextValue());
								entity.setJj(nodeList.get(i).get("jj").getTextValue());
								entity.setTplj(nodeList.get(i).get("tplj").getTextValue());
								entityList.add(entity);
							}
							return entityList;
						}else{
							return entityList;
						}
					}
		});
	}
	
	/**
	 * 获取资讯列表
	 * @param context
	 */ 
	public void getWzList(final Context context,Message msg,int currpage,int pagesize,int flid,int type) {
		
		// The operation slot starts as null and is filled from type below; the endpoint and
		// namespace are the same for every type.
		String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/wzWebService","http://information.webservice.farmapp.example/",null};
		String[] propertyname = new String[] { "pageNo", "pageSize" ,"versioncode"};  //只有 type 为 4 时才带 flid 属性
		Object[] propertyvalue = new Object[] { currpage,pagesize,PackageUtils.getAppVersionCode(context)};
		if (type == 1) { // type 用来判断调用哪一个接口
			// For example, type 1 with currpage 2 and pagesize 20 calls queryagricultural with
			// pageNo 2, pageSize 20 and the version code, and flid is not sent.
			mode[2] = "queryagricultural";
		} else if(type == 2) {
			mode[2] = "queryIndustry";
		} else if(type == 3) {
			mode[2] = "queryeasily";
		} else if(type == 4) {
			// With type 4, currpage 2, pagesize 20 and flid 7, the call goes to queryZskByZskfl
			// with pageNo 2, pageSize 20, flid 7 and the version code.
			mode[2] = "queryZskByZskfl";
			// Both arrays are replaced together so names and values stay aligned at four entries
			// each, with versioncode still last.
			propertyname = new String[] { "pageNo", "pageSize" ,"flid","versioncode"};
			propertyvalue = new Object[] { currpage,pagesize,flid,PackageUtils.getAppVersionCode(context)};
		} else if(type == 5) {
			mode[2] = "queryBgt";
		}else if(type == 6) {
			mode[2] = "queryBnwq";
		}else if(type == 7) {
			mode[2] = "queryZhxx";
		}else if(type == 8) {
			mode[2] = "queryVideo";
		}
		
		WsTool.getInstance().callForJson(context, mode, propertyname, propertyvalue, msg,
				new WsTool.CallbackWhenSuccess() {

					@Override
					public Object callback(String json, Message msg) {
						return null;
					}

					@Override
					public Object callback(WebServiceSet entity, Message msg) {
						return null;
					}

					@Override
					public Object callback(JsonNode jNode, Message msg) { 
						// The callback reads type from the enclosing method, so one parser serves
						// all eight operations and only the sfyc step depends on it.
						List<Wz> entityList = new ArrayList<Wz>();
						JsonNode nodeList = jNode.get("list");
						if(nodeList!=null&&nodeList.size()>0){
							for(int i=0; i<nodeList.size(); i++){
								Wz entity = new Wz();
								entity.setId(nodeList.get(i).get("id").getIntValue());
								entity.setBt(nodeList.get(i).get("bt").getTextValue());
								entity.setRq(nodeList.get(i).get("rq").getTextValue());
								entity.setJj(nodeList.get(i).get("jj").getTextValue());
								entity.setTplj1(nodeList.get(i).get("tplj1").getTextValue());
								
								// sfyc is read only for type 2 replies; for every other type the
								// Wz is added without setSfyc being called.
								if(type==2) {
									entity.setSfyc(nodeList.get(i).get("sfyc").getBooleanValue());
								}
								entityList.add(entity);
							}
							return entityList;
						}else{
							return entityList;
						}
					}
		});
	}
	
	/**
	 * 通过id获取指定的资讯
	 * @param context
	 * @param handler
	 * @param whatCode
	 */
	public void getWzinfoById(final Context context,final Handler handler,final int whatCode,final int lastid) {
		
		// The operation is queryid, and lastid is sent as the "id" parameter together with the
		// version code.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/wzWebService","http://information.webservice.farmapp.example/","queryid"};
		final String[] propertyname = new String[] { "id" ,"versioncode"};
		final Object[] propertyvalue = new Object[] { lastid,PackageUtils.getAppVersionCode(context)};
		// The request runs on the shared cached pool so the blocking web-service call stays off
		// the caller's thread; the result reaches the caller only through handler.
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				
				// The WebServiceSet returned here carries the success flag, the parsed JSON reply
				// and an error text, which the branches below read in turn.
				final WebServiceSet  entityRet = WsTool.getInstance().callWebServiceForJson(context,mode,propertyname,propertyvalue);
				// Message.obtain takes a Message from Android's pool; arg1 starts at 1 and is set
				// to -1 on either failure path, and what carries whatCode so one handler can tell
				// requests apart.
				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;
				if(entityRet.isSuccess()) {
					JsonNode jNode = entityRet.getResultDataForJson();
					// There are two levels of failure: isSuccess false gives getErrorMessage,
					// while a reply whose resultcode is 0 or below gives the server's resultmsg;
					// both set arg1 to -1 with a String in obj.
					if(jNode.get("resultcode").getIntValue()> 0) {
						
						Wz entity = new Wz();
						entity.setId(jNode.get("id").getIntValue());
						entity.setBt(jNode.get("bt").getTextValue());
						entity.setRq(jNode.get("rq").getTextValue());
						entity.setNrUrl(jNode.get("nrUrl").getTextValue());
						entity.setSfyc(jNode.get("sfyc").getBooleanValue());
						// On success obj holds a single Wz, not a list, and this is the only
						// parser here that reads nrUrl.
						msg.obj = entity;
					} else {
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				} else {
					msg.arg1 = -1;
					msg.obj = entityRet.getErrorMessage();
				}
				// sendMessage posts to the handler's Looper, so the receiving code runs on the
				// thread the handler was created for, not on the pool thread.
				handler.sendMessage(msg);
			}
		});
	}
	
	/**
	 * 获取送种子信息
	 * @param context
	 * @param handler
	 * @param whatCode
	 */
	public void getTakeSeeds(final Context context,final Handler handler,final int whatCode, String districtCode, int pageNum, int pageSize) {
		
		// This uses its own service group; districtCode is sent as text, ahead of the paging
		// numbers.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/szzxxWebService","http://information.webservice.farmapp.example/","querySzzxxByCountry"};
		final String[] propertyname = new String[] { "districtCode","pageNo", "pageSize" ,"versioncode"};
		final Object[] propertyvalue = new Object[] { districtCode,pageNum,pageSize,PackageUtils.getAppVersionCode(context)};
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				
				final WebServiceSet  entityRet = WsTool.getInstance().callWebServiceForJson(context,mode,propertyname,propertyvalue);
				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;
				if(entityRet.isSuccess()) {
					JsonNode jNode = entityRet.getResultDataForJson();
					if(jNode.get("resultcode").getIntValue()> 0) {
						
						JsonNode nodeList = jNode.get("list");
						// If resultcode is positive but "list" is absent or empty, obj stays null
						// while arg1 stays 1, so a receiver must read a null obj as an empty page,
						// not as an error.
						if(nodeList!=null&&nodeList.size()>0){
							List<Szzxx> entityList = new ArrayList<Szzxx>();
							for (int i = 0; i < nodeList.size(); i++) {
								Szzxx entity = new Szzxx();
								// Only id is read as a number; the other eight keys are read as
								// text, and the reply key districtid is stored through
								// setDistrictid.
								entity.setId(nodeList.get(i).get("id").getIntValue());
								entity.setProvinceid(nodeList.get(i).get("provinceid").getTextValue());
								entity.setProvincename(nodeList.get(i).get("provincename").getTextValue());
								entity.setCityid(nodeList.get(i).get("cityid").getTextValue());
								entity.setCityname(nodeList.get(i).get("cityname").getTextValue());
								entity.setDistrictid(nodeList.get(i).get("districtid").getTextValue());
								entity.setCountryname(nodeList.get(i).get("countryname").getTextValue());
								entity.setDh(nodeList.get(i).get("dh").getTextValue());
								entity.setAddress(nodeList.get(i).get("address").getTextValue());
								entityList.add(entity);
							}
							// obj is assigned only after the loop completes, so the handler never
							// sees a partly filled list.
							msg.obj = entityList;
						}
					} else {
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				} else {
					msg.arg1 = -1;
					msg.obj = entityRet.getErrorMessage();
				}
				handler.sendMessage(msg);
			}
		});
	}	
	
	
	/**
	 * 获取用户留言列表
	 * @param context
	 * @param handler
	 * @param whatCode
	 */
	public void getYhlyList(final Context context,final Handler handler,final int whatCode,int userid,int currpage,int pagesize) {
		
		// getYhlyList, insertYhly and queryYhlyById share this endpoint and namespace, which
		// differ from the article service's.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/yhlyWebService","http://business.webservice.farmapp.example/","queryYhlyByPage"};
		final String[] propertyname = new String[] { "userid","pageNo", "pageSize" ,"versioncode"};
		final Object[] propertyvalue = new Object[] { userid,currpage,pagesize,PackageUtils.getAppVersionCode(context)};
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				
				final WebServiceSet  entityRet = WsTool.getInstance().callWebServiceForJson(context,mode,propertyname,propertyvalue);
				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;
				if(entityRet.isSuccess()) {
					JsonNode jNode = entityRet.getResultDataForJson();
					if(jNode.get("resultcode").getIntValue()> 0) {
						
						JsonNode nodeList = jNode.get("list");
						// As in getTakeSeeds, an empty or absent list leaves obj null with arg1
						// still 1.
						if(nodeList!=null&&nodeList.size()>0){
							List<Yhly> entityList = new ArrayList<Yhly>();
							for (int i = 0; i < nodeList.size(); i++) {
								Yhly entity = new Yhly();
								entity.setId(nodeList.get(i).get("id").getIntValue());
								entity.setLysj(nodeList.get(i).get("lysj").getTextValue());
								entity.setLy(nodeList.get(i).get("ly").getTextValue());
								// userid is read as an int, while the message, reply and time
								// fields are all read as text.
								entity.setUserid(nodeList.get(i).get("userid").getIntValue());
								entity.setUsername(nodeList.get(i).get("username").getTextValue());
								entity.setHf(nodeList.get(i).get("hf").getTextValue());
								entity.setHfr(nodeList.get(i).get("hfr").getTextValue());
								entity.setHfsj(nodeList.get(i).get("hfsj").getTextValue());
								entityList.add(entity);
							}
							msg.obj = entityList;
						}
					} else {
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				} else {
					msg.arg1 = -1;
					msg.obj = entityRet.getErrorMessage();
				}
				handler.sendMessage(msg);
			}
		});
	}
	
	/**
	 * 留言
	 * @param context
	 * @param handler
	 * @param whatCode
	 */
	public void insertYhly(final Context context,final Handler handler,final int whatCode,int userid,String ly) {
		
		// The user id and the message text ly are sent; the reply is checked only for resultcode
		// and resultmsg, and no list is read back.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/yhlyWebService","http://business.webservice.farmapp.example/","insertYhly"};
		final String[] propertyname = new String[] { "userid", "ly" ,"versioncode"};
		final Object[] propertyvalue = new Object[] { userid , ly,PackageUtils.getAppVersionCode(context)};
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				
				final WebServiceSet  entityRet = WsTool.getInstance().callWebServiceForJson(context,mode,propertyname,propertyvalue);
				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;
				if(entityRet.isSuccess()) {
					JsonNode jNode = entityRet.getResultDataForJson();
					if(jNode.get("resultcode").getIntValue()> 0) {
						
						// On success obj also carries the server's resultmsg, so both outcomes
						// deliver a String and only arg1 tells them apart.
						msg.obj = jNode.get("resultmsg").getTextValue();
					} else {
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				} else {
					msg.arg1 = -1;
					msg.obj = entityRet.getErrorMessage();
				}
				handler.sendMessage(msg);
			}
		});
	}
	
	/**
	 * 通过id获取指定的详细留言
	 * @param context
	 * @param handler
	 * @param whatCode
	 */
	public void queryYhlyById(final Context context,final Handler handler,final int whatCode,int id) {
		
		// The query is by a single id, yet the reply is parsed as a list under "list", in the same
		// shape getYhlyList reads.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/yhlyWebService","http://business.webservice.farmapp.example/","queryYhlyById"};
		final String[] propertyname = new String[] { "id","versioncode"};
		final Object[] propertyvalue = new Object[] { id ,PackageUtils.getAppVersionCode(context)};
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				
				final WebServiceSet  entityRet = WsTool.getInstance().callWebServiceForJson(context,mode,propertyname,propertyvalue);
				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;
				if(entityRet.isSuccess()) {
					JsonNode jNode = entityRet.getResultDataForJson();
					if(jNode.get("resultcode").getIntValue()> 0) {
						
						JsonNode nodeList = jNode.get("list");
						if(nodeList!=null&&nodeList.size()>0){
							List<Yhly> entityList = new ArrayList<Yhly>();
							for (int i = 0; i < nodeList.size(); i++) {
								Yhly entity = new Yhly();
								entity.setId(nodeList.get(i).get("id").getIntValue());
								entity.setLysj(nodeList.get(i).get("lysj").getTextValue());
								entity.setLy(nodeList.get(i).get("ly").getTextValue());
								entity.setUserid(nodeList.get(i).get("userid").getIntValue());
								entity.setUsername(nodeList.get(i).get("username").getTextValue());
								entity.setHf(nodeList.get(i).get("hf").getTextValue());
								entity.setHfr(nodeList.get(i).get("hfr").getTextValue());
								entity.setHfsj(nodeList.get(i).get("hfsj").getTextValue());
								entityList.add(entity);
							}
							// A match arrives as a list, usually of one element, so the receiver
							// must index into it instead of casting obj to Yhly.
							msg.obj = entityList;
						}
					} else {
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				} else {
					msg.arg1 = -1;
					msg.obj = entityRet.getErrorMessage();
				}
				handler.sendMessage(msg);
			}
		});
	}	
	
	
	/**
	 * 获取体现申请
	 * @param context
	 * @param handler
	 * @param whatCode
	 */
	public void getTxsq(final Context context,final Handler handler,final int whatCode,String khh,String yhzh,int userid,String xm,String dh) {
		
		// This call and getTxjllist, getCzhf, getCzjllist and getDhjllist share one endpoint and
		// namespace, separate from the article and message services.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/zhWebService","http://finance.webservice.farmapp.example/","txsq"};
		final String[] propertyname = new String[] {"username", "khh", "yhzh", "userid", "xm", "dh" ,"versioncode"};
		// username is not an argument: it is read from PrefUtils on the caller's thread at call
		// time, before the pool task starts.
		final Object[] propertyvalue = new Object[] {PrefUtils.getInstance(context).getUsername(), khh, yhzh, userid, xm, dh ,PackageUtils.getAppVersionCode(context)};
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				
				final WebServiceSet  entityRet = WsTool.getInstance().callWebServiceForJson(context,mode,propertyname,propertyvalue);
				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;
				if(entityRet.isSuccess()) {
					JsonNode jNode = entityRet.getResultDataForJson();
					if(jNode.get("resultcode").getIntValue()> 0) {
						
						// The stored money is updated from "ye" before sendMessage, so code
						// handling the message already sees the new value; the number is narrowed
						// to float on the way.
						PrefUtils.getInstance(context).setMoney(jNode.get("ye").getNumberValue().floatValue());
						msg.obj = jNode.get("resultmsg").getTextValue();
					} else {
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				} else {
					msg.arg1 = -1;
					msg.obj = entityRet.getErrorMessage();
				}
				handler.sendMessage(msg);
			}
		});
	}
	
	/**
	 *获取体现申请记录列表
	 * 
	 */
	
	public void getTxjllist(Context context,Message msg,int userid,int pageNum,int pageSize){
		
		// The list operation is paged and filtered by userid alone, unlike getCzjllist, which also
		// sends username.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/zhWebService","http://finance.webservice.farmapp.example/","queryTxsqByPage"};
		final String[] propertyname = new String[] {"userid", "pageNo", "pageSize" ,"versioncode"};
		final Object[] propertyvalue = new Object[] {userid, pageNum, pageSize,PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				// Reply keys differ from setter names: khh goes to setKhyh, xm to setSqtx_xm, dh
				// to setSqtx_sjh, sqsj to setSqtx_sj and zt to setStatus.
				JsonNode nodeList = jNode.get("list");
				List<Sqtx> zjlist = new ArrayList<Sqtx>();
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0; i<nodeList.size(); i++){
						Sqtx entity = new Sqtx();
						entity.setId(nodeList.get(i).get("id").getIntValue());
						entity.setKhyh(nodeList.get(i).get("khh").getTextValue());
						entity.setYhzh(nodeList.get(i).get("yhzh").getTextValue());
						entity.setUserid(nodeList.get(i).get("userid").getIntValue());
						entity.setSqtx_xm(nodeList.get(i).get("xm").getTextValue());
						entity.setSqtx_sjh(nodeList.get(i).get("dh").getTextValue());
						entity.setSqtx_sj(nodeList.get(i).get("sqsj").getTextValue());
						entity.setStatus(nodeList.get(i).get("zt").getTextValue());
						zjlist.add(entity);
					}
					return zjlist;
				}else{
					return zjlist;
				}
			}
		});
	
	}
	
	/**
	 * 获取不能打开的网址
	 * @param context
	 * @param msg
	 */
	
	public void getBndklist(Context context,Message msg){
		
		// Only the version code is sent, so every call returns the same full list and no paging is
		// involved.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/wzWebService","http://information.webservice.farmapp.example/","queryBndk"};
		final String[] propertyname = new String[] { "versioncode" };
		final Object[] propertyvalue = new Object[] {PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				JsonNode nodeList = jNode.get("list");
				List<Bndk> zjlist = new ArrayList<Bndk>();
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0; i<nodeList.size(); i++){
						Bndk entity = new Bndk();
						entity.setId(nodeList.get(i).get("id").getIntValue());
						// The reply key mc is stored through setXm and tplj1 through setImageUrl,
						// so the JSON and entity names do not line up.
						entity.setXm(nodeList.get(i).get("mc").getTextValue());
						entity.setDz(nodeList.get(i).get("dz").getTextValue());
						entity.setImageUrl(nodeList.get(i).get("tplj1").getTextValue());
						zjlist.add(entity);
					}
					return zjlist;
				}else{
					return zjlist;
				}
			}
		});
	
	}
	/**
	 * 查询知识库一级分类
	 * @param context
	 * @param msg
	 */
	public void queryTopZskfl(final Context context,Message msg,int pid) {
		
		// This is the same queryZskfl operation that querySecondZskById calls; the only difference
		// is the pid sent, a literal 0 here and the caller's id there.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/wzWebService","http://information.webservice.farmapp.example/","queryZskfl"};
		final String[] propertyname = new String[] { "pid","versioncode" };
		final Object[] propertyvalue = new Object[] {0,PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				JsonNode nodeList = jNode.get("list");
				List<Spfl> spflList = new ArrayList<Spfl>();
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0; i<nodeList.size(); i++){
						Spfl item = new Spfl();
						item.setF_id(nodeList.get(i).get("id").getIntValue());
						item.setF_mc(nodeList.get(i).get("mc").getTextValue());
						item.setF_jj(nodeList.get(i).get("jj").getTextValue());
						item.setF_tplj(nodeList.get(i).get("tplj").getTextValue());
						// pid is kept on each Spfl so a caller can tell which parent an entry
						// belongs to.
						item.setF_pid(nodeList.get(i).get("pid").getIntValue());
						spflList.add(item);
					}
					return spflList;
				}else{
					return spflList;
				}
			}
		});
	
	}
	
	/**
	 * 查询知识库二级分类
	 * @param context
	 * @param msg
	 */
	public void querySecondZskById(final Context context,Message msg,int id) {
		
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/wzWebService","http://information.webservice.farmapp.example/","queryZskfl"};
		final String[] propertyname = new String[] { "pid","versioncode" };
		// The id argument is sent as "pid", so the reply holds the entries whose parent is that
		// id.
		final Object[] propertyvalue = new Object[] {id,PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				JsonNode nodeList = jNode.get("list");
				List<Spfl> spflList = new ArrayList<Spfl>();
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0; i<nodeList.size(); i++){
						Spfl item = new Spfl();
						item.setF_id(nodeList.get(i).get("id").getIntValue());
						item.setF_mc(nodeList.get(i).get("mc").getTextValue());
						item.setF_jj(nodeList.get(i).get("jj").getTextValue());
						item.setF_tplj(nodeList.get(i).get("tplj").getTextValue());
						item.setF_pid(nodeList.get(i).get("pid").getIntValue());
						spflList.add(item);
					}
					return spflList;
				}else{
					return spflList;
				}
			}
		});
	
	}
	
	/**
	 * 查询知识库三级分类
	 * @param context
	 * @param msg
	 */
	public void queryThirdZskfl(final Context context,Message msg,int pageNo,int pageSize,int flid) {
		
		// This uses the same queryZskByZskfl operation as getWzList with type 4, but its parser
		// keeps only the first article instead of building a list.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/wzWebService","http://information.webservice.farmapp.example/","queryZskByZskfl"};
		final String[] propertyname = new String[] { "pageNo","pageSize","flid","versioncode"};
		final Object[] propertyvalue = new Object[] {pageNo,pageSize,flid,PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				// The reply is a page of articles under "list": its first article is read, or null
				// when the page is empty.
				jNode = jNode.path("list").path(0);
				if (jNode.isMissingNode())
					return null;
				Wz entity = new Wz();
				entity.setId(jNode.get("id").getIntValue());
				entity.setBt(jNode.get("bt").getTextValue());
				entity.setRq(jNode.get("rq").getTextValue());
				entity.setJj(jNode.get("jj").getTextValue());
				// fl2 is read here only; getWzList's parser for the same operation does not read
				// it.
				entity.setFl2(jNode.get("fl2").getTextValue());
				entity.setTplj1(jNode.get("tplj1").getTextValue());
				
				return entity;
			}
		});
	
	}
	
	/**
	 * 充值话费
	 * @param context
	 * @param msg
	 */
	
	public void getCzhf(Context context,Message msg,String phonenumber,int money){
		
		// The phone number is sent under "dh" and the amount as an int under "je"; the reply gives
		// back only a message text.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/zhWebService","http://finance.webservice.farmapp.example/","czsq"};
		final String[] propertyname = new String[] {"dh", "je", "versioncode" };
		final Object[] propertyvalue = new Object[] {phonenumber, money,PackageUtils.getAppVersionCode(context)};
		
		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				// The server text is stored in msg.obj and also returned, so the Message carries
				// it whichever value WsTool ends up using.
				msg.obj = jNode.get("resultmsg").getTextValue();
				return msg.obj;
			}
		});
	}

	/**
	 * 获取充值记录列表
	 */
	
	public void getCzjllist(Context context,Message msg,String username,int userid,int pageNum,int pageSize){
		// Both username and userid are sent, together with the paging numbers and the version
		// code.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/zhWebService","http://finance.webservice.farmapp.example/","queryCzsqByPage"};
		final String[] propertyname = new String[] {"username","userid", "pageNo", "pageSize" ,"versioncode"};
		final Object[] propertyvalue = new Object[] {username, userid, pageNum, pageSize,PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				JsonNode nodeList = jNode.get("list");
				List<Czhf> zjlist = new ArrayList<Czhf>();
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0; i<nodeList.size(); i++){
						Czhf entity = new Czhf();
						entity.setId(nodeList.get(i).get("id").getIntValue());
						// dh goes to setCzhm, and je is read as text into setCzje, even though
						// getCzhf sends je as an int.
						entity.setCzhm(nodeList.get(i).get("dh").getTextValue());
						entity.setCzje(nodeList.get(i).get("je").getTextValue());
						entity.setUserid(nodeList.get(i).get("userid").getIntValue());
						// sqsj goes to setCzsj and zt to setZt, in the same way the other record
						// lists read their time and status keys.
						entity.setCzsj(nodeList.get(i).get("sqsj").getTextValue());
						entity.setZt(nodeList.get(i).get("zt").getTextValue());
						zjlist.add(entity);
					}
					return zjlist;
				}else{
					return zjlist;
				}
			}
		});
	
	
	}

	/**
	 * 评价系统
	 */
	
	public void getPjxt(Context context,Message msg,int score,String content,int objid,String objname,int userid,String username,int type){
		// mode is filled slot by slot because the operation name depends on type; the endpoint and
		// namespace stay fixed.
		final String mode[] = new String[3];
		mode[0] = "http://203.0.113.10:8080/farmapp/webservice/evaluationWebService";
		mode[1] = "http://information.webservice.farmapp.example/";
		// type picks one of five insert operations, so type 3 calls insert3; the seven parameters
		// are the same for all five.
		if (type==1) {
			mode[2] = "insert1";
		}else if (type == 2) {
			mode[2] = "insert2";
		}else if (type == 3) {
			mode[2] = "insert3";
		}else if (type == 4) {
			mode[2] = "insert4";
		}else if (type == 5) {
			mode[2] = "insert5";
		}
	
		final String[] propertyname = new String[] {"score","content", "objid", "objname", "userid","username","versioncode" };
		final Object[] propertyvalue = new Object[] {score, content,objid,objname,userid,username,PackageUtils.getAppVersionCode(context)};
		
		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				// As in getCzhf, the result is only the server's message text, set on msg.obj and
				// returned.
				msg.obj = jNode.get("resultmsg").getTextValue();
				return msg.obj;
			}
		});
	}

	/**
	 * 获取评价记录列表
	 */
	
	public void getPjjllist(Context context,Message msg,int objid,int pageNum,int pageSize,int type){
		
		final String mode[] = new String[3];
		mode[0] = "http://203.0.113.10:8080/farmapp/webservice/evaluationWebService";
		mode[1] = "http://information.webservice.farmapp.example/";
		// This uses the same numbering as getPjxt, so type 2 calls getByPage2; objid picks the
		// object whose entries are paged.
		if (type == 1) {
			mode[2] = "getByPage1";
		}else if (type == 2) {
			mode[2] = "getByPage2";
		}else if (type == 3) {
			mode[2] = "getByPage3";
		}else if (type == 4) {
			mode[2] = "getByPage4";
		}else if (type == 5) {
			mode[2] = "getByPage5";
		}
		
		final String[] propertyname = new String[] {"objid", "pageNo", "pageSize" ,"versioncode" };
		final Object[] propertyvalue = new Object[] {objid,pageNum, pageSize,PackageUtils.getAppVersionCode(context)};
		
		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				JsonNode nodeList = jNode.get("list");
				List<Pjxt> zjlist = new ArrayList<Pjxt>();
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0; i<nodeList.size(); i++){
						Pjxt entity = new Pjxt();
						entity.setId(nodeList.get(i).get("id").getIntValue());
						// content goes to setPjnr, datetime to setPjsj, username to setXm, and
						// score is read as an int into setPjdf.
						entity.setPjnr(nodeList.get(i).get("content").getTextValue());
						entity.setPjsj(nodeList.get(i).get("datetime").getTextValue());
						entity.setXm(nodeList.get(i).get("username").getTextValue());
						entity.setPjdf(nodeList.get(i).get("score").getIntValue());
						zjlist.add(entity);
					}
					return zjlist;
				}else{
					return zjlist;
				}
			}
		});
		
	
	
	}
	
	/**
	 * 获取兑换奖励记录列表
	 */
	
	public void getDhjllist(Context context,Message msg,int userid,int pageNum,int pageSize){
		// This shares the finance endpoint with getTxjllist, with the same userid and paging
		// parameters but the queryLpdhByPage operation.
		final String mode[] = {"http://203.0.113.10:8080/farmapp/webservice/zhWebService","http://finance.webservice.farmapp.example/","queryLpdhByPage"};
		final String[] propertyname = new String[] {"userid", "pageNo", "pageSize" ,"versioncode"};
		final Object[] propertyvalue = new Object[] {userid, pageNum, pageSize,PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, mode, propertyname,propertyvalue, msg, new WsTool.CallbackWhenSuccess() {
			
			@Override
			public Object callback(String json, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(WebServiceSet entity, Message msg) {
				return null;
			}
			
			@Override
			public Object callback(JsonNode jNode, Message msg) {
				JsonNode nodeList = jNode.get("list");
				List<Lp> zjlist = new ArrayList<Lp>();
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0; i<nodeList.size(); i++){
						Lp entity = new Lp();
						entity.setId(nodeList.get(i).get("id").getIntValue());
						entity.setSqsj(nodeList.get(i).get("sqsj").getTextValue());
						// dh goes to setSqdh, xm to setSqxm and dz to setSqdz, while sqsj, zt and
						// giftname keep matching setter names.
						entity.setSqdh(nodeList.get(i).get("dh").getTextValue());
						entity.setUserid(nodeList.get(i).get("userid").getIntValue());
						entity.setSqxm(nodeList.get(i).get("xm").getTextValue());
						entity.setZt(nodeList.get(i).get("zt").getTextValue());
						entity.setSqdz(nodeList.get(i).get("dz").getTextValue());
						entity.setGiftname(nodeList.get(i).get("giftname").getTextValue());
						// dhje is read as a double and cast to float, so a value with more digits
						// than a float holds is rounded.
						entity.setDhje((float) nodeList.get(i).get("dhje").getDoubleValue());
						zjlist.add(entity);
					}
					return zjlist;
				}else{
					return zjlist;
				}
			}
		});
	
	}
	
}
