/*
 * Builds remote service calls for enterprise data and turns their JSON replies into entity
 * objects. Each method fills three parallel pieces: a target array of endpoint, namespace and
 * remote method name; parameter names; and matching values. It passes them with the caller's
 * Message to WsTool.getInstance().callForJson. Only the JsonNode overload of each anonymous
 * CallbackWhenSuccess builds a result, which it returns to WsTool. The other two overloads return
 * null.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.entity.Pjxt;
import com.obretix.entity.WebServiceSet;
import com.obretix.entity.t_information_qyxx;
import com.obretix.entity.t_information_zdcp;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

public class QyService {
	/**
	 * Sends qylb plus the page window. The reply's "list" array is mapped into summary entities
	 * carrying id, mc, jj and tplj1.
	 */
	public void queryQyList(Context context,Message msg,int pageNo,int pageSize,int qylb){
		// endpoint, namespace, method name
		String[] set=new String[]{"http://203.0.113.10:8080/service/webservice/qyxxWebService", "http://information.webservice.example/", "getQyxxByPage"};
		// Names and values pair by position, so reordering one array without the other sends
		// values under the wrong names.
		String[] properties = new String[]{"qylb","pageNo","pageSize","versioncode"};
		// versioncode is the installed app's version code, read from context on every call.
		Object[] values=new Object[]{qylb,pageNo,pageSize,PackageUtils.getAppVersionCode(context)};
		WsTool.getInstance().callForJson(context, set,properties,values,msg,new WsTool.CallbackWhenSuccess(){

			@Override
			public Object callback(String data, Message msg) {
				// Returns nothing for a plain string reply. Entities are built only in the
				// JsonNode overload.
				return null;
			}

			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg) {
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg) {
				// The list is created before the check, so a missing or empty "list" still yields
				// an empty list rather than null.
				ArrayList<t_information_qyxx> qyppbList = new ArrayList<t_information_qyxx>(); 
				JsonNode nodeList = jNode.get("list");
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0;i<nodeList.size();i++){
						t_information_qyxx entity = new t_information_qyxx();
						// Each element is expected to have all four keys. A missing key makes get
						// return null, and the chained getter then throws. A non-numeric id reads
						// as 0.
						entity.setId(nodeList.get(i).get("id").getIntValue());
						entity.setMc(nodeList.get(i).get("mc").getTextValue());
						entity.setJj(nodeList.get(i).get("jj").getTextValue());
						entity.setTplj1(nodeList.get(i).get("tplj1").getTextValue());
						
						qyppbList.add(entity);
					}
					// Both returns hand back the same list. For example, three elements produce a
					// list of size three, and an absent array produces size zero.
					return qyppbList;
				}
				return qyppbList;
				
			}
			
		});
	}
	
	/**
	 * Uses the same service as queryQyList with a different remote method. xqCode goes out under
	 * the name countrycode.
	 */
	public void queryZbjxsList(Context context,Message msg,int pageNo,int pageSize,String xqCode){
		String[] set=new String[]{"http://203.0.113.10:8080/service/webservice/qyxxWebService", "http://information.webservice.example/", "getJxsByPageAndCountry"};
		String[] properties = new String[]{"countrycode","pageNo","pageSize","versioncode"};
		Object[] values=new Object[]{xqCode,pageNo,pageSize,PackageUtils.getAppVersionCode(context)};
		WsTool.getInstance().callForJson(context, set,properties,values,msg,new WsTool.CallbackWhenSuccess(){

			@Override
			public Object callback(String data, Message msg) {
				return null;
			}

			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg) {
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg) {
				// The mapping duplicates queryQyList, so a field added to one needs adding to the
				// other.
				ArrayList<t_information_qyxx> qyppbList = new ArrayList<t_information_qyxx>(); 
				JsonNode nodeList = jNode.get("list");
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0;i<nodeList.size();i++){
						t_information_qyxx entity = new t_information_qyxx();
						entity.setId(nodeList.get(i).get("id").getIntValue());
						entity.setMc(nodeList.get(i).get("mc").getTextValue());
						entity.setJj(nodeList.get(i).get("jj").getTextValue());
						entity.setTplj1(nodeList.get(i).get("tplj1").getTextValue());
						
						qyppbList.add(entity);
					}
					return qyppbList;
				}
				return qyppbList;
				
			}
		});
	}
	/**
	 * 根据企业id查询详细企业信息
	 * @param context
	 * @param msg
	 * @param id
	 */
	public void queryById(Context context,Message msg,int id){
		// The reply here is one object, not a "list" wrapper, so fields are read straight from
		// jNode.
		String[] set=new String[]{"http://203.0.113.10:8080/service/webservice/qyxxWebService", "http://information.webservice.example/", "getQyxxById"};
		String[] properties = new String[]{"id","versioncode"};
		Object[] values=new Object[]{id,PackageUtils.getAppVersionCode(context)};
		WsTool.getInstance().callForJson(context, set,properties,values,msg,new WsTool.CallbackWhenSuccess(){

			@Override
			public Object callback(String data, Message msg) {
				return null;
			}

			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg) {
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg) {
				t_information_qyxx entity = new t_information_qyxx();
				entity.setId(jNode.get("id").getIntValue());
				entity.setMc(jNode.get("mc").getTextValue());
				entity.setJj(jNode.get("jj").getTextValue());
				entity.setXxjs(jNode.get("xxjs").getTextValue());
				entity.setTplj2(jNode.get("tplj2").getTextValue());
				entity.setTplj3(jNode.get("tplj3").getTextValue());
				entity.setTplj4(jNode.get("tplj4").getTextValue());
				entity.setTplj5(jNode.get("tplj5").getTextValue());
				entity.setTplj6(jNode.get("tplj6").getTextValue());
				entity.setDh(jNode.get("dh").getTextValue());
				entity.setDz(jNode.get("dz").getTextValue());
				entity.setYx(jNode.get("yx").getTextValue());
				// avgscore is read as a double and narrowed to float. evaluationCount stays an
				// int.
				entity.setAvgscore((float)jNode.get("avgscore").getDoubleValue());
				entity.setEvaluationCount(jNode.get("evaluationCount").getIntValue());
				
				JsonNode nodeList2 = jNode.get("pjlist");
				List<Pjxt> list = new ArrayList<Pjxt>();
				// The list is attached before it is filled, so listpjxt is never null. It is empty
				// when "pjlist" is absent, and items added below appear through the same
				// reference.
				entity.setListpjxt(list);
				if(nodeList2!=null&&nodeList2.size()>0){
					for(int i=0;i<nodeList2.size();i++){
						
						Pjxt item = new Pjxt();
						item.setId(nodeList2.get(i).get("id").getIntValue());
						// Reply keys differ from setter names: content maps to pjnr, score to
						// pjdf, datetime to pjsj and username to xm.
						item.setPjnr(nodeList2.get(i).get("content").getTextValue());
						item.setPjdf((float)nodeList2.get(i).get("score").getDoubleValue());
						item.setPjsj(nodeList2.get(i).get("datetime").getTextValue());
						item.setXm(nodeList2.get(i).get("username").getTextValue());
						
						list.add(item);
					}
				}
				
				List<t_information_zdcp> zdcpList  = new ArrayList<t_information_zdcp>();
				JsonNode nodeList3 = jNode.get("zdcpList");
				if(nodeList3!=null&&nodeList3.size()>0){
					for(int i=0;i<nodeList3.size();i++){
						t_information_zdcp tmp = new t_information_zdcp();
						tmp.setId(nodeList3.get(i).get("id").getIntValue());
						tmp.setNzcpid(nodeList3.get(i).get("nzcpid").getIntValue());
						tmp.setMc(nodeList3.get(i).get("mc").getTextValue());
						tmp.setJj(nodeList3.get(i).get("jj").getTextValue());
						// The reply's tplj1 is stored through setTp1 on the product entity.
						tmp.setTp1(nodeList3.get(i).get("tplj1").getTextValue());
						zdcpList.add(tmp);
					}
				}
				// Set after the loop. Like listpjxt, it is an empty list, not null, when
				// "zdcpList" is missing.
				entity.setZdcpList(zdcpList);
				
				return entity;
				
			}
			
		});
	}
	/**
	 * Fetches one page of summary entities for the given ids. The parsing matches queryQyList.
	 */
	public void getQyxxByIds(Context context,Message msg,int pageNo,int pageSize,String ids){
		String[] set=new String[]{"http://203.0.113.10:8080/service/webservice/qyxxWebService", "http://information.webservice.example/", "getQyxxByIds"};
		// ids goes out as one string, with the page asked for.
		String[] properties = new String[]{"ids","pageNo","pageSize","versioncode"};
		Object[] values=new Object[]{ids,pageNo,pageSize,PackageUtils.getAppVersionCode(context)};
		WsTool.getInstance().callForJson(context, set,properties,values,msg,new WsTool.CallbackWhenSuccess(){

			@Override
			public Object callback(String data, Message msg) {
				return null;
			}

			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg) {
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg) {
				// The same four-field mapping as the other list queries. An absent or empty "list"
				// returns an empty ArrayList.
				ArrayList<t_information_qyxx> qyppbList = new ArrayList<t_information_qyxx>(); 
				JsonNode nodeList = jNode.get("list");
				if(nodeList!=null&&nodeList.size()>0){
					for(int i=0;i<nodeList.size();i++){
						t_information_qyxx entity = new t_information_qyxx();
						entity.setId(nodeList.get(i).get("id").getIntValue());
						entity.setMc(nodeList.get(i).get("mc").getTextValue());
						entity.setJj(nodeList.get(i).get("jj").getTextValue());
						entity.setTplj1(nodeList.get(i).get("tplj1").getTextValue());
						
						qyppbList.add(entity);
					}
					return qyppbList;
				}
				return qyppbList;
				
			}
		});
	}
}
