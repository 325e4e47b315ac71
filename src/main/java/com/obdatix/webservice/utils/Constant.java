/*
 * Holds static settings for the web-service side: a lazily read site root path, the host, port and
 * project name that are joined into fixed endpoint URLs, plus namespaces, operation names and
 * assorted integer and string codes. A shared table maps four-digit operation codes to Chinese
 * page or action names. operationCode2name looks codes up in it, and getOperationCodeSelectData
 * turns it into JSON. Both reach the table through getOperationCode, so it is built on the first
 * call from either one and reused afterwards. Nothing here needs an instance; the nested classes
 * only group constants.
 */
package com.obdatix.webservice.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obdatix.common.utils.PropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constant {
	/**
	 * Used as the path segment after host and port in every UrlInWebService address, so renaming
	 * it moves all of them at once.
	 */
	public static final String PROJECT_NAME = "obdatix";

	/**
	 * Cache behind getWebBasePath. Any non-empty value assigned here is returned as is, and the
	 * property file is not read.
	 */
	public static String webBasePath;

	/**
	 * 获取网站根目录
	 * 
	 * @return
	 */
	public static String getWebBasePath() {
		// The value is looked up again while the cache is null or empty, so an empty configured
		// value causes a property read on every call.
		if (webBasePath == null || webBasePath.length() == 0) {
			// The result of the key lookup is turned into a String with toString before it is
			// cached.
			webBasePath = PropertiesUtil.readPropertiesByKey("webBasePath").toString();
		}
		return webBasePath;
	}

	public static final String SLT = "_slt";
	/**
	 * Host and port are joined into every UrlInWebService constant. Those are compile-time
	 * constants that Java copies into the classes that use them, so a change here reaches callers
	 * only once they are recompiled too.
	 */
	public static final String SERVER_IP = "203.0.113.10";
	public static final String SERVER_PORT = "8080";

	/**** 根据操作编码获取操作名称 ************/
	private static volatile HashMap<String, String> map;

	/**
	 * Codes are four-digit strings with leading zeros. "0101" finds the home page name, but "101"
	 * or a code not in the table returns null from HashMap.get.
	 */
	public static String operationCode2name(String code) {
		// Once the table exists this check skips the call, so later lookups never touch the lock
		// in getOperationCode.
		if (map == null) {
			map = getOperationCode();
		}
		return map.get(code);
	}

	/**
	 * Builds the code table once under the lock on Constant.class. The second null check stops a
	 * thread that waited on the lock from building the table again. The table is filled first and
	 * only then published, so no thread sees it half-filled. Callers get the shared instance, so a
	 * change made by one caller is seen by every later lookup.
	 */
	public static HashMap<String, String> getOperationCode() {
		if (map == null) {
			synchronized (Constant.class) {
				if (map == null) {
					// This local deliberately shares the field's name. Every put below fills the
					// local copy, and the field is written only once, at the end, as Constant.map.
					HashMap<String, String> map = new HashMap<String, String>();
					// In each code the first two digits pick a module and the last two a page or
					// step in it. For example, 0201, 0202 and 0203 are the list, detail and
					// category pages of the same module, and the 00 group holds account actions
					// such as login and register.
					map.put("0001", "登录");
					map.put("0002", "退出");
					map.put("0003", "注销");
					map.put("0004", "注册");
					map.put("0101", "首页");
					map.put("0102", "个人中心");
					map.put("0201", "知识库列表");
					map.put("0202", "知识库详细");
					map.put("0203", "知识库分类");
					map.put("0301", "交流互动列表");
					map.put("0302", "交流互动详细");
					map.put("0401", "专家问答列表");
					map.put("0402", "专家问答详细");
					map.put("0501", "帮您维权列表");
					map.put("0502", "帮您维权详细");
					map.put("0601", "企业信息列表");
					map.put("0602", "企业信息详细");
					map.put("0701", "农资店信息列表");
					map.put("0702", "农资店信息详细");
					map.put("0801", "农资产品分类");
					map.put("0802", "农资产品列表");
					map.put("0803", "农资产品详细");
					map.put("0901", "农业政策列表");
					map.put("0902", "农业政策详细");
					map.put("1001", "行业资讯列表");
					map.put("1002", "行业资讯详细");
					map.put("1101", "展会信息列表");
					map.put("1102", "展会信息详细");
					map.put("1201", "轻松一刻列表");
					map.put("1202", "轻松一刻详细");
					map.put("1301", "曝光台信息列表");
					map.put("1302", "曝光台信息详细");
					map.put("1401", "帮您贷款列表");
					map.put("1402", "帮您贷款详细");
					map.put("1501", "土肥管理");
					map.put("1601", "进销存-我要买");
					map.put("1602", "进销存-我要卖");
					map.put("1603", "进销存-我的库存");
					map.put("1701", "客服信息");
					// This is the single write to the shared field. It runs only after every entry
					// is in place.
					Constant.map = map;
				}
			}
		}
		// When the table already exists, the whole synchronized block is skipped and the field is
		// returned directly.
		return map;
	}

	/**
	 * Returns the code table as a JSON object with one "list" array. Each element holds one code
	 * and its name, and the table is built first if no earlier call has done so.
	 */
	public static String getOperationCodeSelectData() {
		if (map == null) {
			map = getOperationCode();
		}
		// The outer map exists only to give the JSON its single top-level "list" property.
		Map<String, List<Map<String, String>>> jsonMap = new HashMap<String, List<Map<String, String>>>();
		List<Map<String, String>> jsonList = new ArrayList<Map<String, String>>();
		// HashMap iteration order is not defined, so the array is not sorted by code. Callers that
		// need a fixed order must sort it themselves.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			Map<String, String> dataMap = new HashMap<String, String>();
			// The code goes under "value" and the display name under "key". For example, the entry
			// "0001" becomes {"value":"0001","key":"登录"}.
			dataMap.put("value", entry.getKey());
			dataMap.put("key", entry.getValue());
			jsonList.add(dataMap);
		}
		jsonMap.put("list", jsonList);
		// A new ObjectMapper is created on every call. Plain maps of strings need no extra
		// configuration.
		ObjectMapper objectMapper = new ObjectMapper();
		// This preset text is what gets returned when serialization throws, so callers always
		// receive a JSON object with a "list" array.
		String s = "{\"list\":[]}";
		try {
			// On success the preset value is replaced by the full JSON text.
			s = objectMapper.writeValueAsString(jsonMap);
		} catch (JsonProcessingException e) {
			// 序列化失败时返回空列表
		}
		return s;
	}

	/**
	 * Prints the JSON list so the output can be checked by hand. The declared exception cannot
	 * escape, because getOperationCodeSelectData catches it itself.
	 */
	public static void main(String[] args) throws JsonProcessingException {
		System.out.println(getOperationCodeSelectData());
	}

	// WebService返回字典

	public static final String WEBSERVICE_RESULT_CODE = "resultcode";
	/**
	 * Together with WEBSERVICE_RESULT_CODE, this names a key in web-service results, one for the
	 * result code and one for the message text.
	 */
	public static final String WEBSERVICE_RESULT_MESSAGE = "resultmsg";

	/**
	 * WebService统一引用所有的URL值
	 * 
	 */
	public class UrlInWebService {

		public static final String BUSINESS_DD = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/ddWebService";

		public static final String BUSINESS_GSXX = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/gsxxWebService";

		public static final String BUSINESS_NZCP = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/nzcpWebService";

		public static final String BUSINESS_SPXX = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/spxxWebService";

		public static final String BUSINESS_YHLY = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/yhlyWebService";

		public static final String DEALER_JXSCK = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/jxsckWebService";

		public static final String DEALER_JXSGX = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/jxsgxWebService";

		public static final String DEALER_JXSKC = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/jxskcWebService";

		public static final String DEALER_KHXXK = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/khxxkWebService";

		public static final String FINANCE_MALL = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/mallWebService";

		public static final String FINANCE_ZH = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/zhWebService";

		public static final String INFORMATION_APP = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/appWebService";

		public static final String INFORMATION_APPHOMEPAGE = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/apphomepageWebService";

		/**
		 * The service path does not always follow the constant's name. This one ends in
		 * operationWebService, INFORMATION_DX in shortMessageWebService, INFORMATION_PJXT in
		 * evaluationWebService, INFORMATION_SZZ in szzxxWebService and INFORMATION_XXZX in
		 * msgCenterWebService, so check the string rather than the name when mapping to a service.
		 */
		public static final String INFORMATION_CZJL = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/operationWebService";

		public static final String INFORMATION_DX = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/shortMessageWebService";

		public static final String INFORMATION_PJXT = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/evaluationWebService";

		public static final String INFORMATION_QYXX = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/qyxxWebService";

		public static final String INFORMATION_SZZ = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/szzxxWebService";

		public static final String INFORMATION_TEST = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/testWebService";

		public static final String INFORMATION_TFBG = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/tfbgWebService";

		public static final String INFORMATION_TWHD = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/twhdWebService";

		public static final String INFORMATION_WZ = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/wzWebService";

		public static final String INFORMATION_XXZX = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/msgCenterWebService";

		public static final String INFORMATION_ZJFL = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/zjflWebService";

		public static final String INFORMATION_ZJWD = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/zjwdWebService";

		public static final String INFORMATION_ZJXX = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/zjxxWebService";

		public static final String SYSTEM_PUBDATA = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/pubdataWebService";

		public static final String SYSTEM_USER = "http://" + Constant.SERVER_IP + ":" + Constant.SERVER_PORT + "/" + Constant.PROJECT_NAME + "/webservice/userWebService";

	}

	/**
	 * WebService异常代码
	 * 
	 */
	public class WebserviceErrorCode {
		/** 认证失败 */
		public static final String SIGN_INVALID = "1";
		/** 网络错误 */
		public static final String RESPONSE_ERROR = "2";
		/** 请求参数错误 */
		public static final String REQUEST_ERROR_PARAMETER = "3";
		/** 返回数据为空 */
		public static final String REQUEST_ERROR_NOLIST = "4";
	}

	/**
	 * WebService统一引用所有的NAMESPACE值
	 * 
	 */
	public class NamespaceInWebService {
		/**
		 * The prefixes BUSINESS, DEALER, FINANCE, INFORMATION and SYSTEM match the URL groups in
		 * UrlInWebService. Every value ends with a slash, which stays part of the namespace
		 * string.
		 */
		public static final String BUSINESS = "http://business.webservice.agrisupply.example/";
		public static final String DEALER = "http://dealer.webservice.agrisupply.example/";
		public static final String FINANCE = "http://finance.webservice.agrisupply.example/";
		public static final String INFORMATION = "http://information.webservice.agrisupply.example/";
		public static final String SYSTEM = "http://system.webservice.agrisupply.example/";
	}

	/**
	 * WebService统一引用所有的接口名
	 * 
	 */
	public class MethodInWebService {
		/**
		 * The string value, not the field name, is the operation name that is sent. For several
		 * fields the two differ: QUERYID is "queryid", REGISTERSIMPLE is "registeredSimple",
		 * QUERYSQTXBYPAGE is "queryTxsqByPage", and QUERYZJWD is "getZjwdTwByPage".
		 */
		public static final String PROVINCES = "provinces";
		public static final String CITY = "city";
		public static final String DISTRICT = "district";
		public static final String LOGIN = "login";
		public static final String SIGNIN = "signIn";
		public static final String TEST = "test";
		public static final String ADDBNWQ = "addBnwq";
		public static final String QUERYTFBGBYCOUNTRY = "queryTfbgByCountry";
		public static final String QUERYBNDK = "queryBndk";
		public static final String QUERYBNWQ = "queryBnwq";
		public static final String QUERYLPDHBYPAGE = "queryLpdhByPage";
		public static final String INSERTHD = "insertHD";
		public static final String GETHDJLBYUSERIDANDPAGE = "getHdjlByUserIdAndPage";
		public static final String GETHDJLNOANSWERSBYPAGE = "getHdjlNoAnswersByPage";
		public static final String GETHDJLBYPAGEORDERBYANSWERCOUNT = "getHdjlByPageOrderByAnswerCount";
		public static final String GETHDJLONETOONE = "getHdjlOneToOne";
		public static final String GETNZCPGG = "getNzcpGg";
		public static final String QUERYSPFL = "querySpfl";
		public static final String QUERYSPBYIDS = "querySpByIds";
		public static final String QUERYSPBYSPFL = "querySpBySpfl";
		public static final String GETQYXXIDSBYSPID = "getQyxxIdsBySpId";
		public static final String GETQYXXBYIDS = "getQyxxByIds";
		public static final String QUERYSPBYID = "querySpById";
		public static final String QUERYSZZXXBYCOUNTRY = "querySzzxxByCountry";
		public static final String GETQYXXBYID = "getQyxxById";
		public static final String GETQYXXBYPAGE = "getQyxxByPage";
		public static final String GETQYXXBYPAGEBYQYLB = "getQyxxByPageByQylb";
		public static final String QUERYZHXX = "queryZhxx";
		public static final String INSERTTW = "insertTW";
		public static final String INSERTZW = "insertZW";
		/**
		 * DELETE, GETBYPAGE and INSERT with their numbered variants are generic names. Which
		 * operation each one reaches depends on the URL and namespace it is used with.
		 */
		public static final String DELETE = "delete";
		public static final String DELETE1 = "delete1";
		public static final String GETBYPAGE = "getByPage";
		public static final String GETBYPAGE1 = "getByPage1";
		public static final String GETBYPAGE2 = "getByPage2";
		public static final String GETBYPAGE3 = "getByPage3";
		public static final String GETBYPAGE4 = "getByPage4";
		public static final String GETBYPAGE5 = "getByPage5";
		public static final String GETALLZJFL = "getAllZjfl";
		public static final String GETZJXXBYID = "getZjxxById";
		public static final String GETZJXXBYZJFL = "getZjxxByZjfl";
		public static final String QUERYYHLYBYPAGE = "queryYhlyByPage";
		public static final String QUERYYHLYBYID = "queryYhlyById";
		public static final String INSERTYHLY = "insertYhly";
		public static final String QUERYZSK = "queryZsk";
		public static final String QUERYZSKBYZSKFL = "queryZskByZskfl";
		public static final String QUERYZSKFL = "queryZskfl";
		public static final String QUERYSPBYPAGE = "querySpByPage";
		public static final String QUERYZDSP = "queryZdsp";
		public static final String GETZBJXSBYCOUNTRY = "getZbjxsByCountry";
		public static final String VERIFYSUBJXS = "verifySubjxs";
		public static final String QUERYBYPAGEJXSCK = "queryByPageJxsck";
		public static final String QUERYJXSGXBYSUBUSERID = "queryJxsgxBySubUserid";
		public static final String INSERTJXSCKLS = "insertJxsckLs";
		/**
		 * This operation name is used to search retail information.
		 */
		public static final String GETLSXXBYPAGE = "getLsxxByPage";// 搜索零售信息
		public static final String INSERTJXSCKPL = "insertJxsckPl";

		public static final String GETJXSKCBYPAGE = "getJxskcByPage";
		public static final String INSERTJXSGX = "insertJxsgx";
		public static final String QUERYJXSGXBYUSERID = "queryJxsgxByUserid";
		public static final String DELETEJXSGX = "deleteJxsgx";
		public static final String UPDATEJXSGX = "updateJxsgx";
		public static final String GETJXSBYPAGEANDCOUNTRY = "getJxsByPageAndCountry";
		public static final String GETZJXXBYPAGE = "getZjxxByPage";
		public static final String QUERYVIEW = "queryView";
		public static final String QUERYVIEWBYKEYWORD = "queryViewByKeyWord";
		public static final String QUERYID = "queryid";
		public static final String QUERYCAPTCHA = "queryCaptcha";
		public static final String REGISTERED = "registered";
		public static final String RESETPASSWORD = "resetPassword";
		public static final String QUERYUNREAD = "queryUnread";
		public static final String QUERYALL = "queryAll";
		public static final String SETMSGREAD = "setMsgRead";
		public static final String CHANGEPASSWORD = "changePassword";
		public static final String DELETEKHXXK = "deleteKhxxk";
		public static final String INSERTKHXXK = "insertKhxxk";
		public static final String QUERYKHXXKBYUSERID = "queryKhxxkByUserid";
		public static final String UPDATEKHXXK = "updateKhxxk";
		public static final String ROBPOINTS = "robPoints";
		public static final String QUERYROBPOINTS = "queryRobPoints";
		public static final String EXCHANGEGIFT = "exchangeGift";
		public static final String FINISHUSERINFO = "finishUserInfo";
		public static final String GETNZCPFL = "getNzcpfl";
		public static final String GETNZCPBYPAGEANDFL = "getNzcpByPageAndFl";
		public static final String GETNZCPBYPAGEANDFIRSTFL = "getNzcpByPageAndFirstFl";
		public static final String GETNZCPBYID = "getNzcpById";
		public static final String CHANGEUSERINFO = "changeUserInfo";
		public static final String APPLYEXPERT = "applyExpert";
		public static final String PAYOFFLINE = "payOffline";
		public static final String ADDTWHD = "addTwhd";

		public static final String QUERYDISTRICTLEVELDEALERS = "queryDistrictLevelDealers";
		public static final String QUERYDISTRICTLEVELDEALERSBYPAGE = "queryDistrictLevelDealersByPage";
		public static final String QUERYDISTRICTLEVELDEALERSBYDISTRICT = "queryDistrictLevelDealersByDistrict";
		public static final String UPDATEDISTRICT = "updateDistrict";
		public static final String QUERYCZSQBYPAGE = "queryCzsqByPage";
		public static final String UPDATENICKNAME = "updateNickName";
		public static final String UPLOADICON = "uploadIcon";
		public static final String UPDATECID = "updateCid";
		public static final String ABOUT = "about";
		public static final String CONTACT = "contact";
		public static final String QUERYSQTXBYPAGE = "queryTxsqByPage";
		public static final String TXSQ = "txsq";
		public static final String CZSQ = "czsq";
		public static final String QUERYBGT = "queryBgt";
		public static final String QUERYEVALUATIONBYID = "queryEvaluationById";

		public static final String REGISTERNEW = "registerNew";
		/**
		 * The value begins with "registered", not "register". Matching is on the exact string, so
		 * keep it as it is.
		 */
		public static final String REGISTERSIMPLE = "registeredSimple";
		/**
		 * This value is all lower case, unlike most names in this class.
		 */
		public static final String REGISTEREDBYYQM = "registeredbyyqm";
		public static final String INSERT = "insert";// 插入信息
		public static final String INSERT1 = "insert1";
		public static final String INSERT2 = "insert2";
		public static final String INSERT3 = "insert3";
		
		public static final String INSERT4 = "insert4";

		public static final String INSERT5 = "insert5";

		/**
		 * All lower case like the value above. The exact string must match the operation name, so
		 * case matters.
		 */
		public static final String CHECKVERSION = "checkversion";
		
		/**
		 * The field names say "query", but both values begin with "getZjwdTw".
		 */
		public static final String QUERYZJWDANDKEYWORD = "getZjwdTwByPageAndKeyword";
		public static final String QUERYZJWD = "getZjwdTwByPage";
		
		public static final String QUERYEASILY = "queryeasily";
		public static final String QUERYINDUSTRY = "queryIndustry";
		public static final String QUERYAGRICULTURAL = "queryagricultural";
		public static final String QUERYDEALERHOMEPAGE = "queryDealerHomepage";
		public static final String QUERYFARMERHOMEPAGE = "queryFarmerHomepage";
		public static final String APPSUPERBYUSERID = "appSuperByUserid";
	
	}

	/**
	 * Three send modes numbered from 0: no prompt, prompt at once, and prompt at a set time.
	 */
	public class MessageSendType {
		public static final int BTS = 0;// 不提示
		public static final int LJTS = 1;// 立即提示
		public static final int DSTS = 2;// 定时提示
	};

	/**
	 * Object types are numbered from 1 to 7 with no 0, so 0 does not stand for any of them.
	 */
	public class MessageObjType {
		public static final int GD = 1;// 能源动态
		public static final int NYZC = 2;// 农业政策
		public static final int ZFJ = 3;// 助农服务（政府端信息）
		public static final int ZHXX = 4;// 助农服务（展会信息）
		public static final int ZSK = 5;// 知识库
		public static final int JXS = 6;// 经销商
		public static final int HDJL = 7;// 交流互动
	};

	/**
	 * Three distinct integer kinds, numbered from 1.
	 */
	public static final int ZJWD_TW = 1;
	public static final int ZJWD_HD = 2;
	public static final int ZJWD_ZW = 3;

	public static final int ROLE_XJJXS_ID = 2; // 下级经销商id
	
	//用于加密
	public static final String MD5_KEY = "YOUR_MD5_KEY";
	//用于检验爱农集团推送的签名
	public static final String CHINAECPAY_MD5_KEY = "YOUR_CHINAECPAY_MD5_KEY"; 	

	/**
	 * These are boxed Integer values, not int constants. So they are not compile-time constants
	 * and cannot serve as switch case labels.
	 */
	public static final Integer JXSGX_STATUS_DSH = 1;
	public static final Integer JXSGX_STATUS_TY = 2;
	public static final Integer JXSGX_STATUS_BTY = 3;

	// 经销商出库类别
	public static final Integer JXSCK_LB_PL = 1;
	/**
	 * Pairs with JXSCK_LB_PL = 1. The suffixes PL and LS match the operation names insertJxsckPl
	 * and insertJxsckLs in MethodInWebService.
	 */
	public static final Integer JXSCK_LB_LS = 2;
}
