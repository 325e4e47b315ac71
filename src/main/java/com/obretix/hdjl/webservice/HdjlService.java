/*
 * Wraps the remote question-and-answer web service for the app: listing questions by page,
 * keyword, hot or unanswered, loading one question with its answers, and posting questions,
 * answers and follow-ups. Each public method builds a three-element set (endpoint URL, namespace,
 * operation name) plus parallel property-name and value arrays, then either runs
 * WsTool.callWebServiceForJson on a cached pool thread and posts a Message to the caller's
 * Handler, or passes a caller-supplied Message to WsTool.callForJson with a callback. In the
 * Handler path, what is the caller's whatCode, arg1 is 1 on success and -1 on failure, and obj
 * holds the result or error text. Response JSON is turned into Question objects by
 * changeJsonNode2Entity, which every method shares.
 */
package com.obretix.hdjl.webservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.Question;
import com.obretix.entity.WebServiceSet;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * 问答服务
 * 
 */
public class HdjlService {

	/**
	 * Holds no state, so each call is independent of any other made on the same instance.
	 */
	public HdjlService() {
	}

	/**
	 * jsonNode转实体
	 * 
	 * @param jNode
	 * @return
	 */
	private Question changeJsonNode2Entity(JsonNode jNode) {
		// Copies each field only when its key is present, so absent keys leave the Question's own
		// defaults; several server keys map to differently named setters ("hdcs" to setHds, "icon"
		// to setImageUrl). With Jackson 1.x, getIntValue gives 0 and getTextValue gives null when
		// a node has another type, so a wrongly typed value becomes a default instead of throwing.
		Question entity = new Question();
		if (null != jNode.get("id")) {
			entity.setId(jNode.get("id").getIntValue());
		}
		if (null != jNode.get("lx")) {
			entity.setLx(jNode.get("lx").getIntValue());
		}
		if (null != jNode.get("userid")) {
			entity.setUserId(jNode.get("userid").getIntValue());
		}
		if (null != jNode.get("username")) {
			entity.setUsername(jNode.get("username").getTextValue());
		}
		if (null != jNode.get("nr")) {
			entity.setNr(jNode.get("nr").getTextValue());
		}
		if (null != jNode.get("sj")) {
			entity.setSj(jNode.get("sj").getTextValue());
		}
		if (null != jNode.get("twid")) {
			entity.setTwId(jNode.get("twid").getIntValue());
		}
		if (null != jNode.get("provinceName")) {
			entity.setProvinceName(jNode.get("provinceName").getTextValue());
		}
		if (null != jNode.get("cityName")) {
			entity.setCityName(jNode.get("cityName").getTextValue());
		}
		if (null != jNode.get("districtName")) {
			entity.setDistrictName(jNode.get("districtName").getTextValue());
		}
		if (null != jNode.get("hdcs")) {
			entity.setHds(jNode.get("hdcs").getIntValue());
		}
		if (null != jNode.get("hduserid")) {
			entity.setHduserid(jNode.get("hduserid").getIntValue());
		}
		if (null != jNode.get("icon")) {
			entity.setImageUrl(jNode.get("icon").getTextValue());
		}
		if (null != jNode.get("certification")) {
			entity.setCertification(jNode.get("certification").getTextValue());
		}
		if (null != jNode.get("zd")) {
			entity.setZd(jNode.get("zd").getBooleanValue());
		}
		// 问题图片Url列表(原图)
		if (null != jNode.get("tplj2")) {
			JsonNode qTplj2List = jNode.get("tplj2");
			// An empty array such as "tplj2": [] skips setImageUrls entirely, so the entity keeps
			// its default list rather than receiving an empty one.
			if (null != qTplj2List && qTplj2List.size() > 0) {
				List<String> imageUrls = new ArrayList<String>();
				for (int j = 0; j < qTplj2List.size(); j++) {
					// Each element is read as text, so a non-text element is added as a null entry
					// and the list keeps the same length as the JSON array.
					imageUrls.add(qTplj2List.get(j).getTextValue());
				}
				entity.setImageUrls(imageUrls);
			}
		}
		// 问题图片缩略Url列表
		if (null != jNode.get("tplj2Slt")) {
			JsonNode qTplj2SltList = jNode.get("tplj2Slt");
			if (null != qTplj2SltList && qTplj2SltList.size() > 0) {
				// Same rule as the full-size images: thumbnails are set only for a non-empty
				// "tplj2Slt" array and are not matched by index against "tplj2" here.
				List<String> thumbUrls = new ArrayList<String>();
				for (int k = 0; k < qTplj2SltList.size(); k++) {
					thumbUrls.add(qTplj2SltList.get(k).getTextValue());
				}
				entity.setThumbUrls(thumbUrls);
			}
		}
		return entity;
	}

