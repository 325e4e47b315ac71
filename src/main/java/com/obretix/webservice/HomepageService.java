/*
 * Wraps homepage-related web service calls and turns their JSON replies into entity objects. Most
 * methods build the endpoint and parameter arrays and pass a caller-supplied Message plus a
 * CallbackWhenSuccess to WsTool.callForJson, whose JsonNode overload does the parsing. robPoints
 * instead calls WsTool.callWebServiceForJson on the shared cached thread pool and posts its own
 * Message to a Handler. It also writes shared state, marking today's points as taken in
 * PubUserInfo and possibly storing a new balance through PrefUtils. Every request sends the app's
 * version code as its last parameter.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.HomepageData;
import com.obretix.entity.ImageData;
import com.obretix.entity.WebServiceSet;
import com.obretix.entity.t_information_qyxx;
import com.obretix.entity.t_information_wz;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * 首页接口（含通用的和首页专用）
 */

public class HomepageService {
	/**
	 * 农民版查询所有首页内容 接口名称：queryFarmerHomepage 传入：versioncode(版本号)
	 */
	public void queryHomepage(final Context context, final Message msg) {
		String[] set = new String[] {
				"http://203.0.113.10:8080/appserver/webservice/apphomepageWebService",
				"http://information.webservice.appserver.example/", "queryFarmerHomepage" };
		String[] properties = new String[] { "versioncode" };
		Object[] values = new Object[] { PackageUtils.getAppVersionCode(context) };

		WsTool.getInstance().callForJson(context, set, properties,
				values, msg, new WsTool.CallbackWhenSuccess() {

			@Override
			public Object callback(JsonNode jNode, Message msg) {

				// Sections missing from the reply leave the matching fields of HomepageData unset,
				// since each list is only created and attached inside its own non-empty check.
				HomepageData entity = new HomepageData();

				// 图片列表集合
				JsonNode list_tp = jNode.get("list_tp");
				// All six image lists are created and attached only when list_tp has items, so an
				// empty list_tp leaves every image list unset rather than empty.
				if (list_tp != null && list_tp.size() > 0) {
					List<ImageData> slideImageList = new ArrayList<ImageData>();
					entity.setSlideImageList(slideImageList);
					List<ImageData> tjImageList = new ArrayList<ImageData>();
					entity.setTjImageList(tjImageList);
					List<ImageData> zzImageList = new ArrayList<ImageData>();
					entity.setZzImageList(zzImageList);
					List<ImageData> nyImageList = new ArrayList<ImageData>();
					entity.setNyImageList(nyImageList);
					List<ImageData> hfImageList = new ArrayList<ImageData>();
					entity.setHfImageList(hfImageList);
					List<ImageData> njImageList = new ArrayList<ImageData>();
					entity.setNjImageList(njImageList);
					for (int i = 0; i < list_tp.size(); i++) {
						// Entries without a tplj field are skipped entirely and land in no list.
						if (list_tp.get(i) != null
								&& list_tp.get(i).get("tplj") != null) {
							ImageData tmp = new ImageData();
							// fl2 equal to 1 routes the image to the slide list whatever its
							// targetlb. Any other fl2 is sorted by targetlb below.
							if (list_tp.get(i).get("fl2").getIntValue()==1) {
								// 轮播图片
								tmp.setUrl(list_tp.get(i).get("tplj")
										.getTextValue());
								tmp.setTitle(list_tp.get(i).get("bt")
										.getTextValue());
								tmp.setTargetlb(list_tp.get(i).get("targetlb")
										.getTextValue());
								tmp.setTargetid(list_tp.get(i).get("targetid")
										.getIntValue());
								slideImageList.add(tmp);
							}else {
								tmp.setUrl(list_tp.get(i).get("tplj")
										.getTextValue());
								tmp.setTitle(list_tp.get(i).get("bt")
										.getTextValue());
								tmp.setTargetlb(list_tp.get(i).get("targetlb")
										.getTextValue());
								tmp.setTargetid(list_tp.get(i).get("targetid")
										.getIntValue());
								// Sorting by targetlb: for example, an entry with fl2 2 and
								// targetlb "06" goes to nyImageList. A targetlb outside "04" to
								// "08", or a null one, matches no branch and the image is dropped.
								if ("04".equals(tmp
										.getTargetlb())) {
									tjImageList.add(tmp);
								} else if ("05"
										.equals(tmp.getTargetlb())) {
									zzImageList.add(tmp);
								} else if ("06"
										.equals(tmp.getTargetlb())) {
									nyImageList.add(tmp);
								} else if ("07"
										.equals(tmp.getTargetlb())) {
									hfImageList.add(tmp);
								}else if ("08"
										.equals(tmp.getTargetlb())) {
									njImageList.add(tmp);
								}
							}
							
						}
					}
				}

				// 会员资讯
				JsonNode list_hyzx = jNode.get("list_hyzx");
				if (list_hyzx != null && list_hyzx.size() > 0) {
					List<t_information_wz> tmpList = new ArrayList<t_information_wz>();
					for (int i = 0; i < list_hyzx.size(); i++) {
						t_information_wz tmp = new t_information_wz();
						// Each member item keeps only id, first image path, title and date from
						// the reply.
						tmp.setF_id(list_hyzx.get(i).get("id").getIntValue());
						tmp.setF_tplj1(list_hyzx.get(i).get("tplj1")
								.getTextValue());
						tmp.setF_bt(list_hyzx.get(i).get("bt").getTextValue());
						tmp.setF_rq(list_hyzx.get(i).get("rq").getTextValue());
						tmpList.add(tmp);
					}
					entity.setHyzxList(tmpList);
				}

				// 厂商品牌
				JsonNode qyxxMapList = jNode.get("qyxxMapList");
				if (qyxxMapList != null && qyxxMapList.size() > 0) {
					List<t_information_qyxx> tmpList = new ArrayList<t_information_qyxx>();
					for (int i = 0; i < qyxxMapList.size(); i++) {
						t_information_qyxx tmp = new t_information_qyxx();
						// Brand entries keep id, name and image path only.
						tmp.setId(qyxxMapList.get(i).get("id").getIntValue());
						tmp.setMc(qyxxMapList.get(i).get("mc").getTextValue());
						tmp.setTplj1(qyxxMapList.get(i).get("tplj1")
								.getTextValue());
						tmpList.add(tmp);
					}
					entity.setQyppbList(tmpList);
				}
				// Returned even when every section was missing, so a successful call always yields
				// a non-null HomepageData.
				return entity;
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
	 * 抢积分 方法名称：robPoints 传入：userid 传出：返回获得的积分
	 */
	public void robPoints(final Context context, final Handler handler, final int whatCode) {
		String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/zhWebService",
				"http://finance.webservice.appserver.example/", "robPoints" };
		String[] properties = new String[] { "userid", "versioncode" };
		// The user id comes from the locally stored preferences, so this call relies on PrefUtils
		// already holding the logged-in user.
		Object[] values = new Object[] { PrefUtils.getInstance(context).getId(),
				PackageUtils.getAppVersionCode(context) };

		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						 // Unlike queryTopZjfl, arg1 starts at -1 and only becomes positive when
						 // the server's resultcode is positive, so arg1 carries the resultcode
						 // itself on success.
						 Message msg = Message.obtain();
						 msg.arg1 = -1;  // 设置Message的arg1表示成功或失败的标志，取值："-1"表示失败，成功时为返回的resultcode。
						 msg.what = whatCode;
						 WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
						 if (webServiceSet.isSuccess()) {
								 JsonNode jNode = webServiceSet.getResultDataForJson();
								 // The result code is read twice, here and on the next line, and
								 // both reads must agree for the branches below to match what was
								 // stored in arg1.
								 if (jNode.get("resultcode").getIntValue() > 0) {
										 // 返回赋值后的内容
										 msg.arg1 = jNode.get("resultcode").getIntValue();
										 // Any positive resultcode marks today's points as taken
										 // in the shared user info, before the code value is
										 // inspected.
										 PubUserInfo.getInstance().setGetScoreToday(true);
										 // Code 2 stores the new balance and returns the day's
										 // points as text; getValueAsText also turns a numeric
										 // node into a string. Code 1 returns the server message.
										 // Any other positive code, for example 3, leaves obj null
										 // with arg1 3.
										 if (msg.arg1 == 2) {
												 // 更新余额信息
												 PrefUtils.getInstance(context).setMoney(jNode.get("money").getNumberValue().floatValue());   
												 // 返回今天所得积分数
												 msg.obj = jNode.get("moneyToday").getValueAsText(); 
										 } else if (msg.arg1 == 1) {
												 msg.obj = jNode.get("resultmsg").getTextValue();
										 }
								 } else {
										 // A resultcode of 0 or below keeps arg1 at -1 and passes
										 // the server's message to the Handler.
										 msg.obj = jNode.get("resultmsg").getTextValue();
								 }
						 } else {
								 // A transport or parse failure also keeps arg1 at -1, with
								 // WsTool's error text in obj.
								 msg.obj = webServiceSet.getErrorMessage();
						 }
						 // Sent from every branch, so exactly one message per call reaches the
						 // Handler.
						 handler.sendMessage(msg);
				}
		});
	}

