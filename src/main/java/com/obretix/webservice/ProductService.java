/*
 * Wraps remote web service operations for product categories, product lists and details, offline
 * payment, farm-supply items, ads, evaluations and articles, and turns each JSON reply into entity
 * objects or lists. Every method builds three arrays: an endpoint, namespace and operation triple,
 * the parameter names, and the matching values, which always end with the app version code. Most
 * methods pass these to WsTool.callForJson with the caller's Message and an anonymous
 * CallbackWhenSuccess whose JsonNode overload does the parsing and returns the result. The four
 * Handler-taking methods instead run the call on a cached thread pool, check resultcode, and post
 * one Message with arg1 set to 1 on success or -1 on failure. The class has no fields, so calls
 * share no state and can be made in any order.
 */
package com.obretix.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;

import com.obretix.entity.ImageData;
import com.obretix.entity.Pjxt;
import com.obretix.entity.Sp;
import com.obretix.entity.Spfl;
import com.obretix.entity.WebServiceSet;
import com.obretix.entity.Wz;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;

/**
 * 商品服务功能操作类<br/>
 * 包含类别、列表、详情、评价等操作的网络接口方法
 */
public class ProductService
{
	/**
	 * 以二级分类的形式查询商品类型信息
	 */
	public void querySpfl2(final Context context, Message msg, int pagenumber, int pagesize, int lastid)
	{
		// The array holds the service endpoint, the namespace and the operation name, in that
		// order, and every method here builds the same three-part shape.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/spxxWebService",
				"http://business.webservice.app.example/", "querySpfl"};
		// Names and values are paired by position: pageNo goes with pagenumber, pageSize with
		// pagesize and versioncode with the app version code. Adding or reordering a parameter
		// means changing both arrays at the same index.
		final String[] properties = {"pageNo", "pageSize", "versioncode"};
		final Object[] values = {pagenumber, pagesize, PackageUtils.getAppVersionCode(context)};

