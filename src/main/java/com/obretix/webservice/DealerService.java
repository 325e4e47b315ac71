/*
 * Wraps remote calls for dealers, customer records, stock, outbound orders and land records. Each
 * network method packs request names and values, then calls WsTool.callWebServiceForJson on a
 * cached pool thread and hands the outcome to the caller's Handler as a Message. Every such reply
 * is read through a JSON resultcode: above zero counts as success, otherwise resultmsg becomes the
 * error text, and a failed call passes WebServiceSet.getErrorMessage instead. The Message carries
 * whatCode in what, 1 or -1 in arg1, and in obj either parsed entities, one entity or a text.
 * getOrderList alone runs on the calling thread and builds its list locally.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.entity.Khxxk;
import com.obretix.entity.Orders_items;
import com.obretix.entity.Stock;
import com.obretix.entity.Tfbg;
import com.obretix.entity.WebServiceSet;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * Holds no fields, so one instance can serve any number of concurrent calls; each call's state
 * lives in final locals captured by its Runnable.
 */
public class DealerService {

	/**
	 * 根据用户号获取所有的个人经销商
	 * 
	 * @param context
	 * @param handler
	 * @param whatCode
	 * @param userid
	 * @param arg2
	 */
	public void getCountryDealers(final Context context, final Handler handler,
			final int whatCode, int userid, final int arg2) {
		// Declared final, like the arrays below, so the anonymous Runnable can capture it; the
		// whole array is passed to callWebServiceForJson.
		final String[] set = { "http://203.0.113.10:8080/agriapp/webservice/khxxkWebService",
				"http://dealer.webservice.agriapp.example/",
				"queryKhxxkByUserid" };
		// Names and values line up by index, so adding a parameter means inserting into both
		// arrays at the same position; versioncode is sent last in every method here.
		final String[] properties = { "userid", "versioncode" };
		// The version code is read on the caller's thread, before the background task starts.
		final Object[] values = { userid, PackageUtils.getAppVersionCode(context) };
		// The request runs on a pooled background thread so the caller is not blocked; the result
		// reaches the caller only through handler.
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						// arg1 starts at 1 and is switched to -1 in both failure branches; arg2 is
						// passed back unchanged for the handler's own use.
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.arg2 = arg2;
						msg.what = whatCode;
						// When isSuccess is false the call itself failed, so the JSON is never
						// read and the error message becomes obj.
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							// A resultcode above zero is success; zero or negative sends resultmsg
							// as the failure text, so both keys must be in every reply.
							if (jNode.get("resultcode").getIntValue() > 0) {

								JsonNode nodeList = jNode.get("list");
								// If list is missing or empty the message still reports success
								// with arg1 1 but obj stays null, so the handler must accept a
								// null list.
								if (nodeList != null && nodeList.size() > 0) {
									List<Khxxk> entityList = new ArrayList<Khxxk>();
									// Every key read below must exist in each element, since get
									// on an absent key returns null and the chained call would
									// throw before any message is sent.
									for (int i = 0; i < nodeList.size(); i++) {
										Khxxk entity = new Khxxk();
										entity.setUserid(nodeList.get(i)
												.get("userid").getIntValue());
										entity.setId(nodeList.get(i)
												.get("id").getIntValue());
										entity.setUsername(nodeList.get(i)
												.get("username").getTextValue());
										entity.setKhdh(nodeList.get(i)
												.get("khdh").getTextValue());
										entity.setKhdz(nodeList.get(i)
												.get("khdz").getTextValue());
										entity.setKhxm(nodeList.get(i)
												.get("khxm").getTextValue());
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
							msg.obj = wsSet.getErrorMessage();
						}
						// Sent once, after whichever branch ran; the handler's thread receives it.
						handler.sendMessage(msg);
					}
				});

	}

	/**
	 * 获取订单列表（本地生成的模拟数据）
	 * 
	 * @param handler
	 * @param whatCode
	 * @param curpage
	 * @param pagesize
	 * @param userid
	 */
	public void getOrderList(Handler handler, int whatCode, int curpage,
			int pagesize, int userid) {
		List<Orders_items> list = new ArrayList<Orders_items>();
		// Runs synchronously and builds its items locally, choosing an index range by page.
		// Example: curpage 1 gives items 0 to 14, curpage 2 gives 15 to 29, and any other value,
		// such as 0 or 3, gives only 30 and 31.
		if (curpage == 1) {
			for (int i = 0; i < 15; i++) {
				Orders_items item = new Orders_items();
				// The index appears twice in each content string, so item 3 shows the number 3 in
				// both places.
				item.setContent("批发给北京" + i + "袋花小宝，" + i + "袋棉花种子");
				list.add(item);
			}
		} else if (curpage == 2) {
			for (int i = 15; i < 30; i++) {
				Orders_items item = new Orders_items();
				item.setContent("批发给北京" + i + "袋花小宝，" + i + "袋棉花种子");
				list.add(item);
			}
		} else {
			for (int i = 30; i < 32; i++) {
				Orders_items item = new Orders_items();
				item.setContent("批发给北京" + i + "袋花小宝，" + i + "袋棉花种子");
				list.add(item);
			}
		}
		// Unlike the network methods, obj is a WebServiceSet marked successful with the list as
		// its object result, and arg1 keeps the default 0 from Message.obtain, so this whatCode's
		// handler must unwrap it differently.
		WebServiceSet wsSet = new WebServiceSet();
		wsSet.setSuccess(true);
		wsSet.setResultDataForObject(list);
		Message msg = Message.obtain();
		msg.what = whatCode;
		msg.obj = wsSet;
		// The message is queued, so even when called on the handler's own thread it is handled
		// only after this method returns.
		handler.sendMessage(msg);
	}

	/**
	 * 根据基本信息获取我的出仓订单
	 * 
	 * @param context
	 * @param handler
	 * @param whatCode
	 * @param curpage
	 * @param pagesize
	 * @param userid
	 */
	public void getMyOrderList(final Context context, final Handler handler,
			final int whatCode, int curpage, int pagesize, int userid) {
		final String[] set = { "http://203.0.113.10:8080/agriapp/webservice/jxsckWebService",
				"http://dealer.webservice.agriapp.example/",
				"queryByPageJxsck" };
		// pageNo and pageSize are taken straight from curpage and pagesize; no bounds are checked
		// here.
		final String[] properties = { "pageNo", "pageSize", "userid",
				"versioncode" };
		final Object[] values = { curpage, pagesize, userid,
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						Message msg = Message.obtain();
						// arg2 is not set here, so it keeps the default 0 from Message.obtain.
						msg.arg1 = 1;
						msg.what = whatCode;
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {

								JsonNode nodeList = jNode.get("list");
								if (nodeList != null && nodeList.size() > 0) {
									List<Orders_items> entityList = new ArrayList<Orders_items>();
									for (int i = 0; i < nodeList.size(); i++) {
										Orders_items entity = new Orders_items();
										entity.setUserid(nodeList.get(i)
												.get("userid").getIntValue());
										entity.setUsername(nodeList.get(i)
												.get("username")
												.getTextValue());
										// getNumberValue accepts both integer and decimal JSON
										// numbers before conversion to float, so 12 becomes 12.0f
										// and 2.5 stays 2.5f.
										entity.setZl(nodeList.get(i).get("zl")
												.getNumberValue().floatValue());
										entity.setSpid(nodeList.get(i)
												.get("spid").getIntValue());
										entity.setSpname(nodeList.get(i)
												.get("spname").getTextValue());
										entity.setKhxm(nodeList.get(i)
												.get("khxm").getTextValue());
										entity.setKhdh(nodeList.get(i)
												.get("khdh").getTextValue());
										entity.setKhdz(nodeList.get(i)
												.get("khdz").getTextValue());
										entity.setLb(nodeList.get(i)
												.get("lb").getIntValue());
										// Khid is optional: an absent key stores null instead of
										// throwing, while an explicit JSON null is present as a
										// node and its getIntValue gives 0.
										if(nodeList.get(i).get("Khid")==null){
											entity.setKhid(null);
										}else{
											entity.setKhid(nodeList.get(i)
													.get("Khid").getIntValue());
										}
										// sl, bh, gxkc and cksj are required like the earlier
										// fields; cksj keeps the server's text as given.
										entity.setSl(nodeList.get(i)
												.get("sl").getIntValue());
										entity.setBh(nodeList.get(i)
												.get("bh").getTextValue());
										entity.setGxkc(nodeList.get(i).get("gxkc")
												.getIntValue());
										entity.setCksj(nodeList.get(i).get("cksj")
												.getTextValue());
										entityList.add(entity);
									}
									// Only set when at least one element was parsed; otherwise obj
									// stays null, as in getCountryDealers.
									msg.obj = entityList;
								}
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 根据用户号查询经销商的库存信息
	 * 
	 * @param context
	 * @param handler
	 * @param whatCode
	 * @param curpage
	 * @param pagesize
	 * @param userid
	 */
	public void getStockList(final Context context, final Handler handler,
			final int whatCode, int curpage, int pagesize, int userid) {
		final String[] set = { "http://203.0.113.10:8080/agriapp/webservice/jxskcWebService",
				"http://dealer.webservice.agriapp.example/",
				"getJxskcByPage" };
		final String[] properties = { "pageNo", "pageSize", "userid",
				"versioncode" };
		// Same paging values as getMyOrderList, sent in the same order.
		final Object[] values = { curpage, pagesize, userid,
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {

								JsonNode nodeList = jNode.get("list");
								if (nodeList != null && nodeList.size() > 0) {
									List<Stock> entityList = new ArrayList<Stock>();
									for (int i = 0; i < nodeList.size(); i++) {
										Stock entity = new Stock();
										entity.setUserid(nodeList.get(i)
												.get("userid").getIntValue());
										entity.setUsername(nodeList.get(i)
												.get("username")
												.getTextValue());
										// zl is required and goes through getNumberValue like the
										// order weight, so an integer reply also becomes a float.
										entity.setZl(nodeList.get(i).get("zl")
												.getNumberValue().floatValue());
										// path never returns null, unlike get, and getNumberValue
										// returns null for a missing, null or non-numeric ckzl, so
										// all three cases leave ckzl null instead of throwing.
										if(nodeList.get(i).path("ckzl").getNumberValue()==null){
											entity.setCkzl(null);
										}else{
											entity.setCkzl(nodeList.get(i)
													.get("ckzl").getNumberValue().floatValue());
										}
										entity.setSpname(nodeList.get(i)
												.get("spname")
												.getTextValue());
										// sptplj is stored as returned text without changes.
										entity.setSptplj(nodeList.get(i)
												.get("sptplj").getTextValue());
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
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 根据乡镇\区\县\市code查询土壤保护信息
	 * 
	 * @param context
	 * @param handler
	 * @param whatCode
	 * @param districtCode
	 */
	public void getLandInfo(final Context context, final Handler handler,
			final int whatCode, String districtCode) {
		final String[] set = { "http://203.0.113.10:8080/agriapp/webservice/tfbgWebService",
				"http://information.webservice.agriapp.example/",
				"queryTfbgByCountry" };
		final String[] properties = { "districtCode", "versioncode"};
		// districtCode is sent as the String the caller gave.
		final Object[] values = { districtCode,
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							// Success yields a single Tfbg holding only the top-level nr text, not
							// a list, so nr must be present in a successful reply.
							if (jNode.get("resultcode").getIntValue() > 0) {
								
								Tfbg entity = new Tfbg();
								entity.setNr(jNode.get("nr").getTextValue());
								msg.obj = entity;
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});

	}
	
	/**
	 * 新建个人经销商
	 * @param context
	 * @param handler
	 * @param whatCode
	 * @param userid
	 * @param khxm
	 * @param khdh
	 * @param khdz
	 */
	public void newCreateFjxs(final Context context, final Handler handler,
			final int whatCode, int userid,String khxm,String khdh,String khdz) {
		final String[] set = {  "http://203.0.113.10:8080/agriapp/webservice/khxxkWebService",
				"http://dealer.webservice.agriapp.example/",
				"insertKhxxk" };
		// userid comes first, followed by the three k fields in the order the values array
		// repeats.
		final String[] properties = { "userid", "khxm", "khdh", "khdz", "versioncode" };
		final Object[] values = { userid,khxm,khdh,khdz, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							// On success obj is also the resultmsg text, so the handler must check
							// arg1, not obj, to tell success from failure.
							if (jNode.get("resultcode").getIntValue() > 0) {

								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}
	
	/**
     * 修改个人经销商
     * @param context
     * @param handler
     * @param whatCode
     * @param id
     * @param khxm
     * @param khdh
     * @param khdz
     */
    public void upDateUnDealers (final Context context, final Handler handler,
			final int whatCode, int id,String khxm,String khdh,String khdz) {
		final String[] set = {  "http://203.0.113.10:8080/agriapp/webservice/khxxkWebService",
				"http://dealer.webservice.agriapp.example/",
				"updateKhxxk" };
		// Targets an existing record by id rather than by userid as newCreateFjxs does; the reply
		// is handled the same way.
		final String[] properties = { "id", "khxm", "khdh", "khdz", "versioncode" };
		final Object[] values = { id,khxm,khdh,khdz, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							// As in newCreateFjxs, both branches put resultmsg in obj and only
							// arg1 differs.
							if (jNode.get("resultcode").getIntValue() > 0) {

								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
    	
    }
	
	/**
	 * 新建代理经销商
	 * @param context
	 * @param handler
	 * @param whatCode
	 * @param userid
	 * @param subjxsxm
	 * @param subjxsdh
	 * @param provincecode
	 * @param citycode
	 * @param countrycode
	 * @param address
	 */
	public void newCreateJxs(final Context context, final Handler handler,
			final int whatCode, int userid,String subjxsxm,String subjxsdh,
			String provincecode, String citycode,
			String countrycode, String address) {
		final String[] set = {  "http://203.0.113.10:8080/agriapp/webservice/jxsgxWebService",
				"http://dealer.webservice.agriapp.example/",
				"insertJxsgx" };
		// Eight names for eight values; the three region codes and the address travel as separate
		// strings in the order shown.
		final String[] properties = { "userid", "subjxsxm", "subjxsdh", "provincecode", "citycode", "countrycode", "address",
				"versioncode" };
		final Object[] values = { userid, subjxsxm, subjxsdh, provincecode, citycode, countrycode, address, 
								PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							// Success and failure both return resultmsg as text; arg1 is the only
							// signal of which it was.
							if (jNode.get("resultcode").getIntValue() > 0) {

								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}
	
	/**
     * 修改代理经销商
     * @param context
     * @param handler
     * @param whatCode
     * @param id
     * @param subjxsxm
     * @param subjxsdh
     * @param provincecode
     * @param citycode
     * @param countrycode
     * @param address
     */
    public void upDateJxsDealers (final Context context, final Handler handler,
			final int whatCode, int id,String subjxsxm,String subjxsdh,
			String provincecode, String citycode,
			String countrycode, String address) {
		final String[] set = {  "http://203.0.113.10:8080/agriapp/webservice/jxsgxWebService",
				"http://dealer.webservice.agriapp.example/",
				"updateJxsgx" };
		// Same list as newCreateJxs except that id replaces userid and selects the record to
		// change.
		final String[] properties = { "id", "subjxsxm", "subjxsdh", "provincecode", "citycode", "countrycode", "address",
									"versioncode" };
		final Object[] values = { id, subjxsxm, subjxsdh, provincecode, citycode, countrycode, address, 
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {

						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,
										values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (wsSet.isSuccess()) {

							JsonNode jNode = wsSet.getResultDataForJson();
							// Reply handling matches newCreateJxs: arg1 decides the outcome and
							// obj is always text.
							if (jNode.get("resultcode").getIntValue() > 0) {

								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
    	
    }
    
    
    /**
     * 经销商解绑
     * @param context
     * @param handler
     * @param whatCode
     * @param id
     */
    public void deleteDealerRelation(final Context context, final Handler handler,
			final int whatCode, int id) {
		final String[] set = {  "http://203.0.113.10:8080/agriapp/webservice/jxsgxWebService",
				"http://dealer.webservice.agriapp.example/",
				"deleteJxsgx" };
		final String[] properties = { "id", "versioncode" };
		final Object[] values = { id, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {
						// Here arg1 defaults to -1 and becomes 1 only after a resultcode above
						// zero, the reverse of the other methods; the handler sees the same codes
						// either way.
						Message msg = Message.obtain();
						msg.arg1 = -1;
						msg.what = whatCode;
						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,values);
						if (wsSet.isSuccess()) {
							JsonNode jNode = wsSet.getResultDataForJson();
							// obj is text in every branch: resultmsg on either resultcode outcome,
							// or the call's error message.
							if (jNode.get("resultcode").getIntValue() > 0) {
								msg.arg1 = 1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
    	
    }
    
    /**
     * Sends the deleteKhxxk operation for one id and reports it as deleteDealerRelation does: arg1
     * is 1 only when resultcode is above zero, and obj is always text, either resultmsg or the
     * call's error message.
     */
    public void deleteKhxxk(final Context context, final Handler handler,
			final int whatCode, int id) {
		final String[] set = {  "http://203.0.113.10:8080/agriapp/webservice/khxxkWebService",
				"http://dealer.webservice.agriapp.example/",
				"deleteKhxxk" };
		final String[] properties = { "id", "versioncode" };
		final Object[] values = { id, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					public void run() {
						Message msg = Message.obtain();
						msg.arg1 = -1;
						msg.what = whatCode;
						WebServiceSet wsSet = WsTool.getInstance()
								.callWebServiceForJson(context, set, properties,values);
						if (wsSet.isSuccess()) {
							JsonNode jNode = wsSet.getResultDataForJson();
							// Any resultcode of zero or below leaves arg1 at -1 but still passes
							// resultmsg for display.
							if (jNode.get("resultcode").getIntValue() > 0) {
								msg.arg1 = 1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.obj = wsSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
    	
    }

}
