/*
 * Wraps the app's account, logging and dealer web-service calls behind plain Java methods. Each
 * method builds parallel arrays of parameter names and values, appends the app version code, and
 * passes them with a three-part endpoint array to WsTool. Most public methods run the call on the
 * shared cached thread pool and report back through a Handler with a Message: what is the caller's
 * code, arg1 is 1 on success or -1 on failure, and obj holds the payload or an error text. A
 * successful login, quick registration or profile completion passes the server's JSON through
 * createUserInfo, which fills the PubUserInfo singleton and the PrefUtils store. The logging
 * methods send and forget.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.igexin.sdk.PushManager;
import com.obdatix.webservice.utils.Constant;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.PUB_USER;
import com.obretix.entity.WebServiceSet;
import com.obretix.utility.AndroidUtil;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * Holds no fields, so every call works only on its arguments and on the PubUserInfo and PrefUtils
 * singletons.
 */
public class SystemService {

	/**
	 * Copies a successful user response into the in-memory session (PubUserInfo) and the persisted
	 * preferences (PrefUtils), then starts a background upload of the push client id. Every field
	 * read here except gold must be present in jNode: Jackson's get returns null for a missing
	 * key, and the chained call then throws.
	 */
	private void createUserInfo(JsonNode jNode, Context uContext) {
		PUB_USER userInfo = new PUB_USER();
		userInfo.setFullname(jNode.get("fullname").getTextValue());
		userInfo.setPhone(jNode.get("phone").getTextValue());
		userInfo.setAddress(jNode.get("address").getTextValue());
		// A null nickname is stored as an empty string, so readers of the user object never see
		// null here; icon is handled the same way further down.
		userInfo.setNickname(jNode.get("nickname").getTextValue() == null ? "" : jNode.get("nickname").getTextValue());
		PubUserInfo.getInstance().setUserInfo(userInfo);// 用户信息
		PubUserInfo.getInstance().setGetScoreToday(jNode.get("isGetScoreToday").getBooleanValue());// 今天是否领取过积分
		PubUserInfo.getInstance().setGetScoreToday(jNode.get("isGetScoreToday").getBooleanValue());// 今天是否领取过积分
		PubUserInfo.getInstance().setLowestStandard(jNode.get("txbz").getNumberValue().floatValue());// 每天积分标准
		PubUserInfo.getInstance().setImageUploadUrl(jNode.get("uploadUrl").getTextValue());// 图片上传Url
		PubUserInfo.getInstance().setUnreadMsgCount(jNode.get("unreadMsgCount").getIntValue());// 未读消息数量
		PubUserInfo.getInstance().setBgUrls(jNode.get("zdtp").getTextValue());
		PubUserInfo.getInstance().setCanApplyExpert(jNode.get("canApplyExpert").getBooleanValue());
		PubUserInfo.getInstance().setSignInToday(jNode.get("isSignInToday").getBooleanValue());// 今天是否签到了
		// The login flag and the id are written before the upload task below is queued, because
		// that task reads the id back from PrefUtils.
		PrefUtils.getInstance(uContext).setIsLogin(true);
		PrefUtils.getInstance(uContext).setId(jNode.get("id").getIntValue());
		PrefUtils.getInstance(uContext).setProvinceCode(jNode.get("provinceCode").getTextValue());
		PrefUtils.getInstance(uContext).setCityCode(jNode.get("cityCode").getTextValue());
		PrefUtils.getInstance(uContext).setDistrictCode(jNode.get("districtCode").getTextValue());
		PrefUtils.getInstance(uContext).setProvinceName(jNode.get("provinceName").getTextValue());
		PrefUtils.getInstance(uContext).setCityName(jNode.get("cityName").getTextValue());
		PrefUtils.getInstance(uContext).setDistrictName(jNode.get("districtName").getTextValue());
		PrefUtils.getInstance(uContext).setHeadImageUrl(jNode.get("icon").getTextValue() == null ? "" : jNode.get("icon").getTextValue());
		// gold is the one field allowed to be absent or non-numeric; in either case 0 is stored.
		int gold = 0;
		if (jNode.get("gold") != null && jNode.get("gold").getNumberValue() != null) {
			gold = jNode.get("gold").getNumberValue().intValue();
		}
		PrefUtils.getInstance(uContext).setGold(gold);
		PrefUtils.getInstance(uContext).setMoney(jNode.get("money").getNumberValue().floatValue());
		// 上传推送的clientid
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

					@Override
					public void run() {
						// Runs after createUserInfo has returned; it reads the id stored above and
						// the client id from the push SDK when it runs, and ignores the call's
						// result.
						String[] set = { "http://203.0.113.10:8080/appserver/webservice/userWebService", "http://system.webservice.app.example/", "updateCid" };
						String[] properties = { "userid", "cid", "versioncode" };
						Object[] values = { PrefUtils.getInstance(uContext).getId(), PushManager.getInstance().getClientid(uContext), PackageUtils.getAppVersionCode(uContext) };
						WsTool.getInstance().callWebServiceForJson(uContext, set, properties, values);
			}
		});
	}
	
	/**
	 * 登录
	 */
	public Message login(final Context context, final int whatCode, final String username, final String password) {
		// The three entries are the service endpoint, its namespace and the operation name, in the
		// order WsTool receives them.
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/userWebService", "http://system.webservice.app.example/", "login" };
		// properties and values match by index, so adding a parameter means adding to both arrays
		// at the same position.
		String[] properties = { "username", "password", "deciceid", "versioncode" };
		Object[] values = { username, password, AndroidUtil.getDeviceId(context), PackageUtils.getAppVersionCode(context) };
		// Message.obtain takes a message from Android's shared pool; ownership passes to whoever
		// receives the returned message.
		Message msg = Message.obtain();
		// arg1 is changed only when the transport call succeeds and resultcode is positive; every
		// other path leaves -1.
		msg.arg1 = -1;// 默认失败
		msg.what = whatCode;
		WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
		if (webServiceSet.isSuccess()) {
			JsonNode jNode = webServiceSet.getResultDataForJson();
			// A resultcode of zero or below counts as a rejected login, and the server's resultmsg
			// becomes obj.
			if (jNode.get("resultcode").getIntValue() > 0) {// 登录成功
				msg.arg1 = 1;
				msg.obj = webServiceSet;
				// Credentials are saved only after the server accepts them, and before
				// createUserInfo marks the user as logged in.
				PrefUtils.getInstance(context).setUsername(username);
				PrefUtils.getInstance(context).setPassword(password);
				createUserInfo(jNode, context);
			} else {
				msg.obj = jNode.get("resultmsg").getTextValue();
			}
		} else {
			// Transport or parsing failure: obj carries WsTool's error text instead of a server
			// message.
			msg.obj = webServiceSet.getErrorMessage();
		}
		// Blocks for the whole network round trip, so it must run off the main thread; the Handler
		// overload below does that.
		return msg;
	}

	/**
	 * 登录
	 */
	public void login(final Context context, final Handler handler, final int whatCode, final String username, final String password) {
		// Runs the blocking login on the pool and posts its result, so the Handler sees the same
		// what, arg1 and obj values the synchronous version returns.
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				Message msg = login(context, whatCode, username, password);
				// The Handler handles the message on its own Looper thread, usually the UI thread.
				handler.sendMessage(msg);
			}
		});
	}
	
	/**
	 * 获取注册验证码
	 */
	public void getRegisterVerificationCode(final Context context, final Handler handler, final int whatCode, final String phone) {
		// set is not declared final but is never reassigned, so the anonymous Runnable below can
		// still capture it.
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/shortMessageWebService", "http://information.webservice.app.example/", "queryCaptcha" };
		final String[] properties = { "phone", "versioncode" };
		final Object[] values = { phone, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						Message msg = Message.obtain();
						msg.arg1 = -1;// 默认失败
						msg.what = whatCode;
						WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {// 请求成功
								msg.arg1 = 1;
								// arg2 is filled only on success; on failure it stays 0 because a
								// message from Message.obtain starts with cleared fields.
								msg.arg2 = jNode.get("second").getIntValue();// 获取验证码间隔
								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 快捷注册
	 */
	public void registerQuick(final Context context, Message msg, String phone, String verificationCode, String password, String yqm) {
		// The caller supplies the Message, and WsTool.callForJson handles sending and the success
		// test; the district id comes from the current position held in PubUserInfo, not from the
		// user's profile.
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/userWebService", "http://system.webservice.app.example/", "registerNew" };
		final String[] properties = { "phone", "password", "yzm", "districtid", "yqm", "sbm", "versioncode" };
		// Seven values line up with the seven property names above; yzm receives verificationCode
		// and sbm receives the device id.
		final Object[] values = { phone, password, verificationCode, PubUserInfo.getInstance().getPositionDistrictCode(), yqm, AndroidUtil.getDeviceId(context), PackageUtils.getAppVersionCode(context) };
		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

			// Of the three callback overloads, only the JsonNode one does any work; the String and
			// WebServiceSet ones return null.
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
				// The registration response must carry the full set of user fields, since
				// createUserInfo reads them all and logs the user in.
				createUserInfo(jNode, context);// 有些需要服务器返回的值，也可以在这里处理
				return jNode.get("resultmsg").getTextValue();
			}
		});
	}

	/**
	 * 完善信息
	 */
	public void finishUserInfo(final Context context, Message msg, int userid, String fullname, String provinceid, String cityid, String districtid, String address, int roleid, int sjjxs, String township, String village, String farmamount) {
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/userWebService", "http://system.webservice.app.example/", "finishUserInfo" };
		// Twelve names for twelve values; for example roleid and sjjxs go as ints, while township,
		// village and farmamount go as strings.
		final String[] properties = { "userid", "fullname", "provinceid", "cityid", "districtid", "address", "roleid", "sjjxs", "township", "village", "farmamount", "versioncode" };
		final Object[] values = { userid, fullname, provinceid, cityid, districtid, address, roleid, sjjxs, township, village, farmamount, PackageUtils.getAppVersionCode(context) };
		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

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
				createUserInfo(jNode, context);// 有些需要服务器返回的值，也可以在这里处理
				return jNode.get("resultmsg").getTextValue();
			}
		});
	}

	/**
	 * 操作日志
	 */
	public void logOperation(final Context context, String code, int objid, String objname) {
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/operationWebService", "http://information.webservice.app.example/", "insert1" };
		String[] properties = { "code", "objid", "objname", "userid", "username", "versioncode" };
		int userid = -1;
		String username = "游客";
		// Without a login, the log entry is sent as userid -1 and username "游客".
		if (PrefUtils.getInstance(context).isLogin()) {
			userid = PrefUtils.getInstance(context).getId();
			username = PrefUtils.getInstance(context).getUsername();
		}
		// objname must not be null. Names longer than 20 characters are cut to 17 plus "...", so a
		// 25-character name is sent as exactly 20 characters; a name of 20 or fewer is sent
		// unchanged.
		objname = objname.length() > 20 ? objname.substring(0, 17) + "..." : objname;
		Object[] values = { code, objid, objname, userid, username, PackageUtils.getAppVersionCode(context) };
		callInBackground(context, set, properties, values);
	}

	/**
	 * 操作日志
	 */
	public void logOperation(final Context context, String code) {
		// Same guest fallback as the overload above, but it calls insert2 and sends no object id
		// or name.
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/operationWebService", "http://information.webservice.app.example/", "insert2" };
		String[] properties = { "code", "userid", "username", "versioncode" };
		int userid = -1;
		String username = "游客";
		if (PrefUtils.getInstance(context).isLogin()) {
			userid = PrefUtils.getInstance(context).getId();
			username = PrefUtils.getInstance(context).getUsername();
		}
		Object[] values = { code, userid, username, PackageUtils.getAppVersionCode(context) };
		callInBackground(context, set, properties, values);
	}

	/**
	 * The screens log from the main thread, where Android allows no network: send on the pool.
	 */
	private void callInBackground(final Context context, final String[] set, final String[] properties, final Object[] values) {
		// The call result is discarded, so a failed log entry is neither reported nor retried.
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
			}
		});
	}
	
	/**
	 * 分页查询区级经销商
	 */
	public void queryDistrictLevelDealersByPage(final Context context, final Handler handler, final int whatCode, int pageNo, int pageSize) {
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/userWebService", "http://system.webservice.app.example/", "queryDistrictLevelDealersByPage" };
		final String[] properties = { "pageNo", "pageSize", "versioncode" };
		final Object[] values = { pageNo, pageSize, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						Message msg = Message.obtain();
						msg.arg1 = -1;// 默认失败
						msg.what = whatCode;
						WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {// 请求成功
								msg.arg1 = 1;
								JsonNode jNodeList = jNode.get("list");
								List<PUB_USER> userList = new ArrayList<PUB_USER>();
								// A missing or empty list still counts as success, and obj becomes
								// an empty ArrayList rather than null.
								if (jNodeList != null && jNodeList.size() > 0) {
									for (int i = 0; i < jNodeList.size(); i++) {
										PUB_USER entity = new PUB_USER();
										// Only id, fullname and phone are copied into each
										// PUB_USER; every other field keeps the entity's defaults.
										entity.setUserId(jNodeList.get(i).get("id").getIntValue());
										entity.setFullname(jNodeList.get(i).get("fullname").getTextValue());
										entity.setPhone(jNodeList.get(i).get("phone").getTextValue());
										userList.add(entity);
									}
								}
								msg.obj = userList;
							} else {
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 修改密码
	 */
	public void modifyPassword(final Context context, final Handler handler, final int whatCode, int userid, String ymm, String xmm) {
		// Unlike applySuperDealerByUserid, the user id is taken from the argument rather than from
		// PrefUtils.
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/userWebService", "http://system.webservice.app.example/", "changePassword" };
		final String[] properties = { "id", "oldpass", "newpass", "versioncode" };
		final Object[] values = { userid, ymm, xmm, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						Message msg = Message.obtain();
						msg.arg1 = -1;// 默认失败
						msg.what = whatCode;
						WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet.getResultDataForJson();
							// Both branches put the server's resultmsg in obj, so only arg1 tells
							// the Handler whether the change succeeded.
							if (jNode.get("resultcode").getIntValue() > 0) {// 请求成功
								msg.arg1 = 1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * 根据验证码修改密码
	 */
	public void modifyPasswordByCode(final Context context, Message msg, String sjh, String yzm, String xmm) {
		// Resets the password using a phone number and SMS code; no user id or login state is
		// needed.
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/userWebService", "http://system.webservice.app.example/", "resetPassword" };
		final String[] properties = { "f_phone", "yzm", "newpass", "versioncode" };
		final Object[] values = { sjh, yzm, xmm, PackageUtils.getAppVersionCode(context) };
		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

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
				// No createUserInfo call here, so a reset leaves the session and the stored
				// credentials as they are.
				return jNode.get("resultmsg").getTextValue();
			}
		});
	}
	
	/**
	 * 申请升级为超级经销商
	 * 根据用户id
	 */
	public void applySuperDealerByUserid(final Context context, final Handler handler, final int whatCode, int superid) {
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/jxsgxWebService", "http://dealer.webservice.app.example/", "appSuperByUserid" };
		final String[] properties = { "userid", "superid", "versioncode" };
		// The user id is read from PrefUtils on the calling thread at call time, not later inside
		// the Runnable.
		final Object[] values = { PrefUtils.getInstance(context).getId(), superid, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						Message msg = Message.obtain();
						msg.arg1 = -1;// 默认失败
						msg.what = whatCode;
						WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet.getResultDataForJson();
							if (jNode.get("resultcode").getIntValue() > 0) {// 请求成功
								msg.arg1 = 1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}
	
	/**
	 * 接受经销关系||接受销售关系
	 */
	public void agreeDealerRelation(final Context context, final Handler handler, final int whatCode, int id) {
		// Accepting and refusing share one request and differ only in the status constant passed.
		verifyDealerRelation(context, handler, whatCode, id, Constant.JXSGX_STATUS_TY);
	}
	
	/**
	 * 拒绝经销关系||拒绝销售关系
	 */
	public void disagreeDealerRelation(final Context context, final Handler handler, final int whatCode, int id) {
		verifyDealerRelation(context, handler, whatCode, id, Constant.JXSGX_STATUS_BTY);
	}
	
	/**
	 * Sends the relation id with the chosen status to verifySubjxs and reports the outcome through
	 * the Handler using the same arg1 and obj pattern as the other Handler-based calls.
	 */
	private void verifyDealerRelation(final Context context, final Handler handler, final int whatCode, final int id, final int status) {
		String[] set = { "http://203.0.113.10:8080/appserver/webservice/jxsgxWebService", "http://dealer.webservice.app.example/", "verifySubjxs" };
		final String[] properties = { "id", "status", "versioncode" };
		final Object[] values = { id, status, PackageUtils.getAppVersionCode(context) };
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						Message msg = Message.obtain();
						msg.arg1 = -1;// 默认失败
						msg.what = whatCode;
						WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
						if (webServiceSet.isSuccess()) {
							JsonNode jNode = webServiceSet.getResultDataForJson();
							// A positive resultcode means the server applied the status; the
							// message text is passed on in both branches.
							if (jNode.get("resultcode").getIntValue() > 0) {// 请求成功
								msg.arg1 = 1;
								msg.obj = jNode.get("resultmsg").getTextValue();
							} else {
								msg.obj = jNode.get("resultmsg").getTextValue();
							}
						} else {
							msg.obj = webServiceSet.getErrorMessage();
						}
						handler.sendMessage(msg);
					}
				});
	}
	
}