	/**
	 * 按区县查询经销商 方法名称：queryDistrictLevelDealersByDistrict 传入：districtid
	 */
	public void queryDealersByDistrict(final Context context,
			final Message msg, String districtCode) {
		String[] set = new String[] {
				"http://203.0.113.10:8080/appserver/webservice/userWebService",
				"http://system.webservice.appserver.example/", "queryDistrictLevelDealersByDistrict" };
		String[] properties = new String[] { "districtid", "versioncode" };
		// districtCode is sent under the parameter name districtid.
		Object[] values = new Object[] { districtCode, PackageUtils.getAppVersionCode(context) };

		WsTool.getInstance().callForJson(context, set, properties,
				values, msg, new WsTool.CallbackWhenSuccess() {

					@Override
					public Object callback(JsonNode jNode, Message msg) {
						// The reply uses fullname, phone and tplj, which are mapped onto the mc,
						// dh and tplj1 fields of t_information_qyxx. Both returns give the same
						// list, empty when the reply has no entries.
						ArrayList<t_information_qyxx> datalist = new ArrayList<t_information_qyxx>();
						JsonNode nodeList = jNode.get("list");
						if (nodeList != null && nodeList.size() > 0) {
							for (int i = 0; i < nodeList.size(); i++) {
								t_information_qyxx entity = new t_information_qyxx();
								entity.setId(nodeList.get(i).get("id")
										.getIntValue());
								entity.setMc(nodeList.get(i).get("fullname")
										.getTextValue());
								entity.setDh(nodeList.get(i).get("phone")
										.getTextValue());
								entity.setDz(nodeList.get(i).get("dz")
										.getTextValue());
								entity.setTplj1(nodeList.get(i).get("tplj")
										.getTextValue());
								datalist.add(entity);
							}
							return datalist;
						}

						return datalist;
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
	 * 查询当地的农业合作企业 接口名称：getZbjxsByCountry
	 * 传入：countrycode（县） count-查询数量
	 */
	public void queryCnxyInHomepage(final Context context,
			final Message msg, String xqCode) {
		String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/qyxxWebService",
				"http://information.webservice.appserver.example/", "getZbjxsByCountry" };
		String[] properties = new String[] { "countrycode", "count",
				"versioncode" };
		// The count is fixed at 6, and xqCode is sent as countrycode.
		Object[] values = new Object[] { xqCode, 6, PackageUtils.getAppVersionCode(context) };

		WsTool.getInstance().callForJson(context, set, properties,
				values, msg, new WsTool.CallbackWhenSuccess() {

					@Override
					public Object callback(JsonNode jNode, Message msg) {
						ArrayList<t_information_qyxx> qyppbList = new ArrayList<t_information_qyxx>();
						JsonNode nodelist = jNode.get("list");
						// Unlike the other list parsers here, this loop has no null or size guard
						// before iterating.
						for (int i = 0; i < nodelist.size(); i++) {
							t_information_qyxx entity = new t_information_qyxx();
							entity.setId(nodelist.get(i).get("id").getIntValue());
							entity.setMc(nodelist.get(i).get("mc").getTextValue());
							entity.setJj(nodelist.get(i).get("jj").getTextValue());
							entity.setTplj1(nodelist.get(i).get("tplj1").getTextValue());
							qyppbList.add(entity);
						}
						return qyppbList;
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