	/**
	 * 根据问题ID得到问答
	 * 
	 * @param id
	 *            问题ID
	 */
	public void getExpertAnswer(final Context context, final Handler handler,
			final int whatCode, int id) {
		// The three entries are endpoint URL, namespace and operation name, in that order;
		// properties and values are paired by index, so both arrays must keep the same length and
		// order.
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"queryid" };
		final String[] properties = { "id", "versioncode" };
		// Values are computed on the calling thread before the task is queued, so the version code
		// is read once per call.
		final Object[] values = { id, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					@Override
					public void run() {
						// The call blocks, which is why it runs on a pool thread; sendMessage then
						// hands the result to the Handler's own looper thread.
						WebServiceSet webServiceSet = WsTool.getInstance()
								.callWebServiceForJson(context, set,
										properties, values);
						Message msg = Message.obtain();
						// arg1 starts at 1 for success and is switched to -1 in both failure
						// branches below, so the handler must test arg1 before casting obj.
						msg.arg1 = 1;
						msg.what = whatCode;
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet
									.getResultDataForJson();
							// Only a resultcode above zero counts as success; zero or negative
							// takes the branch that reports resultmsg as a String.
							if (jNode.get("resultcode").getIntValue() > 0) {
								// 问答实体
								Question entity = changeJsonNode2Entity(jNode);
								// 回答对象列表
								JsonNode nodeList = jNode.get("list");
								List<Question> itemlist = new ArrayList<Question>();
								// The list is attached before it is filled, so the entity always
								// carries a non-null answer list, empty when "list" is missing or
								// has no entries.
								entity.setListAnswer(itemlist);
								if (null != nodeList && nodeList.size() > 0) {
									for (int i = 0; i < nodeList.size(); i++) {
										itemlist.add(changeJsonNode2Entity(nodeList
												.get(i)));
									}
								}
								msg.obj = entity;
							} else {
								msg.arg1 = -1;
								// On failure obj is a String, while on success it is a Question.
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = webServiceSet.getErrorMessage();
						}
						// Reached on every path, so the handler receives exactly one message per
						// call.
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 专家问答列表
	 * 
	 * @param currpage
	 *            当前页数
	 * @param pagesize
	 *            每页记录数
	 */
	public void getQueList(final Context context, final Handler handler,
			final int whatCode, int currpage, int pagesize, int lastid) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"getZjwdTwByPage" };
		// Sends page number, page size and version code; for example currpage 2 and pagesize 10
		// pair as pageNo=2, pageSize=10.
		final String[] properties = { "pageNo", "pageSize", "versioncode" };
		final Object[] values = { currpage, pagesize,
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					@Override
					public void run() {
						WebServiceSet webServiceSet = WsTool.getInstance()
								.callWebServiceForJson(context, set,
										properties, values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet
									.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {
								JsonNode nodeList = jNode.get("list");
								// When "list" is missing or empty, obj stays null while arg1
								// remains 1, so callers receive a success with no list rather than
								// an empty list.
								if (null != nodeList && nodeList.size() > 0) {
									List<Question> entityList = new ArrayList<Question>();
									for (int i = 0; i < nodeList.size(); i++) {
										entityList
												.add(changeJsonNode2Entity(nodeList
														.get(i)));
									}
									msg.obj = entityList;
								}
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 我的问答列表
	 * 
	 * @param currpage
	 *            当前页数
	 * @param pagesize
	 *            每页记录数
	 */
	public void getMyQueList(final Context context, final Handler handler,
			final int whatCode, int currpage, int pagesize) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"getHdjlByUserIdAndPage" };
		final String[] properties = { "userid", "pageNo", "pageSize",
				"versioncode" };
		// The user id is read from stored preferences at call time on the calling thread, so it
		// reflects whoever is signed in when the request is made.
		final Object[] values = { PrefUtils.getInstance(context).getId(),
				currpage, pagesize, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					@Override
					public void run() {
						WebServiceSet webServiceSet = WsTool.getInstance()
								.callWebServiceForJson(context, set,
										properties, values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet
									.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {
								JsonNode nodeList = jNode.get("list");
								// Same empty-result rule as getQueList: success with a null obj
								// when there are no entries.
								if (null != nodeList && nodeList.size() > 0) {
									List<Question> entityList = new ArrayList<Question>();
									for (int i = 0; i < nodeList.size(); i++) {
										entityList
												.add(changeJsonNode2Entity(nodeList
														.get(i)));
									}
									msg.obj = entityList;
								}

							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 分页搜索:通过关键字，根据问题标题和内容模糊搜索获取问题列表
	 * 
	 * @param keyword
	 *            -关键字
	 * @param pageNo
	 *            -页码
	 * @param pageSize
	 *            -页面大小
	 */
	public void queryHdjlGjcList(Context context, final Message msg,
			String keyword, int pageNo, int pageSize) {
		// Unlike the Handler-based methods, the caller supplies the Message and WsTool.callForJson
		// drives the request, invoking whichever callback overload fits the response.
		String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"getZjwdTwByPageAndKeyword" };
		String[] properties = { "keyword", "pageNo", "pageSize", "versioncode" };
		Object[] values = { keyword, pageNo, pageSize,
				PackageUtils.getAppVersionCode(context) };
		WsTool.getInstance().callForJson(context, set, properties, values, msg,
				new WsTool.CallbackWhenSuccess() {
					@Override
					public Object callback(WebServiceSet webServiceSet,
							Message msg) {
						// Only the JsonNode overload produces a result here; this one and the
						// String overload return null.
						return null;
					}

					@Override
					public Object callback(JsonNode jNode, Message msg) {
						// Always returns a list, empty when "list" is absent or empty; both return
						// statements below return the same object.
						List<Question> entityList = new ArrayList<Question>();
						JsonNode nodeList = jNode.get("list");
						if (null != nodeList && nodeList.size() > 0) {
							for (int i = 0; i < nodeList.size(); i++) {
								entityList
										.add(changeJsonNode2Entity(nodeList
												.get(i)));
							}
							return entityList;
						}
						return entityList;
					}
					
					// Same signature as the String overload marked @Override in the other
					// callbacks, so it implements the interface method even without the
					// annotation.
					public Object callback(String data,Message msg) {
						return null;
					}
				});
	}

	/**
	 * 得到问题的提问人与指定回答人的问答
	 * 
	 * @param msg
	 *            结果消息
	 * @param twid
	 *            问题提问ID
	 * @param hduserid
	 *            回答人ID
	 */
	public void getHdjlOneToOne(final Context context, final Message msg,
			int twid, int hduserid) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"getHdjlOneToOne" };
		// Asks for the exchange on one question (twid) between its asker and one answerer
		// (hduserid).
		final String[] properties = { "twid", "hduserid", "versioncode" };
		final Object[] values = { twid, hduserid,
				PackageUtils.getAppVersionCode(context) };
		WsTool.getInstance().callForJson(context, set, properties, values, msg,
				new WsTool.CallbackWhenSuccess() {

					@Override
					public Object callback(WebServiceSet webServiceSet,
							Message msg) {
						return null;
					}

					@Override
					public Object callback(JsonNode jNode, Message msg) {
						// Returns an empty list instead of null when there are no entries,
						// matching queryHdjlGjcList.
						List<Question> entityList = new ArrayList<Question>();
						JsonNode nodeList = jNode.get("list");
						if (null != nodeList && nodeList.size() > 0) {
							for (int i = 0; i < nodeList.size(); i++) {
								entityList
										.add(changeJsonNode2Entity(nodeList
												.get(i)));
							}
						}
						return entityList;
					}

					@Override
					public Object callback(String data,Message msg) {
						return null;
					}
				});
	}

	/**
	 * 提问问题
	 * 
	 * @param userid
	 *            用户ID
	 * @param twbt
	 *            问题标题
	 * @param nr
	 *            问题内容
	 * @param strUrls
	 *            问题图片多个Url以逗号分隔
	 */
	public void queryAsk(final Context context, final Handler handler,
			final int whatCode, int userid, String twbt, String nr,
			String strUrls) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"insertTW" };
		// Property order (userid, nr, twbt, tplj, districtid) differs from the parameter order,
		// and the values array below follows the property order, so nr and twbt must not be
		// swapped when editing; districtid comes from the current position held by PubUserInfo.
		final String[] properties = { "userid", "nr", "twbt", "tplj",
				"districtid", "versioncode" };
		final Object[] values = { userid, nr, twbt, strUrls,
				PubUserInfo.getInstance().getPositionDistrictCode(),
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {

					@Override
					public void run() {
						WebServiceSet webServiceSet = WsTool.getInstance()
								.callWebServiceForJson(context, set,
										properties, values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet
									.getResultDataForJson();
							// On success the stored gold is replaced with "jb"; intValue
							// truncates, so a value of 12.7 would be stored as 12.
							if (jNode.get("resultcode").getIntValue() > 0) {
								PrefUtils
										.getInstance(context)
										.setGold(
												jNode.get("jb").getNumberValue()
														.intValue());
								// Both branches put resultmsg in obj, so success and failure are
								// told apart only by arg1.
								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}

				});
	}

	/**
	 * 回复
	 * 
	 * @param userId
	 *            -用户ID
	 * @param twid
	 *            -提问ID
	 * @param nr
	 *            -回复内容
	 * @param strUrls
	 *            -回答图片多个Url以逗号分隔
	 */
	public void queryAnswer(final Context context, final Handler handler,
			final int whatCode, int userId, int twid, String nr, String strUrls) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"insertHD" };
		// Same district and version-code tail as queryAsk; strUrls is the comma-separated image
		// list described above.
		final String[] properties = { "userid", "twid", "nr", "tplj",
				"districtid", "versioncode" };
		final Object[] values = { userId, twid, nr, strUrls,
				PubUserInfo.getInstance().getPositionDistrictCode(),
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					@Override
					public void run() {
						WebServiceSet webServiceSet = WsTool.getInstance()
								.callWebServiceForJson(context, set,
										properties, values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet
									.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {
								// Gold is updated before the message is built, so the stored
								// balance has already changed when the handler runs.
								PrefUtils.getInstance(context).setGold(
										jNode.get("jb").getNumberValue().intValue());
								// obj carries the new answer parsed from the top-level response,
								// so the success tip text travels separately in the Bundle under
								// "tip".
								msg.obj = changeJsonNode2Entity(jNode);
								Bundle b = new Bundle();
								b.putString("tip", jNode.get("resultmsg").getTextValue());
								msg.setData(b);
							} else {
								msg.arg1 = -1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.arg1 = -1;
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 追问回答(提供问题ID,对被追问回答)
	 * 
	 * @param userId
	 *            -用户ID
	 * @param nr
	 *            -内容
	 * @param strUrls
	 *            -追问回答图片多个Url以逗号分隔
	 * @param twId
	 *            -问题提问ID
	 * @param hduserId
	 *            -被追问的回答人ID
	 */
	public void insertZW(final Context context, final Message msg, int userId,
			String nr, String strUrls, int twId, int hduserId) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"insertZW" };
		// Seven properties paired by index with the values below; hduserid names the answerer
		// being followed up.
		final String[] properties = { "userid", "nr", "tplj", "twid",
				"hduserid", "districtid", "versioncode" };
		final Object[] values = { userId, nr, strUrls, twId, hduserId,
				PubUserInfo.getInstance().getPositionDistrictCode(),
				PackageUtils.getAppVersionCode(context) };
		WsTool.getInstance().callForJson(context, set, properties, values, msg,
				new WsTool.CallbackWhenSuccess() {
					@Override
					public Object callback(WebServiceSet webServiceSet,
							Message msg) {
						return null;
					}

					@Override
					public Object callback(JsonNode jNode, Message msg) {
						// The whole response object is converted into a single Question
						// representing the new follow-up.
						return changeJsonNode2Entity(jNode);
					}

					@Override
					public Object callback(String data,Message msg) {
						return null;
					}
				});
	}

	/**
	 * 热门问答列表(按回答数排序)
	 * 
	 * @param currpage
	 *            当前页数
	 * @param pagesize
	 *            每页记录数
	 */
	public void getHotQueList(final Context context, final Handler handler,
			final int whatCode, int currpage, int pagesize, int lastid) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"getHdjlByPageOrderByAnswerCount" };
		// Uses the same request shape as getQueList; ordering by answer count is chosen by the
		// operation name, not by any parameter.
		final String[] properties = { "pageNo", "pageSize", "versioncode" };
		final Object[] values = { currpage, pagesize,
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					@Override
					public void run() {
						WebServiceSet webServiceSet = WsTool.getInstance()
								.callWebServiceForJson(context, set,
										properties, values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet
									.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {
								JsonNode nodeList = jNode.get("list");
								// As in getQueList, an empty page leaves obj null while arg1 stays
								// 1.
								if (null != nodeList && nodeList.size() > 0) {
									List<Question> entityList = new ArrayList<Question>();
									for (int i = 0; i < nodeList.size(); i++) {
										Question entity = changeJsonNode2Entity(nodeList
												.get(i));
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
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 无回答列表
	 * 
	 * @param currpage
	 *            当前页数
	 * @param pagesize
	 *            每页记录数
	 */
	public void getAllWhdQueList(final Context context, final Handler handler,
			final int whatCode, int currpage, int pagesize, int lastid) {
		final String[] set = { "http://203.0.113.10:8080/app/webservice/zjwdWebService",
				"http://information.webservice.app.example/",
				"getHdjlNoAnswersByPage" };
		// Same request shape again, with the operation selecting questions that have no answers.
		final String[] properties = { "pageNo", "pageSize", "versioncode" };
		final Object[] values = { currpage, pagesize,
				PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool()
				.execute(new Runnable() {
					@Override
					public void run() {
						WebServiceSet webServiceSet = WsTool.getInstance()
								.callWebServiceForJson(context, set,
										properties, values);
						Message msg = Message.obtain();
						msg.arg1 = 1;
						msg.what = whatCode;
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet
									.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {
								JsonNode nodeList = jNode.get("list");
								// An empty page gives a success message with null obj, so the
								// handler must treat null as no more items.
								if (null != nodeList && nodeList.size() > 0) {
									List<Question> entityList = new ArrayList<Question>();
									for (int i = 0; i < nodeList.size(); i++) {
										Question entity = changeJsonNode2Entity(nodeList
												.get(i));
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
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

}
