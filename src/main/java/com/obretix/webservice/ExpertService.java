/*
 * Wraps the expert-related web service calls and turns their JSON replies into entity objects.
 * Each public method builds a three-entry set array (endpoint URL, namespace, operation name) and
 * a pair of parallel arrays, parameter names and values, where the app's version code is always
 * the last value. queryTopZjfl makes the call itself on a pooled background thread and posts a
 * fresh Message to the caller's Handler. The other methods pass a caller-supplied Message to
 * WsTool.callForJson along with a CallbackWhenSuccess. In each of those, only the JsonNode
 * overload builds a result, and the WebServiceSet and String overloads return null.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.entity.Spfl;
import com.obretix.entity.WebServiceSet;
import com.obretix.entity.Zj;
import com.obretix.entity.ZjAnswer;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * 专家相关接口
 */

public class ExpertService {

	/**
	 * 方法:#查询专家分类 接口名称:getAllZjfl 传入:versioncode[版本号] 传出:list
	 */
	public void queryTopZjfl(final Context context, final Handler handler, final int whatCode) {
		// The three entries are the endpoint URL, the namespace and the operation name, in that
		// order; names in properties pair by position with entries in values.
		String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/zjflWebService",
				"http://information.webservice.appserver.example/", "getAllZjfl" };
		String[] properties = new String[] { "versioncode" };
		Object[] values = new Object[] { PackageUtils.getAppVersionCode(context) };
		// The call runs off the calling thread on the shared cached pool, and the result comes
		// back only through handler, so the receiver must match msg.what against the whatCode it
		// passed in.
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						 WebServiceSet webServiceSet =
							  WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
						 // arg1 starts at 1 and is set to -1 on either failure path, so the
						 // Handler sees either 1 with a List<Spfl> in obj, or -1 with an error
						 // string in obj.
						 Message msg = Message.obtain();
						 msg.arg1 = 1;  // 设置Message的arg1表示成功或失败的标志，取值："-1"表示失败。 "1"表示成功
						 msg.what = whatCode;
						 // 数据请求成功时的操作
						 if (webServiceSet.isSuccess()) {
								JsonNode jNode = webServiceSet.getResultDataForJson();
								// A resultcode of 0 or below counts as a server-side failure even
								// though the transport succeeded, and the text shown to the user
								// then comes from resultmsg.
								if (jNode.get("resultcode").getIntValue() > 0) {
									 // 返回赋值后的内容
									 JsonNode nodeList = jNode.get("list");
									 List<Spfl> spflList = new ArrayList<Spfl>();
									 // An absent or empty list still reports success, with an
									 // empty list rather than null in obj.
									 if (nodeList != null && nodeList.size() > 0) {
											for (int i = 0; i < nodeList.size(); i++) {
												 Spfl item = new Spfl();
												 item.setF_id(nodeList.get(i).get("id").getIntValue());
												 item.setF_mc(nodeList.get(i).get("mc").getTextValue());
												 item.setF_jj(nodeList.get(i).get("jj").getTextValue());
												 spflList.add(item);
											}
									 }
									 msg.obj = spflList;
								}  
								else {
									 msg.arg1 = -1;
									 msg.obj = jNode.get("resultmsg").getTextValue();
								}
						 } else {
								msg.arg1 = -1;
								msg.obj = webServiceSet.getErrorMessage();
						 }
						 // Reached from every branch, so the Handler receives exactly one message
						 // per call.
						 handler.sendMessage(msg);
				}
		});
	}
	

	/**
	 * 查看专家列表
	 * 
	 * @param msg         handler 的message对象
	 * @param zjflid      专家分类id
	 * @param pageNo      页号
	 * @param pageSize    每页记录数
	 * @param type        2 -- 查询问答互动列表； 其他 -- 按专家分类查询专家
	 */
	public void getZjList(final Context context,final Message msg,
			int zjflid, int pageNo, int pageSize, int type) {
        // 方法： #根据专家分类查询专家信息 接口名称：getZjxxByZjfl 
	    String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/zjxxWebService",
	    		"http://information.webservice.appserver.example/", "getZjxxByZjfl" };
	    String[] properties = new String[] { "zjflid",  "pageNo", "pageSize", "versioncode"};
		Object[] values = new Object[] { zjflid, pageNo,  pageSize,
                                             PackageUtils.getAppVersionCode(context)
		};
		// Type 2 replaces all three arrays: a different service and operation, and zjflid is
		// dropped. For example, getZjList(ctx, msg, 5, 1, 10, 2) sends only pageNo 1, pageSize 10
		// and the version code.
		if (type == 2) {
			// 方法： #问答互动分页查询  接口名称：getLsxxByPage 
		    set = new String[] { "http://203.0.113.10:8080/appserver/webservice/twhdWebService",
		    		"http://information.webservice.appserver.example/", "getLsxxByPage" };
		    properties = new String[] { "pageNo", "pageSize", "versioncode" };
			values = new Object[] {  pageNo,  pageSize,
                                         PackageUtils.getAppVersionCode(context)
			};
		}

		WsTool.getInstance().callForJson(context, set, properties,
				values, msg, new WsTool.CallbackWhenSuccess() {
					@Override
					public Object callback(JsonNode jNode, Message msg) {
						 // Both request types are parsed with the same field mapping (id, mc, jj,
						 // tplj1) into Zj objects.
						 JsonNode nodeList = jNode.get("list");
						 List<Zj> zjlist = new ArrayList<Zj>();
						 if (nodeList != null && nodeList.size() > 0) {
								for (int i = 0; i < nodeList.size(); i++) {
									 Zj entity = new Zj();
									 entity.setId(nodeList.get(i).get("id").getIntValue());
									 entity.setZjxm(nodeList.get(i).get("mc").getTextValue());
									 entity.setZjjj(nodeList.get(i).get("jj").getTextValue());
									 entity.setImageUrl(nodeList.get(i).get("tplj1").getTextValue());
									 zjlist.add(entity);
								}
								// Both branches return the same list, so a missing or empty list
								// reaches WsTool as an empty ArrayList, never null.
								return zjlist;
						 } else {
								return zjlist;
						 }
					}

					@Override
					public Object callback(WebServiceSet webServiceSet, Message msg) {
						 return null;
					}

					@Override
					public Object callback(String data, Message msg) {
						 return null;
					}
	    });
	}

	/**
	 * 获取专家详情
	 */
	public void getZjMx(final Context context,final Message msg, int id) {
		// 方法：#根据id查询专家信息  接口名称：getZjxxById
		String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/twhdWebService",
				"http://information.webservice.appserver.example/", "getZjxxById" };
		String[] properties = new String[] { "id", "versioncode" };
		Object[] values = new Object[] { id, PackageUtils.getAppVersionCode(context) };

		WsTool.getInstance().callForJson(context, set, properties,
				values, msg, new WsTool.CallbackWhenSuccess() {
					@Override
					public Object callback(JsonNode jNode, Message msg) {
						 // Fields are read from the top level of the reply, because a single
						 // record is requested by id.
						 Zj item = new Zj();
						 item.setId(jNode.get("id").getIntValue());
						 item.setZjxm(jNode.get("mc").getTextValue());
						 item.setZjjj(jNode.get("jj").getTextValue());
						 item.setImageUrl(jNode.get("tplj1").getTextValue());
						 item.setDhhm(jNode.get("mfdh").getTextValue());
						 item.setZjjs(jNode.get("xxjs").getTextValue());
						 item.setBtws(jNode.get("btws").getIntValue());
						 item.setYhds(jNode.get("yhds").getIntValue());
						 JsonNode nodeList = jNode.get("twhdList");
						 List<ZjAnswer> list = new ArrayList<ZjAnswer>();
		
						 // The list is attached before it is filled, so entries added in the loop
						 // below appear in the item; with no twhdList it stays empty.
						 item.setListZjAnswer(list);
		
						 if (nodeList != null && nodeList.size() > 0) {
								for (int i = 0; i < nodeList.size(); i++) {
									 ZjAnswer entity = new ZjAnswer();
									 entity.setId(nodeList.get(i).get("id").getIntValue());
									 entity.setZjxxid(nodeList.get(i).get("zjxxid").getIntValue());
									 // The reply's zjmc, twuserid and tw fields map onto setters
									 // with different names, so renaming either side means
									 // updating this mapping.
									 entity.setZjxm(nodeList.get(i).get("zjmc").getTextValue());
									 entity.setTwid(nodeList.get(i).get("twuserid").getIntValue());
									 entity.setTwnc(nodeList.get(i).get("twusername").getTextValue());
									 entity.setTwnr(nodeList.get(i).get("tw").getTextValue());
									 entity.setTwsj(nodeList.get(i).get("twsj").getTextValue());
									 entity.setZjhf(nodeList.get(i).get("hd").getTextValue());
									 entity.setZjhfsj(nodeList.get(i).get("hdsj").getTextValue());
									 list.add(entity);
								}
								return item;
						 } else {
								return item;
						 }
					}
		
					@Override
					public Object callback(WebServiceSet webServiceSet, Message msg) {
						 return null;
					}
		
					@Override
					public Object callback(String data, Message msg) {
						 return null;
					}
	    });
	}

	/**
	 * 提交问答互动的内容
	 */
	public void queryZjwdAsk(final Context context,final Message msg,
			int twuserid, String twusername, int zjxxid,
			String zjmc, String nr, int type) {
		String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/twhdWebService",
				"http://information.webservice.appserver.example/", "addTwhd" };
		
		// Type 2 changes only the operation name at set[2]. URL, namespace and all six parameters
		// stay the same, so both operations receive identical arguments.
		if (type == 2) {
			// 改用addBnwq接口
		    set[2] = "addBnwq";
		}

		String[] properties = new String[] { "twuserid", "twusername", "tw",
				"zjxxid", "zjmc", "versioncode" };
		// The question text nr is sent under the name tw; the order here must match properties
		// entry for entry.
		Object[] values = new Object[] { twuserid, twusername, nr, zjxxid, zjmc,
                PackageUtils.getAppVersionCode(context)
		};

		WsTool.getInstance().callForJson(context, set, properties,
				values, msg, new WsTool.CallbackWhenSuccess() {
					@Override
					public Object callback(JsonNode jNode, Message msg) {
						 // On success the result is only the server's resultmsg string, with no
						 // parsed entity.
						 return jNode.get("resultmsg").getTextValue();
					}
		
					@Override
					public Object callback(WebServiceSet webServiceSet, Message msg) {
						 return null;
					}
		
					@Override
					public Object callback(String data, Message msg) {
						 return null;
					}
	    });
	}

}
