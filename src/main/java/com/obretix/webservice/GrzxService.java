/*
 * Wraps the account-area web service calls: each public method packs its arguments into parallel
 * name and value arrays, always ending with the app version code, and sends them to WsTool with a
 * three-string target. Methods that take a Message call WsTool.callForJson with a
 * CallbackWhenSuccess, and only its JsonNode variant turns the response data into a result.
 * Methods that take a Handler call WsTool.callWebServiceForJson themselves on the shared cached
 * thread pool, then send the Handler one Message: what is the caller's code, arg1 is 1 or -1, and
 * obj holds the parsed result or an error text. In that style a response counts as accepted only
 * when its resultcode is above zero, and several calls then copy server-returned balances, flags
 * or location data into PrefUtils or PubUserInfo. Values are read with JsonNode.get chained to a
 * typed getter, so each response must carry every key that its method reads.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.Gsxx;
import com.obretix.entity.Lp;
import com.obretix.entity.MsgCenter;
import com.obretix.entity.Question;
import com.obretix.entity.Sqtx;
import com.obretix.entity.WebServiceSet;
import com.obretix.entity.Wz;
import com.obretix.grzx.entity.Zd;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * Has no fields, so one instance can serve overlapping calls; each request keeps its state in
 * locals captured by its anonymous callback or Runnable.
 */
public class GrzxService {
    