		// Nothing is returned to the caller of querySpfl2. The JSON callback below builds the list
		// and returns it to WsTool, which also receives the caller's msg, so how the list reaches
		// the receiver is decided inside WsTool.
		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			// This overload and the String overload both return null, so only the JsonNode
			// overload yields a result for this request.
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				// In Jackson's tree model get returns null for an absent key, and the check below
				// turns that case into an empty list rather than an error.
				JsonNode nodeList = jNode.get("list");
				List<Spfl> spflList = new ArrayList<Spfl>();
				// A missing or empty list yields an empty ArrayList, never null, so whoever
				// receives the result can iterate it without a null check.
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Spfl item = new Spfl();
						// Each element is expected to carry id, mc, jj and tplj. getTextValue
						// gives null for a non-text value and getIntValue gives 0 for a
						// non-numeric one.
						item.setF_id(nodeList.get(i).get("id").getIntValue());
						item.setF_mc(nodeList.get(i).get("mc").getTextValue());
						item.setF_jj(nodeList.get(i).get("jj").getTextValue());
						item.setF_tplj(nodeList.get(i).get("tplj").getTextValue());
						spflList.add(item);
					}
				}
				// Items are appended by index, so the returned list keeps the server's array
				// order.
				return spflList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}

		});
	}

	/**
	 * 根据二级id显示相关分类下的所有商品
	 */
	public void querySpBySpfl(final Context context, final Handler handler, final int whatCode, final int fl_id, final int pagenumber, final int pagesize, int lastid)
	{
		// Same product service as querySpfl2 but the querySpBySpfl operation, filtered by the
		// category id sent as flid.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/spxxWebService",
				"http://business.webservice.app.example/", "querySpBySpfl"};
		final String[] properties = {"flid", "pageNo", "pageSize", "versioncode"};
		final Object[] values = {fl_id, pagenumber, pagesize, PackageUtils.getAppVersionCode(context)};

		// The request runs on a pooled background thread, so this method returns at once and the
		// outcome arrives later as a Message handled on the Handler's own thread.
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				// callWebServiceForJson runs synchronously inside the worker, so it blocks only
				// this pool thread and not the caller.
				WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);

				// Message.obtain reuses a Message from Android's global pool instead of allocating
				// a new one.
				Message msg = Message.obtain();
				// arg1 starts at 1 for success and is set to -1 on either failure path below, so a
				// receiver should test arg1 before casting obj.
				msg.arg1 = 1;
				msg.what = whatCode;

				// Two failure levels are handled: the call itself failing, reported by isSuccess,
				// and the service refusing, reported by resultcode.
				if (webServiceSet.isSuccess())
				{
					JsonNode jNode = webServiceSet.getResultDataForJson();
					// Only a positive resultcode counts as success. For example, 1 leads to
					// parsing the list, while 0 or -1 sends the resultmsg text instead.
					if (jNode.get("resultcode").getIntValue() > 0)
					{
						// On success obj becomes a List of Sp, which is empty when list is absent
						// or has no items.
						JsonNode nodeList = webServiceSet.getResultDataForJson().get("list");
						List<Sp> spList = new ArrayList<Sp>();
						if (nodeList != null && nodeList.size() > 0)
						{
							for (int i = 0; i < nodeList.size(); i++)
							{
								Sp item = new Sp();
								item.setId(nodeList.get(i).get("id").getIntValue());
								item.setMc(nodeList.get(i).get("mc").getTextValue());
								item.setGg(nodeList.get(i).get("gg").getTextValue());
								item.setJhl(nodeList.get(i).get("jhl").getTextValue());
								// The price unit is read from the dw key and stored as jgdw.
								item.setJgdw(nodeList.get(i).get("dw").getTextValue());
								item.setTp1(nodeList.get(i).get("tp1").getTextValue());
								// zl and dj are read as generic numbers and narrowed to float, so
								// a value such as 12.3456789 becomes about 12.345679. Both keys
								// are expected to hold JSON numbers, because the Number is used
								// without a null check.
								item.setZl(nodeList.get(i).get("zl").getNumberValue().floatValue());
								item.setDj(nodeList.get(i).get("dj").getNumberValue().floatValue());
								// The sales count is read from the ycssl key into hasSaleCount.
								item.setHasSaleCount(nodeList.get(i).get("ycssl").getIntValue());
								spList.add(item);
							}
						}
						msg.obj = spList;
					}
					else
					{
						// On a service-level refusal obj is the server's resultmsg String, so the
						// type of obj differs between the success and failure cases.
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				}
				else
				{
					msg.arg1 = -1;
					// When the call itself fails, obj carries WsTool's error message rather than
					// any server text.
					msg.obj = webServiceSet.getErrorMessage();
				}

				// Exactly one message is sent per request, whichever branch ran, and what equals
				// the caller's whatCode so one Handler can tell several requests apart.
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * 根据商品id查看商品详情
	 */
	public void querySpById(final Context context, final Handler handler, final int whatCode, final int id)
	{
		// 根据商品id查看商品详情
		final String[] set = {"http://203.0.113.10:8080/app/webservice/spxxWebService",
				"http://business.webservice.app.example/", "querySpById"};
		final String[] properties = {"spid", "versioncode"};
		// The product id is sent as spid, and the reply is expected to hold the product fields at
		// its top level beside resultcode, not inside a list.
		final Object[] values = {id, PackageUtils.getAppVersionCode(context)};

		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				// Uses the same synchronous call and the same arg1 and what protocol as
				// querySpBySpfl.
				WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);

				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;

				if (webServiceSet.isSuccess())
				{
					JsonNode jNode = webServiceSet.getResultDataForJson();
					if (jNode.get("resultcode").getIntValue() > 0)
					{
						Sp item = new Sp();
						// Unlike the list queries, the detail reply also fills bm, pp, cptd and
						// all five pictures tp1 to tp5.
						item.setId(jNode.get("id").getIntValue());
						item.setMc(jNode.get("mc").getTextValue());
						item.setGg(jNode.get("gg").getTextValue());
						item.setBm(jNode.get("bm").getTextValue());
						item.setPp(jNode.get("pp").getTextValue());
						item.setJhl(jNode.get("jhl").getTextValue());
						item.setJgdw(jNode.get("dw").getTextValue());
						item.setCptd(jNode.get("cptd").getTextValue());
						item.setTp1(jNode.get("tp1").getTextValue());
						item.setTp2(jNode.get("tp2").getTextValue());
						item.setTp3(jNode.get("tp3").getTextValue());
						item.setTp4(jNode.get("tp4").getTextValue());
						item.setTp5(jNode.get("tp5").getTextValue());
						// Weight and price are narrowed to float in the same way as in the list
						// queries.
						item.setZl(jNode.get("zl").getNumberValue().floatValue());
						item.setDj(jNode.get("dj").getNumberValue().floatValue());
						// On success obj is a single Sp rather than a List, so a receiver that
						// shares one Handler across these methods must route by what before
						// casting.
						msg.obj = item;
					}
					else
					{
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				}
				else
				{
					msg.arg1 = -1;
					msg.obj = webServiceSet.getErrorMessage();
				}

				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * 批量根据商品id查询商品信息对象
	 */
	public void getSpInfoByIds(final Context context, final Handler handler, final int whatCode, final String splist)
	{
		final String[] set = {"http://203.0.113.10:8080/app/webservice/spxxWebService",
				"http://business.webservice.app.example/", "querySpByIds"};
		final String[] properties = {"ids", "versioncode"};
		// The ids travel as a single String parameter and splist is passed through unchanged, so
		// its format is whatever the querySpByIds operation accepts.
		final Object[] values = {splist, PackageUtils.getAppVersionCode(context)};

		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				// Same worker pattern as querySpBySpfl: a blocking call on a pool thread, followed
				// by exactly one Message to the Handler.
				WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);

				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;

				if (webServiceSet.isSuccess())
				{
					JsonNode jNode = webServiceSet.getResultDataForJson();

					// A positive resultcode leads to parsing that matches querySpBySpfl, so each
					// Sp gets the same nine fields.
					if (jNode.get("resultcode").getIntValue() > 0)
					{
						JsonNode nodeList = webServiceSet.getResultDataForJson().get("list");
						List<Sp> spList = new ArrayList<Sp>();
						if (nodeList != null && nodeList.size() > 0)
						{
							for (int i = 0; i < nodeList.size(); i++)
							{
								Sp item = new Sp();
								item.setId(nodeList.get(i).get("id").getIntValue());
								item.setMc(nodeList.get(i).get("mc").getTextValue());
								item.setGg(nodeList.get(i).get("gg").getTextValue());
								item.setJhl(nodeList.get(i).get("jhl").getTextValue());
								item.setJgdw(nodeList.get(i).get("dw").getTextValue());
								item.setTp1(nodeList.get(i).get("tp1").getTextValue());
								item.setZl(nodeList.get(i).get("zl").getNumberValue().floatValue());
								item.setDj(nodeList.get(i).get("dj").getNumberValue().floatValue());
								item.setHasSaleCount(nodeList.get(i).get("ycssl").getIntValue());
								spList.add(item);
							}
						}

						// obj is a List of Sp in the reply's order; an absent or empty list still
						// yields an empty List.
						msg.obj = spList;
					}
					else
					{
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				}
				else
				{
					msg.arg1 = -1;
					msg.obj = webServiceSet.getErrorMessage();
				}

				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * 线下支付
	 */
	public void payOffline(final Context context, final Handler handler, final int whatCode, final int userid, final String shrxm, final String spxx, final String shrdh, final String shrdz)
	{
		// The only method here that targets the order service; it sends userid, shrxm, spxx, shrdh
		// and shrdz exactly as given.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/ddWebService",
				"http://business.webservice.app.example/", "payOffline"};
		final String[] properties = {"userid", "shrxm", "spxx", "shrdh", "shrdz", "versioncode"};
		// The values follow the properties array in order, with the version code last, matching
		// every other method.
		final Object[] values = {userid, shrxm, spxx, shrdh, shrdz, PackageUtils.getAppVersionCode(context)};

		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				WebServiceSet webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);

				Message msg = Message.obtain();
				msg.arg1 = 1;
				msg.what = whatCode;

				if (webServiceSet.isSuccess())
				{
					JsonNode jNode = webServiceSet.getResultDataForJson();

					// The outcome is decided by resultcode alone, since this operation returns no
					// list or entity to parse.
					if (jNode.get("resultcode").getIntValue() > 0)
					{
						// Both branches send the resultmsg text, so the receiver can tell success
						// from refusal only by arg1 (1 or -1), not by the contents or type of obj.
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
					else
					{
						msg.arg1 = -1;
						msg.obj = jNode.get("resultmsg").getTextValue();
					}
				}
				else
				{
					msg.arg1 = -1;
					msg.obj = webServiceSet.getErrorMessage();
				}

				// As in the other Handler-based methods, one Message is posted per call.
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * 查询一级农资产品分类信息
	 */
	public void queryTopNzfl(final Context context, Message msg)
	{
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "getNzcpfl"};
		final String[] properties = {"pid", "versioncode"};
		// A fixed pid of 0 is sent to getNzcpfl, while querySecondNzfl sends a chosen parent id to
		// the same operation, so the two differ only in that value.
		final Object[] values = {0, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				JsonNode nodeList = jNode.get("list");
				List<Spfl> spflList = new ArrayList<Spfl>();
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Spfl item = new Spfl();
						// Unlike querySpfl2, these category items carry sfqt and no jj field.
						item.setF_id(nodeList.get(i).get("id").getIntValue());
						item.setF_mc(nodeList.get(i).get("mc").getTextValue());
						item.setF_tplj(nodeList.get(i).get("tplj").getTextValue());
						// sfqt is read with getBooleanValue, which in Jackson gives false for any
						// node that is not a JSON boolean.
						item.setSfqt(nodeList.get(i).get("sfqt").getBooleanValue());
						spflList.add(item);
					}
				}
				return spflList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}


	/**
	 * 查询二级农资分类列表
	 */
	public void querySecondNzfl(final Context context, Message msg, int topNzflId)
	{
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "getNzcpfl"};
		final String[] properties = {"pid", "versioncode"};
		// For example, a topNzflId of 12 sends pid 12, and the reply is parsed into the same four
		// fields as queryTopNzfl.
		final Object[] values = {topNzflId, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				JsonNode nodeList = jNode.get("list");
				List<Spfl> spflList = new ArrayList<Spfl>();
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Spfl item = new Spfl();
						item.setF_id(nodeList.get(i).get("id").getIntValue());
						item.setF_mc(nodeList.get(i).get("mc").getTextValue());
						item.setF_tplj(nodeList.get(i).get("tplj").getTextValue());
						item.setSfqt(nodeList.get(i).get("sfqt").getBooleanValue());
						spflList.add(item);
					}
				}
				return spflList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 分页查询农资列表
	 */
	public void queryNzcpList(final Context context, Message msg, int pageNo, int pageSize, int nzflId /* 分类id */)
	{
		// This overload takes a category id and calls getNzcpByPageAndFl, the same operation and
		// parameters as queryNzcpFl2List, which reads more fields per item.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "getNzcpByPageAndFl"};
		final String[] properties = {"nzcpflid", "pageNo", "pageSize", "versioncode"};
		// The send order differs from the signature: nzflId goes first as nzcpflid, then pageNo
		// and pageSize.
		final Object[] values = {nzflId, pageNo, pageSize, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				JsonNode nodeList = jNode.get("list");
				List<Sp> entityList = new ArrayList<Sp>();
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Sp item = new Sp();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setMc(nodeList.get(i).get("mc").getTextValue());
						// The jj key is stored into cptd and the tp6 picture into tp1, so a screen
						// reading tp1 shows the tp6 image for these items.
						item.setCptd(nodeList.get(i).get("jj").getTextValue());
						item.setTp1(nodeList.get(i).get("tp6").getTextValue());
						entityList.add(item);
					}
				}
				return entityList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 根据id查看农资详情
	 */
	public void queryNzById(final Context context, Message msg, int id)
	{
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "getNzcpById"};
		final String[] properties = {"id", "versioncode"};
		// The item id is sent under the plain name id, and the detail fields come back at the top
		// level of the reply.
		final Object[] values = {id, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				Sp entity = new Sp();
				// Every key read here is dereferenced straight from get, so each is expected to be
				// present in the reply.
				entity.setId(jNode.get("id").getIntValue());
				entity.setMc(jNode.get("mc").getTextValue());
				entity.setCptd(jNode.get("jj").getTextValue());
				entity.setXxjs(jNode.get("xxjs").getTextValue());
				entity.setTp1(jNode.get("tp1").getTextValue());
				entity.setDh(jNode.get("lxdh").getTextValue());
				// score is read with getDoubleValue and cast to float; Jackson returns 0.0 for a
				// non-numeric node such as JSON null, so such an average becomes 0.
				entity.setAvgscore((float) jNode.get("score").getDoubleValue());
				entity.setEvaluationCount(jNode.get("pjjls").getIntValue());
				// The fl1code value is stored as the item's type.
				entity.setType(jNode.get("fl1code").getIntValue());
				// The nine per-criterion averages use getNumberValue with no null check, unlike
				// the evaluation entries below, so each is expected to be a JSON number.
				entity.setScoreone(jNode.get("scoreone").getNumberValue().floatValue());
				entity.setScoretwo(jNode.get("scoretwo").getNumberValue().floatValue());
				entity.setScorethree(jNode.get("scorethree").getNumberValue().floatValue());
				entity.setScorefour(jNode.get("scorefour").getNumberValue().floatValue());
				entity.setScorefive(jNode.get("scorefive").getNumberValue().floatValue());
				entity.setScore6(jNode.get("score6").getNumberValue().floatValue());
				entity.setScore7(jNode.get("score7").getNumberValue().floatValue());
				entity.setScore8(jNode.get("score8").getNumberValue().floatValue());
				entity.setScore9(jNode.get("score9").getNumberValue().floatValue());
				entity.setSdbh(jNode.get("sdbh").getTextValue());
				entity.setPzly(jNode.get("pzly").getTextValue());
				entity.setZycf(jNode.get("zycf").getTextValue());
				entity.setHxs(jNode.get("hxs").getTextValue());
				entity.setDx(jNode.get("dx").getTextValue());
				entity.setFl2name(jNode.get("fl2name").getTextValue());
				entity.setBjdp(jNode.get("bjdp").getTextValue());
				entity.setQyIds(jNode.get("qyids").getTextValue());
				entity.setXxjsUrl(jNode.get("xxjsUrl").getTextValue());

				// 评价列表
				JsonNode nodeList = jNode.get("pjlist");
				// The evaluation list is created and handed to the entity before the loop, and
				// nothing is attached when pjlist is absent or empty.
				List<Pjxt> list = new ArrayList<Pjxt>();
				entity.setListpjxt(list);
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Pjxt item = new Pjxt();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setPjnr(nodeList.get(i).get("content").getTextValue());
						item.setPjsj(nodeList.get(i).get("datetime").getTextValue());
						item.setXm(nodeList.get(i).get("username").getTextValue());

						item.setProvinceName(nodeList.get(i).get("provinceName").getTextValue());
						item.setCityName(nodeList.get(i).get("cityName").getTextValue());
						item.setDistrictName(nodeList.get(i).get("districtName").getTextValue());
						item.setHeadImageUrl(nodeList.get(i).get("icon").getTextValue());

						// A JSON null or non-numeric score has no Number, so the rating falls back
						// to 0; for example, 4.5 is stored as 4.5f and null as 0f.
						if (nodeList.get(i).get("score").getNumberValue() != null)
						{
							item.setPjdf(nodeList.get(i).get("score").getNumberValue().floatValue());
						}
						else
						{
							item.setPjdf(0f);
						}

						// The five sub-scores follow the same null-to-zero rule, each checked on
						// its own so that one null does not affect the others.
						if (nodeList.get(i).get("scoreone").getNumberValue() != null)
						{
							item.setScoreone(nodeList.get(i).get("scoreone").getNumberValue().floatValue());
						}
						else
						{
							item.setScoreone(0f);
						}

						if (nodeList.get(i).get("scoretwo").getNumberValue() != null)
						{
							item.setScoretwo(nodeList.get(i).get("scoretwo").getNumberValue().floatValue());
						}
						else
						{
							item.setScoretwo(0f);
						}

						if (nodeList.get(i).get("scorethree").getNumberValue() != null)
						{
							item.setScorethree(nodeList.get(i).get("scorethree").getNumberValue().floatValue());
						}
						else
						{
							item.setScorethree(0f);
						}

						if (nodeList.get(i).get("scorefour").getNumberValue() != null)
						{
							item.setScorefour(nodeList.get(i).get("scorefour").getNumberValue().floatValue());
						}
						else
						{
							item.setScorefour(0f);
						}

						if (nodeList.get(i).get("scorefive").getNumberValue() != null)
						{
							item.setScorefive(nodeList.get(i).get("scorefive").getNumberValue().floatValue());
						}
						else
						{
							item.setScorefive(0f);
						}

						list.add(item);
					}
				}

				// The single Sp is returned, not a list, with its evaluations attached.
				return entity;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 分页查询商品信息列表
	 */
	public void queryNzcpList(final Context context, Message msg, final int pageno, int pagesize)
	{
		// This overload has no category argument and calls querySpByPage with paging values only;
		// querySpByPage is also what querySsNzcpList calls, adding a keyword.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "querySpByPage"};
		final String[] properties = {"pageNo", "pageSize", "versioncode"};
		final Object[] values = {pageno, pagesize, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<Sp> entityList = new ArrayList<Sp>();
				JsonNode nodeList = jNode.get("list");
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Sp item = new Sp();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setMc(nodeList.get(i).get("mc").getTextValue());
						item.setCptd(nodeList.get(i).get("jj").getTextValue());
						item.setTp1(nodeList.get(i).get("tp6").getTextValue());
						// Unlike the category-filtered overload of the same name, these items also
						// carry sdbh, pzly, zycf, hxs, dx, type, the average score, fl2name and
						// xxjsUrl.
						item.setSdbh(nodeList.get(i).get("sdbh").getTextValue());
						item.setPzly(nodeList.get(i).get("pzly").getTextValue());
						item.setZycf(nodeList.get(i).get("zycf").getTextValue());
						item.setHxs(nodeList.get(i).get("hxs").getTextValue());
						item.setDx(nodeList.get(i).get("dx").getTextValue());
						item.setType(nodeList.get(i).get("fl1code").getIntValue());
						// A JSON null or non-numeric score has no Number and is stored as an
						// average of 0.
						if (nodeList.get(i).get("score").getNumberValue() != null){
							item.setAvgscore(nodeList.get(i).get("score").getNumberValue().floatValue());
						}else {
							item.setAvgscore(0f);
						}
						item.setFl2name(nodeList.get(i).get("fl2name").getTextValue());
						item.setXxjsUrl(nodeList.get(i).get("xxjsUrl").getTextValue());
						entityList.add(item);
					}
				}
				return entityList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 获取农资广告列表
	 */
	public void queryAds(final Context context, Message msg)
	{
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "getNzcpGg"};
		// Only the version code is sent, and the ads come back under list_tp rather than list.
		final String[] properties = {"versioncode"};
		final Object[] values = {PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<ImageData> slideImageList = new ArrayList<ImageData>();
				JsonNode list_tp = jNode.get("list_tp");
				if (list_tp != null && list_tp.size() > 0)
				{
					for (int i = 0; i < list_tp.size(); i++)
					{
						ImageData tmp;
						// Entries that are null or lack tplj are skipped, so the result can be
						// shorter than list_tp; for example, three entries with one missing tplj
						// give two ImageData.
						if (list_tp.get(i) != null && list_tp.get(i).get("tplj") != null)
						{
							tmp = new ImageData();
							tmp.setUrl(list_tp.get(i).get("tplj").getTextValue());
							// The other keys, bt, targetlb, targetid and fl2, are read without
							// checks, so they are expected on every entry that has tplj.
							tmp.setTitle(list_tp.get(i).get("bt").getTextValue());

							tmp.setTargetlb(list_tp.get(i).get("targetlb").getTextValue());
							// targetid and fl2 become the image's target id and target category;
							// getIntValue gives 0 for a non-numeric value.
							tmp.setTargetid(list_tp.get(i).get("targetid").getIntValue());
							tmp.setTargetfl(list_tp.get(i).get("fl2").getIntValue());

							slideImageList.add(tmp);
						}
					}
				}

				return slideImageList;
			}
		});
	}

	/**
	 * 分页查询评价列表
	 */
	public void queryDpListByNzId(final Context context, Message msg, int pageno, int pagesize, int nzid)
	{
		// Calls the evaluation service under its own namespace and passes the item id as objid.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/evaluationWebService",
				"http://information.webservice.app.example/", "getByPage1"};
		final String[] properties = {"objid", "pageNo", "pageSize", "versioncode"};
		// As in queryNzcpList, the send order differs from the signature: the item id goes first,
		// then pageno and pagesize.
		final Object[] values = {nzid, pageno, pagesize, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<Pjxt> list = new ArrayList<Pjxt>();
				JsonNode nodeList = jNode.get("list");
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Pjxt item = new Pjxt();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setPjnr(nodeList.get(i).get("content").getTextValue());
						item.setPjsj(nodeList.get(i).get("datetime").getTextValue());
						item.setXm(nodeList.get(i).get("username").getTextValue());

						item.setProvinceName(nodeList.get(i).get("provinceName").getTextValue());
						item.setCityName(nodeList.get(i).get("cityName").getTextValue());
						item.setDistrictName(nodeList.get(i).get("districtName").getTextValue());
						item.setHeadImageUrl(nodeList.get(i).get("icon").getTextValue());

						// Scores are parsed field for field as in queryNzById's evaluation loop,
						// with each JSON null or non-numeric score stored as 0.
						if (nodeList.get(i).get("score").getNumberValue() != null)
						{
							item.setPjdf(nodeList.get(i).get("score").getNumberValue().floatValue());
						}
						else
						{
							item.setPjdf(0f);
						}

						if (nodeList.get(i).get("scoreone").getNumberValue() != null)
						{
							item.setScoreone(nodeList.get(i).get("scoreone").getNumberValue().floatValue());
						}
						else
						{
							item.setScoreone(0f);
						}

						if (nodeList.get(i).get("scoretwo").getNumberValue() != null)
						{
							item.setScoretwo(nodeList.get(i).get("scoretwo").getNumberValue().floatValue());
						}
						else
						{
							item.setScoretwo(0f);
						}

						if (nodeList.get(i).get("scorethree").getNumberValue() != null)
						{
							item.setScorethree(nodeList.get(i).get("scorethree").getNumberValue().floatValue());
						}
						else
						{
							item.setScorethree(0f);
						}

						if (nodeList.get(i).get("scorefour").getNumberValue() != null)
						{
							item.setScorefour(nodeList.get(i).get("scorefour").getNumberValue().floatValue());
						}
						else
						{
							item.setScorefour(0f);
						}

						if (nodeList.get(i).get("scorefive").getNumberValue() != null)
						{
							item.setScorefive(nodeList.get(i).get("scorefive").getNumberValue().floatValue());
						}
						else
						{
							item.setScorefive(0f);
						}

						list.add(item);
					}
				}

				// Returns the evaluations in reply order, or an empty list when list is absent or
				// empty.
				return list;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 分页查询农资搜索结果列表
	 */
	public void querySsNzcpList(final Context context, Message msg, int pageno, int pagesize, String gjc)
	{
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "querySpByPage"};
		final String[] properties = {"pageNo", "pageSize", "keyword", "versioncode"};
		// The search term gjc is sent as keyword, placed after the paging values, to the same
		// querySpByPage operation as the paging-only overload of queryNzcpList.
		final Object[] values = {pageno, pagesize, gjc, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<Sp> entityList = new ArrayList<Sp>();
				JsonNode nodeList = jNode.get("list");
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Sp item = new Sp();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setMc(nodeList.get(i).get("mc").getTextValue());
						item.setCptd(nodeList.get(i).get("jj").getTextValue());
						item.setTp1(nodeList.get(i).get("tp6").getTextValue());
						item.setSdbh(nodeList.get(i).get("sdbh").getTextValue());
						item.setPzly(nodeList.get(i).get("pzly").getTextValue());
						item.setZycf(nodeList.get(i).get("zycf").getTextValue());
						item.setHxs(nodeList.get(i).get("hxs").getTextValue());
						item.setDx(nodeList.get(i).get("dx").getTextValue());
						item.setType(nodeList.get(i).get("fl1code").getIntValue());

						if (nodeList.get(i).get("score").getNumberValue() != null)
						{
							item.setAvgscore(nodeList.get(i).get("score").getNumberValue().floatValue());
						}
						else
						{
							item.setAvgscore(0f);
						}

						item.setFl2name(nodeList.get(i).get("fl2name").getTextValue());

						// A JSON null or non-numeric price is stored as 0 instead of being
						// dereferenced.
						if (nodeList.get(i).get("dj").getNumberValue() != null)
						{
							item.setDj(nodeList.get(i).get("dj").getNumberValue().floatValue());
						}
						else
						{
							item.setDj(0f);
						}

						// Here the price unit comes from djdw, while the product service lists
						// read it from dw.
						item.setJgdw(nodeList.get(i).get("djdw").getTextValue());

						entityList.add(item);
					}
				}
				return entityList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 分页查询相应农资类别下的农资产品列表
	 */
	public void queryNzcpFl1List(final Context context, Message msg, int flid, int pageno, int pagesize)
	{
		// Calls getNzcpByPageAndFirstFl with the category id as nzcpflid; the parsing matches
		// queryNzcpFl2List field for field.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "getNzcpByPageAndFirstFl"};
		final String[] properties = {"nzcpflid", "pageNo", "pageSize", "versioncode"};
		final Object[] values = {flid, pageno, pagesize, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<Sp> entityList = new ArrayList<Sp>();
				JsonNode nodeList = jNode.get("list");
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Sp item = new Sp();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setMc(nodeList.get(i).get("mc").getTextValue());
						item.setCptd(nodeList.get(i).get("jj").getTextValue());
						item.setTp1(nodeList.get(i).get("tp6").getTextValue());
						item.setSdbh(nodeList.get(i).get("sdbh").getTextValue());
						item.setPzly(nodeList.get(i).get("pzly").getTextValue());
						item.setZycf(nodeList.get(i).get("zycf").getTextValue());
						item.setHxs(nodeList.get(i).get("hxs").getTextValue());
						item.setDx(nodeList.get(i).get("dx").getTextValue());
						item.setType(nodeList.get(i).get("fl1code").getIntValue());
						if (nodeList.get(i).get("score").getNumberValue() != null){
							item.setAvgscore(nodeList.get(i).get("score").getNumberValue().floatValue());
						}else {
							item.setAvgscore(0f);
						}
						item.setFl2name(nodeList.get(i).get("fl2name").getTextValue());
						item.setXxjsUrl(nodeList.get(i).get("xxjsUrl").getTextValue());
						entityList.add(item);
					}
				}
				return entityList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 分页查询相应农资类别下的农资产品列表
	 */
	public void queryNzcpFl2List(final Context context, Message msg, int flid, int pageno, int pagesize)
	{
		// Calls getNzcpByPageAndFl, the same operation and parameters as the category overload of
		// queryNzcpList, but reads the larger field set.
		final String[] set = {"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "getNzcpByPageAndFl"};
		final String[] properties = {"nzcpflid", "pageNo", "pageSize", "versioncode"};
		final Object[] values = {flid, pageno, pagesize, PackageUtils.getAppVersionCode(context)};

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<Sp> entityList = new ArrayList<Sp>();
				JsonNode nodeList = jNode.get("list");
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Sp item = new Sp();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setMc(nodeList.get(i).get("mc").getTextValue());
						item.setCptd(nodeList.get(i).get("jj").getTextValue());
						item.setTp1(nodeList.get(i).get("tp6").getTextValue());
						item.setSdbh(nodeList.get(i).get("sdbh").getTextValue());
						item.setPzly(nodeList.get(i).get("pzly").getTextValue());
						item.setZycf(nodeList.get(i).get("zycf").getTextValue());
						item.setHxs(nodeList.get(i).get("hxs").getTextValue());
						item.setDx(nodeList.get(i).get("dx").getTextValue());
						item.setType(nodeList.get(i).get("fl1code").getIntValue());
						if (nodeList.get(i).get("score").getNumberValue() != null){
							item.setAvgscore(nodeList.get(i).get("score").getNumberValue().floatValue());
						}else {
							item.setAvgscore(0f);
						}
						item.setFl2name(nodeList.get(i).get("fl2name").getTextValue());
						item.setXxjsUrl(nodeList.get(i).get("xxjsUrl").getTextValue());
						entityList.add(item);
					}
				}
				return entityList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 根据关键词分页查询农资产品列表
	 */
	public void queryNzcpGjcList( final Context context, Message msg, String keyword, int pageNo, int pageSize)
	{
		final String[] set 		  = new String[]{"http://203.0.113.10:8080/app/webservice/nzcpWebService",
				"http://business.webservice.app.example/", "queryViewByKeyWord"};
		final String[] properties = new String[]{"keyword", "pageNo", "pageSize", "versioncode"};
		// Here keyword goes first, then pageNo and pageSize, with the version code last.
		final Object[] values     = new Object[]{ keyword,  pageNo, pageSize, PackageUtils.getAppVersionCode(context) };

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<Sp> entityList = new ArrayList<Sp>();
				JsonNode nodeList = jNode.get("list");

				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Sp item = new Sp();
						item.setId(nodeList.get(i).get("id").getIntValue());
						item.setMc(nodeList.get(i).get("mc").getTextValue());
						item.setCptd(nodeList.get(i).get("jj").getTextValue());
						item.setTp1(nodeList.get(i).get("tp6").getTextValue());
						item.setSdbh(nodeList.get(i).get("sdbh").getTextValue());
						item.setPzly(nodeList.get(i).get("pzly").getTextValue());
						item.setZycf(nodeList.get(i).get("zycf").getTextValue());
						item.setHxs(nodeList.get(i).get("hxs").getTextValue());
						item.setDx(nodeList.get(i).get("dx").getTextValue());
						item.setType(nodeList.get(i).get("fl1code").getIntValue());
						if (nodeList.get(i).get("score").getNumberValue() != null){
							item.setAvgscore(nodeList.get(i).get("score").getNumberValue().floatValue());
						}else {
							item.setAvgscore(0f);
						}
						// Unlike the other farm-supply list parsers that read the larger field
						// set, items here have no xxjsUrl.
						item.setFl2name(nodeList.get(i).get("fl2name").getTextValue());

						entityList.add(item);
					}
				}
				return entityList;
			}

			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}
		});
	}

	/**
	 * 根据关键词分页查询文章列表
	 */
	public void queryGdGjcList( final Context context, Message msg, String keyword, int pageNo, int pageSize)
	{

		// Same operation name as queryNzcpGjcList, but on the article service under the
		// information namespace, so the reply is parsed into Wz objects instead of Sp.
		final String[] set 		  = new String[]{"http://203.0.113.10:8080/app/webservice/wzWebService",
				"http://information.webservice.app.example/", "queryViewByKeyWord"};
		final String[] properties = new String[]{"keyword", "pageNo", "pageSize", "versioncode"};
		final Object[] values     = new Object[]{ keyword,  pageNo, pageSize, PackageUtils.getAppVersionCode(context) };

		WsTool.getInstance().callForJson(context, set, properties, values, msg, new WsTool.CallbackWhenSuccess()
		{
			@Override
			public Object callback(String data, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(WebServiceSet webServiceSet, Message msg)
			{
				return null;
			}

			@Override
			public Object callback(JsonNode jNode, Message msg)
			{
				List<Wz> entityList = new ArrayList<Wz>();
				JsonNode nodeList = jNode.get("list");
				if (nodeList != null && nodeList.size() > 0)
				{
					for (int i = 0; i < nodeList.size(); i++)
					{
						Wz entity = new Wz();

						// Each article keeps id, bt, rq, jj and tplj1 exactly as read from the
						// reply.
						entity.setId(nodeList.get(i).get("id").getIntValue());
						entity.setBt(nodeList.get(i).get("bt").getTextValue());
						entity.setRq(nodeList.get(i).get("rq").getTextValue());
						entity.setJj(nodeList.get(i).get("jj").getTextValue());
						entity.setTplj1(nodeList.get(i).get("tplj1").getTextValue());

						entityList.add(entity);
					}
				}
				// Returns an empty list when list is absent or has no items.
				return entityList;
			}
		});
	}
}