    /**
     * 意见反馈
     */
    public void getYjfk(final Context context, Message msg,final int userid, final String nr, final String phonenumber) {
        // set is the call target handed to WsTool: the service address, a namespace URI and the
        // operation name, in that order.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/yhlyWebService", "http://business.webservice.app.example/", "insertYhly" };
        // properties and values are parallel arrays, so the value at index i is sent under the
        // name at index i; both must keep the same length and order, and versioncode is the last
        // entry in every method of this class.
        final String[] properties = new String[] { "userid", "ly", "lxdh", "versioncode" };
        // nr goes out as ly and phonenumber as lxdh; the version code is read from the installed
        // package each time the method runs.
        final Object[] values = new Object[] { userid, nr, phonenumber,PackageUtils.getAppVersionCode(context) };
        // Feedback goes through callForJson, which receives the caller's Message and this callback
        // instead of a Handler; the String and WebServiceSet variants below return null and do
        // nothing.
        WsTool.getInstance().callForJson(context,set, properties, values,msg, new WsTool.CallbackWhenSuccess() {

            @Override
            public Object callback(String result,  Message msg) {

                return null;
            }

            @Override
            public Object callback(WebServiceSet webResultSet,  Message msg) {

                return null;
            }

            @Override
            public Object callback(JsonNode rootDataNode,  Message msg) {
                // Stores resultmsg in msg.obj and returns the same string, so the text is both in
                // the message and the callback's return value.
                msg.obj = rootDataNode.get("resultmsg").getTextValue();
                return msg.obj;
            }
        });
    }
    /**
     * 联系客服
     */
    public void getLxkf(final Context context,final Handler handler,final int whatCode) {
        // Same service as queryAbout but the contact operation; only versioncode is sent, so no
        // user data goes into the request.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/gsxxWebService", "http://business.webservice.app.example/", "contact" };
        final String[] properties = new String[] {"versioncode"};
        final Object[] values = new Object[] { PackageUtils.getAppVersionCode(context) };
        // The blocking call runs on the cached pool from ThreadPoolUtil, off the calling thread;
        // the result comes back only through handler.
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                // callWebServiceForJson is synchronous inside the worker, so the Message is built
                // only after the response or the error is known.
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                // Message.obtain takes a Message from Android's pool; arg1 starts at 1 and is
                // lowered to -1 on either failure branch below.
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                // Two failure levels: isSuccess false means the call itself failed and obj gets
                // WsTool's error text; a resultcode of zero or less means the server refused and
                // obj gets its resultmsg. For example resultcode 1 fills a Gsxx, while resultcode
                // 0 gives arg1 -1 and the server's text.
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // Copies eight text fields into Gsxx; getTextValue yields null for a value
                        // that is not a JSON string, so such a field is left null.
                        Gsxx entity = new Gsxx();
                        entity.setGsmc_cn(rootNode.get("gsmc_cn").getTextValue());
                        entity.setGsmc_en(rootNode.get("gsmc_en").getTextValue());
                        entity.setGswz(rootNode.get("gswz").getTextValue());
                        entity.setJszx(rootNode.get("jszx").getTextValue());
                        entity.setKfxx(rootNode.get("kfxx").getTextValue());
                        entity.setQt(rootNode.get("qt").getTextValue());
                        entity.setZcdz(rootNode.get("zcdz").getTextValue());
                        entity.setWxewmlj(rootNode.get("wxewmlj").getTextValue());
                        // The receiver must check arg1 before casting obj, since obj is a Gsxx
                        // only on acceptance and a String otherwise.
                        msg.obj = entity;
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                // sendMessage queues msg for the handler's thread; the receiver uses what to tell
                // this request apart from others sharing the handler.
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 关于
     */
    public void queryAbout(final Context context,final Handler handler,final int whatCode) {
        // Same service and reply handling as getLxkf, but the about operation.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/gsxxWebService", "http://business.webservice.app.example/", "about" };
        final String[] properties = new String[] {"versioncode"};
        final Object[] values = new Object[] { PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    // On acceptance only gy is copied, so the other Gsxx fields stay at whatever
                    // the entity's constructor leaves.
                    if(rootNode.get("resultcode").getIntValue()>0){
                        Gsxx entity = new Gsxx();
                        entity.setGy(rootNode.get("gy").getTextValue());
                        msg.obj = entity;
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 修改密码
     */
    public void modifyPassword(final Context context,final Handler handler,final int whatCode, final int userid, final String ymm, final String xmm) {
        // changePassword sends userid as id, ymm as oldpass and xmm as newpass.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/userWebService", "http://system.webservice.app.example/", "changePassword" };
        final String[] properties = new String[] { "id", "oldpass","newpass","versioncode" };
        final Object[] values = new Object[] { userid, ymm, xmm, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                Message msg = Message.obtain();
                // Here arg1 starts at -1 and is raised to 1 only on a positive resultcode; the
                // outcome matches the other methods, just set in the opposite order.
                msg.arg1 = -1;
                msg.what = whatCode;
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    // Both branches put resultmsg in obj, so only arg1 tells the receiver whether
                    // the change was accepted.
                    if(rootNode.get("resultcode").getIntValue()>0){
                        msg.arg1 = 1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    
    
    /**
     * 提现申请
     */
    public void getTxsq(final Context context, final Handler handler,final int whatCode, final String khh, final String yhzh, final int userid, final String xm, final String dh) {
        // txsq on the finance service; the user name comes from PrefUtils rather than the
        // arguments, so it must already be stored when this runs.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/zhWebService", "http://finance.webservice.app.example/", "txsq" };
        final String[] properties = new String[] { "username","khh","yhzh","userid","xm","dh","versioncode" };
        // Order must match the seven names above: username, khh, yhzh, userid, xm, dh,
        // versioncode.
        final Object[] values = new Object[] { PrefUtils.getInstance(context).getUsername(),khh,yhzh,userid,xm,dh, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // On acceptance the returned ye replaces the stored money before the
                        // handler hears of it; ye 12.5 stores 12.5f. getNumberValue needs ye to be
                        // a JSON number.
                        PrefUtils.getInstance(context).setMoney(rootNode.get("ye").getNumberValue().floatValue());
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 提现记录列表
     */
    public void getTxjllist(final Context context,Message msg, int userid, int pageNo, int pageSize) {
        // Paged query; pageNo and pageSize are passed through unchecked, so the server's paging
        // rules apply.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/zhWebService", "http://finance.webservice.app.example/", "queryTxsqByPage" };
        final String[] properties = new String[] { "userid", "pageNo", "pageSize", "versioncode" };
        final Object[] values = new Object[] {userid,pageNo,pageSize, PackageUtils.getAppVersionCode(context)};
        // msg and the int arguments need not be final, because only the arrays built above and the
        // context are handed on; the callback gets its own msg parameter.
        WsTool.getInstance().callForJson(context,set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

            @Override
            public Object callback(String result,  Message msg) {

                return null;
            }

            @Override
            public Object callback(WebServiceSet webResultSet,  Message msg) {

                return null;
            }

            @Override
            public Object callback(JsonNode rootDataNode,  Message msg) {
                // A missing or empty list yields an empty ArrayList, never null, so whoever
                // consumes the result can always iterate it.
                JsonNode nodeList = rootDataNode.get("list");
                List<Sqtx> zjlist = new ArrayList<Sqtx>();
                if (nodeList == null || nodeList.size() == 0) {
                    return zjlist;
                }
                // One Sqtx per element, with keys renamed: khh into setKhyh, xm into setSqtx_xm,
                // dh into setSqtx_sjh, sqsj into setSqtx_sj, and zt into setStatus as text.
                for (int i = 0; i < nodeList.size(); i++) {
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
            }
        });
    }
    /**
     * 每日签到
     */
    public void getMrqd(final Context context, final Handler handler,final int whatCode, final int userid) {
        // signIn sends only the user id and version code.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/zhWebService", "http://finance.webservice.app.example/", "signIn" };
        final String[] properties = new String[] { "userid","versioncode" };
        final Object[] values = new Object[] { userid, PackageUtils.getAppVersionCode(context)};
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    // Any positive resultcode counts as signed in, and only 2 also updates gold:
                    // resultcode 1 sets the flag alone, 2 also stores jb, and 0 or less reports
                    // resultmsg as a failure.
                    if(rootNode.get("resultcode").getIntValue()>0){
                        if (rootNode.get("resultcode").getIntValue() == 2) {
                            // intValue drops any fraction, so a jb of 15.9 would store gold 15.
                            PrefUtils.getInstance(context).setGold(rootNode.get("jb").getNumberValue().intValue());
                        }
                        // Sets the flag on the shared PubUserInfo singleton before sendMessage, so
                        // it is already true when the receiver reacts.
                        PubUserInfo.getInstance().setSignInToday(true);
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 修改昵称
     */
    public void getXgnc(final Context context, final Handler handler,final int whatCode, final String nickname) {
        // updateNickName takes the user id from PrefUtils.getId rather than a parameter, so the
        // stored id decides whose nickname changes.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/userWebService", "http://system.webservice.app.example/", "updateNickName" };
        final String[] properties = new String[] { "userid", "nickname","versioncode" };
        final Object[] values = new Object[] { PrefUtils.getInstance(context).getId(), nickname,PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // Both outcomes carry resultmsg; arg1 alone marks acceptance.
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    
    
    
    
    /**
     * 农资评价
     */
    public void getNzpj(final Context context, final Handler handler,final int whatCode, final int score1, final int score2,final int score3,final int score4,
            final int score5,final String content,final int cpid,final String cpname,final int userid,final String username,final String districtid) {
        // insert1 takes five scores; getNzpj_Ny, getNzpj_Hf and getNzpj_Nj send insert2, insert3
        // and insert4 with fewer scores to the same service.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/evaluationWebService", "http://information.webservice.app.example/", "insert1" };
        // Twelve names for twelve values: score1 to score5 go out as scoreone to scorefive, cpid
        // as objid and cpname as objname.
        final String[] properties = new String[] { "scoreone", "scoretwo","scorethree","scorefour","scorefive","content","objid","objname","userid","username","districtid","versioncode" };
        final Object[] values = new Object[] { score1, score2, score3, score4, score5,content,cpid,cpname,userid,username,districtid, PackageUtils.getAppVersionCode(context)};
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // An accepted evaluation returns the new gold balance jb, which overwrites
                        // the stored gold; jb must be a JSON number.
                        PrefUtils.getInstance(context).setGold(rootNode.get("jb").getNumberValue().intValue());
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 获取文章列表
     */
    public void getWzList(final Context context,Message msg, final int currpage, final int pagesize) {
        // queryView pages the article list; currpage is sent as pageNo and pagesize as pageSize.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/wzWebService", "http://information.webservice.app.example/", "queryView" };
        final String[] properties = new String[] {"pageNo", "pageSize",	"versioncode"};
        final Object[] values = new Object[] {currpage, pagesize, PackageUtils.getAppVersionCode(context) };
        WsTool.getInstance().callForJson(context,set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

            @Override
            public Object callback(String result,  Message msg) {

                return null;
            }

            @Override
            public Object callback(WebServiceSet webResultSet,  Message msg) {

                return null;
            }

            @Override
            public Object callback(JsonNode rootDataNode,  Message msg) {
                // Same empty rule as getTxjllist: no list or zero elements returns an empty list.
                List<Wz> entityList = new ArrayList<Wz>();
                JsonNode nodeList = rootDataNode.get("list");
                if (nodeList == null || nodeList.size() == 0) {
                    return entityList;
                }
                for (int i = 0; i < nodeList.size(); i++) {
                    Wz entity = new Wz();
                    entity.setId(nodeList.get(i).get("id").getIntValue());
                    entity.setBt(nodeList.get(i).get("bt").getTextValue());
                    entity.setRq(nodeList.get(i).get("rq").getTextValue());
                    entity.setJj(nodeList.get(i).get("jj").getTextValue());
                    entity.setTplj1(nodeList.get(i).get("tplj1").getTextValue());
                    // getBooleanValue gives false for a sfyc value that is not a JSON boolean, so
                    // only a literal true sets the flag.
                    entity.setSfyc(nodeList.get(i).get("sfyc").getBooleanValue());
                    entityList.add(entity);
                }
                return entityList;
            }
        });
    }
    
    /**
     * 修改地区
     */
    public void modifyDistrict(final Context context,Message msg,final String districtid){
        // updateDistrict sends the stored user id with the new districtid.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/userWebService", "http://system.webservice.app.example/", "updateDistrict" };
        final String[] properties = new String[] { "userid", "districtid", "versioncode" };
        final Object[] values = new Object[] { PrefUtils.getInstance(context).getId(), districtid,PackageUtils.getAppVersionCode(context) };
        WsTool.getInstance().callForJson(context,set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

            @Override
            public Object callback(String result,  Message msg) {

                return null;
            }

            @Override
            public Object callback(WebServiceSet webResultSet,  Message msg) {

                return null;
            }

            @Override
            public Object callback(JsonNode rootDataNode,  Message msg) {

                // The reply carries province, city and district codes and names, and all six
                // replace the values in PrefUtils so stored location matches the server; context
                // is final because this callback reads it.
                PrefUtils.getInstance(context).setProvinceCode(rootDataNode.get("provinceCode").getTextValue());
                PrefUtils.getInstance(context).setProvinceName(rootDataNode.get("provinceName").getTextValue());
                PrefUtils.getInstance(context).setCityCode(rootDataNode.get("cityCode").getTextValue());
                PrefUtils.getInstance(context).setCityName(rootDataNode.get("cityName").getTextValue());
                PrefUtils.getInstance(context).setDistrictCode(rootDataNode.get("districtCode").getTextValue());
                PrefUtils.getInstance(context).setDistrictName(rootDataNode.get("districtName").getTextValue());
                // Returns a fixed success text rather than the server's resultmsg.
                return "地址修改成功";
            }
        });
    }
    /**
     * 查询消息中心全部列表
     */
    public void getQbXxzx(final Context context,final Handler handler,final int whatCode, final int userId){
		
		// queryAll lists messages for userId; getWdXx sends queryUnread, and both parse the reply
		// the same way.
		final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/msgCenterWebService", "http://information.webservice.app.example/", "queryAll" };
		final String[] properties = new String[] { "userId", "versioncode" };
		final Object[] values = new Object[] { userId, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

			@Override
			public void run() {
				WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;
				if (webResultSet.isSuccess()) {
					JsonNode rootNode = webResultSet.getResultDataForJson();
					// An accepted reply without a list still succeeds: obj gets an empty list and
					// arg1 stays 1, so zero items is not an error to the receiver.
					if( rootNode.get("resultcode").getIntValue()>0){
					    List<MsgCenter> entityList = new ArrayList<MsgCenter>();
	                    JsonNode nodeList = rootNode.get("list");
	                    // This branch adds nothing, leaving entityList empty.
	                    if (nodeList == null || nodeList.size() == 0) {
	                        
	                    } else {
	                        for (int i = 0; i < nodeList.size(); i++) {
	                            MsgCenter entity = new MsgCenter();
	                            // message goes to setBt and datetime to setSj; status, objectid
	                            // and objecttype are read as integers and object as text.
	                            entity.setId(nodeList.get(i).get("id").getIntValue());
	                            entity.setBt(nodeList.get(i).get("message").getTextValue());
	                            entity.setSj(nodeList.get(i).get("datetime").getTextValue());
	                            entity.setStatus(nodeList.get(i).get("status").getIntValue());
	                            
                                entity.setObject(nodeList.get(i).get("object").getTextValue());
	                            entity.setObjectid(nodeList.get(i).get("objectid").getIntValue());
	                            entity.setObjecttype(nodeList.get(i).get("objecttype").getIntValue());
	                            entityList.add(entity);
	                        }
                        }
						// obj is set to the list whether it holds zero or many items.
						msg.obj = entityList;
					}else{
					    msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
					}
				} else {
				    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
				}
				handler.sendMessage(msg);
			}
		});
	}
    /**
     * 查询我的消息列表
     */
    public void getWdXx(final Context context,final Handler handler,final int whatCode, final int userId){
        
        // Same request shape as getQbXxzx, with the queryUnread operation.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/msgCenterWebService", "http://information.webservice.app.example/", "queryUnread" };
        final String[] properties = new String[] { "userId", "versioncode" };
        final Object[] values = new Object[] { userId, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // The MsgCenter mapping here repeats getQbXxzx and getXxYd, so a change to
                        // the fields must be made in all three.
                        List<MsgCenter> entityList = new ArrayList<MsgCenter>();
                        JsonNode nodeList = rootNode.get("list");
                        if (nodeList == null || nodeList.size() == 0) {
                            
                        } else {
                            for (int i = 0; i < nodeList.size(); i++) {
                                MsgCenter entity = new MsgCenter();
                                entity.setId(nodeList.get(i).get("id").getIntValue());
                                entity.setBt(nodeList.get(i).get("message").getTextValue());
                                entity.setSj(nodeList.get(i).get("datetime").getTextValue());
                                entity.setStatus(nodeList.get(i).get("status").getIntValue());
                                entity.setObject(nodeList.get(i).get("object").getTextValue());
                                entity.setObjectid(nodeList.get(i).get("objectid").getIntValue());
                                entity.setObjecttype(nodeList.get(i).get("objecttype").getIntValue());
                                entityList.add(entity);
                            }
                        }
                        msg.obj = entityList;
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    
    /**
     * 修改消息阅读标记
     */
    public void getXxYd(final Context context,final Handler handler,final int whatCode,final int msgId){
        
        // setMsgRead is keyed by msgId, not by user.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/msgCenterWebService", "http://information.webservice.app.example/", "setMsgRead" };
        final String[] properties = new String[] { "msgId", "versioncode" };
        final Object[] values = new Object[] { msgId, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // An accepted reply is parsed into a MsgCenter list exactly as in the two
                        // queries above, and that list goes to the receiver in obj.
                        List<MsgCenter> entityList = new ArrayList<MsgCenter>();
                        JsonNode nodeList = rootNode.get("list");
                        if (nodeList == null || nodeList.size() == 0) {
                            
                        } else {
                            for (int i = 0; i < nodeList.size(); i++) {
                                MsgCenter entity = new MsgCenter();
                                entity.setId(nodeList.get(i).get("id").getIntValue());
                                entity.setBt(nodeList.get(i).get("message").getTextValue());
                                entity.setSj(nodeList.get(i).get("datetime").getTextValue());
                                entity.setStatus(nodeList.get(i).get("status").getIntValue());
                                entity.setObject(nodeList.get(i).get("object").getTextValue());
                                entity.setObjectid(nodeList.get(i).get("objectid").getIntValue());
                                entity.setObjecttype(nodeList.get(i).get("objecttype").getIntValue());
                                entityList.add(entity);
                            }
                        }
                        msg.obj = entityList;
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 删除消息
     */
    public void getXxsc(final Context context,final Handler handler,final int whatCode,final int msgId){
        
        // delete takes one msgId; getQkxx sends delete1 keyed by userId instead.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/msgCenterWebService", "http://information.webservice.app.example/", "delete" };
        final String[] properties = new String[] { "msgId", "versioncode" };
        final Object[] values = new Object[] { msgId, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // resultmsg is passed on for both outcomes.
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 清空消息
     */
    public void getQkxx(final Context context,final Handler handler,final int whatCode,final int userid){
        
        // delete1 is keyed by userId, unlike delete, which takes msgId.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/msgCenterWebService", "http://information.webservice.app.example/", "delete1" };
        final String[] properties = new String[] { "userId", "versioncode" };
        final Object[] values = new Object[] { userid, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    
    /**
     * 兑换礼品
     */
    public void getDhjp(final Context context,final Handler handler,final int whatCode,final int userid, final String username, final int spid, final String xm, final String dh,final String dz){
        // exchangeGift: spid goes out as giftId, xm as name, dh as phone and dz as address.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/mallWebService", "http://finance.webservice.app.example/", "exchangeGift" };
        final String[] properties = new String[] { "userId", "username","giftId","name","phone","address", "versioncode" };
        final Object[] values = new Object[] { userid, username,spid,xm,dh,dz, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // The returned ye is stored as gold through intValue, dropping any
                        // fraction: ye 12.5 stores 12, whereas getTxsq stores a ye as money and
                        // keeps the fraction.
                        PrefUtils.getInstance(context).setGold(rootNode.get("ye").getNumberValue().intValue());
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    
    /**
     * 申请专家
     */
    public void getSqZj(final Context context, Message msg, int userid, String zsxm, String lxdh, String provincecode,
            String citycode, String districtcode, String xxdz, String xgzz, String grjj, String gzdw, String zc,
            String scly, String sclymc, String fwzz, String lb) {
        // applyExpert sends fifteen form fields plus versioncode; the two arrays stay
        // index-aligned, with zsxm at index 1 and versioncode at index 15.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/zjxxWebService", "http://information.webservice.app.example/", "applyExpert" };
        final String[] properties = new String[] {"userid","zsxm","lxdh","provincecode","citycode","districtcode","xxdz","xgzz","grjj","gzdw","zc","scly","sclymc","fwzz","lb","versioncode" };
        final Object[] values = new Object[] {userid,zsxm,lxdh,provincecode,citycode,districtcode,xxdz,xgzz,grjj,gzdw,zc,scly,sclymc,fwzz,lb,PackageUtils.getAppVersionCode(context) };
        // Only the JsonNode callback acts: it returns resultmsg and leaves msg untouched.
        WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

            @Override
            public Object callback(String result, Message msg) {

                return null;
            }

            @Override
            public Object callback(WebServiceSet webResultSet, Message msg) {

                return null;
            }

            @Override
            public Object callback(JsonNode rootDataNode, Message msg) {

                // Returns the server text as the result, whatever resultcode says, since this
                // callback does not read resultcode.
                return rootDataNode.get("resultmsg").getTextValue();
            }
        });
    }
    /**
     * 修改头像地址
     */
    public void getImageUrl(final Context context, final Handler handler,final int whatCode, final int userid, final String imageUrl) {
        // uploadIcon gets the user id as decimal text, 42 as "42", whereas the other methods send
        // it as an int.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/userWebService", "http://system.webservice.app.example/", "uploadIcon" };
        final String[] properties = new String[] { "userid", "icon","versioncode" };
        final Object[] values = new Object[] { userid + "", imageUrl,PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                // arg1 starts at -1 and becomes 1 on acceptance; obj stays null then, because the
                // result is the icon path saved to PrefUtils.
                msg.arg1 = -1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        msg.arg1 = 1;
                        // The server-returned icon replaces the stored head image URL, so on arg1
                        // 1 the receiver finds the new address in PrefUtils.
                        PrefUtils.getInstance(context).setHeadImageUrl(rootNode.get("icon").getTextValue());
                    }else{
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 金币记录
     */
    public void getJbJl(final Context context,final Handler handler,final int whatCode, final int userId){
        
        // Sends the same queryAll request as getQbXxzx but maps each element to a Question with
        // only id, datetime and message.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/msgCenterWebService", "http://information.webservice.app.example/", "queryAll" };
        final String[] properties = new String[] { "userId", "versioncode" };
        final Object[] values = new Object[] { userId, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if( rootNode.get("resultcode").getIntValue()>0){
                        // As with the message lists, an accepted reply without elements still
                        // sends arg1 1 with an empty list.
                        List<Question> entityList = new ArrayList<Question>();
                        JsonNode nodeList = rootNode.get("list");
                        if (nodeList == null || nodeList.size() == 0) {
                            
                        } else {
                            for (int i = 0; i < nodeList.size(); i++) {
                                Question entity = new Question();
                                entity.setId(nodeList.get(i).get("id").getIntValue());
                                entity.setSj(nodeList.get(i).get("datetime").getTextValue());
                                entity.setNr(nodeList.get(i).get("message").getTextValue());
                                entityList.add(entity);
                            }
                        }
                        msg.obj = entityList;
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 兑换金币记录
     */
    public void getJbDhJl(final Context context,final Handler handler,final int whatCode, final int userId, final int pageNo, final int pageSize){
        
        // queryLpdhByPage pages by pageNo and pageSize; its elements fill Question with the text
        // taken from nr rather than message.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/zhWebService", "http://finance.webservice.app.example/", "queryLpdhByPage" };
        final String[] properties = new String[] { "userid", "pageNo","pageSize", "versioncode" };
        final Object[] values = new Object[] { userId, pageNo,pageSize, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if( rootNode.get("resultcode").getIntValue()>0){
                        List<Question> entityList = new ArrayList<Question>();
                        JsonNode nodeList = rootNode.get("list");
                        if (nodeList == null || nodeList.size() == 0) {
                            
                        } else {
                            for (int i = 0; i < nodeList.size(); i++) {
                                Question entity = new Question();
                                entity.setId(nodeList.get(i).get("id").getIntValue());
                                entity.setSj(nodeList.get(i).get("datetime").getTextValue());
                                // nr is the only key that differs from getJbJl's mapping.
                                entity.setNr(nodeList.get(i).get("nr").getTextValue());
                                entityList.add(entity);
                            }
                        }
                        msg.obj = entityList;
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    
    /**
     * 抓单记录
     */
    public void getZdJl(final Context context,final Handler handler,final int whatCode, final int userId, final int pageNo, final int pageSize){
        
        // queryRobPoints pages the same way and fills Zd entries.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/zhWebService", "http://finance.webservice.app.example/", "queryRobPoints" };
        final String[] properties = new String[] { "userid", "pageNo","pageSize", "versioncode" };
        final Object[] values = new Object[] { userId, pageNo,pageSize, PackageUtils.getAppVersionCode(context) };
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if( rootNode.get("resultcode").getIntValue()>0){
                        List<Zd> entityList = new ArrayList<Zd>();
                        JsonNode nodeList = rootNode.get("list");
                        if (nodeList == null || nodeList.size() == 0) {
                            
                        } else {
                            for (int i = 0; i < nodeList.size(); i++) {
                                Zd entity = new Zd();
                                entity.setId(nodeList.get(i).get("id").getIntValue());
                                entity.setDatetime(nodeList.get(i).get("datetime").getTextValue());
                                // value is read as a double and narrowed to float, so 0.1 becomes
                                // the nearest float; getDoubleValue gives 0.0 for a value that is
                                // not numeric.
                                entity.setMoney((float)nodeList.get(i).get("value").getDoubleValue());
                                entityList.add(entity);
                            }
                        }
                        msg.obj = entityList;
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 获取所有礼品列表
     */
    public void getAllLp(final Context context,Message msg, final int currpage, final int pagesize){
        
        // getByPage on the mall service lists gifts a page at a time; currpage is sent as pageNo.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/mallWebService", "http://finance.webservice.app.example/", "getByPage" };
        final String[] properties = new String[] {"pageNo", "pageSize",	"versioncode"};
        final Object[] values = new Object[] {currpage, pagesize, PackageUtils.getAppVersionCode(context) };
        WsTool.getInstance().callForJson(context,set, properties, values, msg, new WsTool.CallbackWhenSuccess() {

            @Override
            public Object callback(String result, Message msg) {

                return null;
            }

            @Override
            public Object callback(WebServiceSet webResultSet, Message msg) {

                return null;
            }

            @Override
            public Object callback(JsonNode rootDataNode, Message msg) {
                List<Lp> entityList = new ArrayList<Lp>();
                JsonNode nodeList = rootDataNode.get("list");
                // Returns an empty list rather than null when list is missing or has no elements.
                if (nodeList == null || nodeList.size() == 0) {
                    return entityList;
                }
                for (int i = 0; i < nodeList.size(); i++) {
                    Lp entity = new Lp();
                    entity.setId(nodeList.get(i).get("id").getIntValue());
                    entity.setMc(nodeList.get(i).get("mc").getTextValue());
                    entity.setJj(nodeList.get(i).get("jj").getTextValue());
                    entity.setTplj(nodeList.get(i).get("tplj").getTextValue());
                    // price is narrowed from double to float, as value is in getZdJl.
                    entity.setPrice((float)nodeList.get(i).get("price").getDoubleValue());
                    entityList.add(entity);
                }
                return entityList;
            }
        });
    }
    
    
    /**
     * 农资评价
     */
    public void getNzpj_Ny(final Context context, final Handler handler,final int whatCode, final int score6, final int score7,final String content,final int cpid,final String cpname,final int userid,final String username,final String districtid) {
        // insert2 carries two scores, sent under their own names score6 and score7.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/evaluationWebService", "http://information.webservice.app.example/", "insert2" };
        final String[] properties = new String[] { "score6", "score7","content","objid","objname","userid","username","districtid","versioncode" };
        final Object[] values = new Object[] { score6, score7, content,cpid,cpname,userid,username,districtid, PackageUtils.getAppVersionCode(context)};
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // Same gold update as getNzpj: the returned jb replaces the stored gold.
                        PrefUtils.getInstance(context).setGold(rootNode.get("jb").getNumberValue().intValue());
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 农资评价
     */
    public void getNzpj_Hf(final Context context, final Handler handler,final int whatCode, final int score8,final String content,final int cpid,final String cpname,final int userid,final String username,final String districtid) {
        // insert3 carries the single score score8; the rest of the request matches getNzpj_Ny.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/evaluationWebService", "http://information.webservice.app.example/", "insert3" };
        final String[] properties = new String[] { "score8","content","objid","objname","userid","username","districtid","versioncode" };
        final Object[] values = new Object[] { score8, content,cpid,cpname,userid,username,districtid, PackageUtils.getAppVersionCode(context)};
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // The returned jb overwrites the stored gold, as in the other evaluation
                        // calls.
                        PrefUtils.getInstance(context).setGold(rootNode.get("jb").getNumberValue().intValue());
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 农资评价
     */
    public void getNzpj_Nj(final Context context, final Handler handler,final int whatCode, final int score9,final String content,final int cpid,final String cpname,final int userid,final String username,final String districtid) {
        // insert4 carries the single score score9; the request and reply handling otherwise match
        // getNzpj_Hf.
        final String[] set = new String[] { "http://203.0.113.10:8080/app/webservice/evaluationWebService", "http://information.webservice.app.example/", "insert4" };
        final String[] properties = new String[] { "score9","content","objid","objname","userid","username","districtid","versioncode" };
        final Object[] values = new Object[] { score9, content,cpid,cpname,userid,username,districtid, PackageUtils.getAppVersionCode(context)};
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            
            @Override
            public void run() {
                WebServiceSet webResultSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.what = whatCode;
                if (webResultSet.isSuccess()) {
                    JsonNode rootNode = webResultSet.getResultDataForJson();
                    if(rootNode.get("resultcode").getIntValue()>0){
                        // As in the other three evaluation methods, an accepted reply sets gold
                        // from jb before the handler is told.
                        PrefUtils.getInstance(context).setGold(rootNode.get("jb").getNumberValue().intValue());
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }else{
                        msg.arg1 = -1;
                        msg.obj = rootNode.get("resultmsg").getTextValue();
                    }
                } else {
                    msg.arg1 = -1;
                    msg.obj = webResultSet.getErrorMessage();
                }
                handler.sendMessage(msg);
            }
        });
    }
}
