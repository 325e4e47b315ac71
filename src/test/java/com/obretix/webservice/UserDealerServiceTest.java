/*
 * Runs the user, dealer, message, feedback, top-up and search calls of several services against a
 * backend started once for the class. Ids and captcha codes are read straight from its database.
 * Some calls take a Handler and a what-code, others a Message from handler.obtainMessage(), and
 * login returns its Message directly; every handler reply is queued and read in order by reply().
 * Tests rely on seeded users found by phone and on the PrefUtils and PubUserInfo state that login
 * or registration leaves. backendDown points the services at a port nobody listens on through the
 * ws.server system property and puts the old value back afterwards.
 */
package com.obretix.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.Czhf;
import com.obretix.entity.Khxxk;
import com.obretix.entity.MsgCenter;
import com.obretix.entity.Orders_items;
import com.obretix.entity.PUB_USER;
import com.obretix.entity.Sp;
import com.obretix.entity.Stock;
import com.obretix.entity.Tfbg;
import com.obretix.entity.Yhly;
import com.obretix.entity.t_information_qyxx;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/** SystemService, GrzxService, DealerService, MoreService.yhly* and phone top-up, ProductService's keyword search and the dealers of HomepageService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserDealerServiceTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Message> replies = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			// Copies the message because the looper recycles the original after dispatch.
			replies.add(Message.obtain(msg));
		}
	};

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start();
	}

	/** The next answer the services send to handler, waited for up to 10 s. */
	private Message reply() throws InterruptedException {
		for (int i = 0; i < 200 && replies.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Sleeps after every idle, even once a reply has arrived, so each call takes at least
			// 50 ms to read.
			Thread.sleep(50);
		}
		assertFalse("no answer", replies.isEmpty());
		return replies.remove(0);
	}

	private void assertError(String text, Message msg) {
		assertEquals(-1, msg.arg1);
		assertEquals(text, msg.obj);
	}

	private static int id(String sql, Object arg) throws Exception {
		// Looks up one row and reads its id column; the relation check in registrationAndPasswords
		// uses it only to require that such a row exists.
		return BackendStub.start().db().one(sql, arg).get("id").asInt();
	}

	private static String captcha(String phone) throws Exception {
		// Reads the code the backend stored for the phone, so tests can register and reset without
		// receiving it.
		return BackendStub.start().db().one("select code from captcha where phone = ?", phone).get("code").asText();
	}

	@Test
	public void registrationAndPasswords() throws Exception {
		SystemService system = new SystemService();
		system.getRegisterVerificationCode(context, handler, 1, "1391234");
		// A 7-digit number is refused as malformed before any code is stored.
		assertError("手机号码格式不正确", reply());
		system.getRegisterVerificationCode(context, handler, 1, "13955550001");
		// A successful request carries 60 in arg2.
		assertEquals(60, reply().arg2);
		system.registerQuick(context, handler.obtainMessage(), "13955550001", "wrong", "abc123", "");
		assertError("验证码错误或已过期", reply());
		// Registration takes the district from PubUserInfo: 320104 becomes the full address saved
		// in PrefUtils.
		PubUserInfo.getInstance().setPositionDistrictCode("320104");
		String code = captcha("13955550001");
		system.registerQuick(context, handler.obtainMessage(), "13955550001", code, "abc123", "");
		assertEquals("注册成功", reply().obj);
		int userid = PrefUtils.getInstance(context).getId();
		assertEquals("江苏省南京市秦淮区", PrefUtils.getInstance(context).getFulladdress());

		int dealer = id("select id from users where phone = ?", "13900000011");
		// Completing the profile with district 320205 replaces the saved address and names the
		// dealer looked up above as superior.
		system.finishUserInfo(context, handler.obtainMessage(), userid, "新农户", "32", "3202", "320205", "锡山区1号", 2, dealer, "东港镇", "新村", "20亩");
		assertEquals("信息已完善", reply().obj);
		assertEquals("新农户", PubUserInfo.getInstance().getUserInfo().getFullname());
		assertEquals("江苏省无锡市锡山区", PrefUtils.getInstance(context).getFulladdress());
		id("select id from jxsgx where subuserid = ? and status = 1", userid);// asks the superior dealer

		system.modifyPassword(context, handler, 1, userid, "nope", "def456");
		assertError("原密码错误", reply());
		// A password changed through GrzxService also works for SystemService login.
		new GrzxService().modifyPassword(context, handler, 1, userid, "abc123", "def456");
		assertEquals("密码修改成功", reply().obj);
		assertEquals(1, system.login(context, 1, "13955550001", "def456").arg1);

		system.modifyPasswordByCode(context, handler.obtainMessage(), "13955550001", code, "ghi789");
		assertError("验证码错误或已过期", reply());// used up by the registration
		system.getRegisterVerificationCode(context, handler, 1, "13955550001");
		// The reply is read only to keep the queue in step with the calls.
		reply();
		system.modifyPasswordByCode(context, handler.obtainMessage(), "13955550001", captcha("13955550001"), "ghi789");
		assertEquals("密码重置成功", reply().obj);
		// After the reset the old password is refused.
		assertError("密码错误", system.login(context, 1, "13955550001", "def456"));
		assertEquals(1, system.login(context, 1, "13955550001", "ghi789").arg1);
		system.getRegisterVerificationCode(context, handler, 1, "13955550001");
		reply();
		// Registration fails on the duplicate phone even with a fresh, valid code.
		system.registerQuick(context, handler.obtainMessage(), "13955550001", captcha("13955550001"), "x", "");
		assertError("该手机号已注册", reply());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void dealersStockAndCustomers() throws Exception {
		new SystemService().queryDistrictLevelDealersByPage(context, handler, 1, 1, 2);
		List<PUB_USER> dealers = (List<PUB_USER>) reply().obj;
		assertEquals(2, dealers.size());
		assertEquals("王经销", dealers.get(0).getFullname());
		new SystemService().queryDistrictLevelDealersByPage(context, handler, 1, 2, 2);
		// Page 2 of size 2 starts with the third dealer.
		assertEquals("13900000013", ((List<PUB_USER>) reply().obj).get(0).getPhone());
		new HomepageService().queryDealersByDistrict(context, handler.obtainMessage(), "320102");
		List<t_information_qyxx> inDistrict = (List<t_information_qyxx>) reply().obj;
		assertEquals(2, inDistrict.size());
		assertEquals("玄武区北京东路12号", inDistrict.get(1).getDz());
		new HomepageService().queryDealersByDistrict(context, handler.obtainMessage(), "999999");
		// An unknown district code gives an error reply instead of an empty list.
		assertError("地区不存在", reply());

		DealerService service = new DealerService();
		int dealer = id("select id from users where phone = ?", "13900000011");
		service.getStockList(context, handler, 1, 1, 2, dealer);
		List<Stock> stock = (List<Stock>) reply().obj;
		assertEquals(2, stock.size());
		assertEquals(250f, stock.get(0).getCkzl(), 0.01f);// 200 wholesale + 50 retail of 800
		service.getStockList(context, handler, 1, 2, 2, dealer);
		stock = (List<Stock>) reply().obj;
		assertEquals("杀虫剂", stock.get(0).getSpname());
		// An item with nothing recorded gives null here, not 0.
		assertNull(stock.get(0).getCkzl());
		service.getMyOrderList(context, handler, 1, 1, 10, dealer);
		List<Orders_items> orders = (List<Orders_items>) reply().obj;
		assertEquals(3, orders.size());
		assertNull(orders.get(2).getKhid());// wholesale to the sub-dealer
		assertEquals(2, orders.get(0).getLb());
		assertEquals("CK0003", orders.get(0).getBh());
		service.getLandInfo(context, handler, 1, "320104");// no report of its own: its city's
		assertEquals("南京市土壤有机质中等，宜增施钾肥", ((Tfbg) reply().obj).getNr());
		service.getLandInfo(context, handler, 1, "370102");
		// Neither this district nor its city has a report, so the error is returned.
		assertError("该地区暂无测土配方报告", reply());

		int other = id("select id from users where phone = ?", "13900000012");
		// Adds a customer under the second dealer; getCountryDealers then lists it first.
		service.newCreateFjxs(context, handler, 1, other, "冯农户", "13600000031", "玄武区31号");
		assertEquals("添加成功", reply().obj);
		service.getCountryDealers(context, handler, 1, other, 0);
		Khxxk customer = ((List<Khxxk>) reply().obj).get(0);
		service.upDateUnDealers(context, handler, 1, customer.getId(), "冯大户", "13600000031", "玄武区32号");
		assertEquals("修改成功", reply().obj);
		service.getCountryDealers(context, handler, 1, other, 0);
		assertEquals("冯大户", ((List<Khxxk>) reply().obj).get(0).getKhxm());
		service.deleteKhxxk(context, handler, 1, customer.getId());
		assertEquals("删除成功", reply().obj);
		// Deleting the same customer twice reports it missing the second time.
		service.deleteKhxxk(context, handler, 1, customer.getId());
		assertError("客户不存在", reply());
		service.newCreateFjxs(context, handler, 1, 99999, "某", "1", "某地");
		assertError("用户不存在", reply());
	}

	@Test
	public void dealerRelations() throws Exception {
		SystemService system = new SystemService();
		// Logs in as the applicant so that the application is sent from this user's saved id.
		system.login(context, 1, "13900000014", "111111");
		int superid = id("select id from users where phone = ?", "13900000012");
		system.applySuperDealerByUserid(context, handler, 1, superid);
		assertEquals("申请已提交", reply().obj);
		system.applySuperDealerByUserid(context, handler, 1, superid);
		assertError("已申请，请等待审核", reply());
		// Applying to one's own id is refused with the unknown-dealer error.
		system.applySuperDealerByUserid(context, handler, 1, PrefUtils.getInstance(context).getId());
		assertError("经销商不存在", reply());
		int relation = id("select id from jxsgx where userid = ?", superid);
		system.agreeDealerRelation(context, handler, 1, relation);
		assertEquals("已同意", reply().obj);
		// Once agreed, the relation is no longer pending, so refusing it fails.
		system.disagreeDealerRelation(context, handler, 1, relation);
		assertError("经销关系不存在或已处理", reply());

		DealerService service = new DealerService();
		service.newCreateJxs(context, handler, 1, superid, "陈代理", "13700000041", "32", "3201", "320104", "秦淮区41号");
		assertEquals("添加成功", reply().obj);
		// The new relation is found by the sub-dealer's phone; the update then changes that phone
		// to the ...42 number.
		relation = id("select id from jxsgx where subjxsdh = ?", "13700000041");
		service.upDateJxsDealers(context, handler, 1, relation, "陈代理", "13700000042", "32", "3201", "320104", "秦淮区42号");
		assertEquals("修改成功", reply().obj);
		service.deleteDealerRelation(context, handler, 1, relation);
		assertEquals("解绑成功", reply().obj);
		// Unbinding twice: the second call finds no relation.
		service.deleteDealerRelation(context, handler, 1, relation);
		assertError("经销关系不存在", reply());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void messages() throws Exception {
		GrzxService service = new GrzxService();
		int userid = id("select id from users where phone = ?", "13900000011");
		service.getWdXx(context, handler, 1, userid);
		List<MsgCenter> unread = (List<MsgCenter>) reply().obj;
		assertEquals(2, unread.size());
		assertEquals(6, unread.get(1).getObjecttype());
		// Marking one message read returns the whole list of three, where the read one now has
		// status 1.
		service.getXxYd(context, handler, 1, unread.get(0).getId());
		List<MsgCenter> all = (List<MsgCenter>) reply().obj;
		assertEquals(3, all.size());
		assertEquals(1, all.get(1).getStatus());
		service.getWdXx(context, handler, 1, userid);
		// Only one unread message is left.
		assertEquals(1, ((List<MsgCenter>) reply().obj).size());
		service.getXxsc(context, handler, 1, all.get(0).getId());
		assertEquals("删除成功", reply().obj);
		// Deleting the same message again reports it missing.
		service.getXxsc(context, handler, 1, all.get(0).getId());
		assertError("消息不存在", reply());
		service.getQbXxzx(context, handler, 1, userid);
		assertEquals("孙下级申请成为您的下级经销商", ((List<MsgCenter>) reply().obj).get(1).getBt());
		service.getQkxx(context, handler, 1, userid);
		assertEquals("消息已清空", reply().obj);
		// After clearing, the full list is empty.
		service.getQbXxzx(context, handler, 1, userid);
		assertEquals(0, ((List<MsgCenter>) reply().obj).size());
		service.getQkxx(context, handler, 1, 99999);
		assertError("用户不存在", reply());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void feedback() throws Exception {
		int userid = id("select id from users where phone = ?", "13900000013");
		new GrzxService().getYjfk(context, handler.obtainMessage(), userid, "第一条", "13900000013");
		assertEquals("留言成功", reply().obj);
		// Content of a single space is refused as empty.
		new GrzxService().getYjfk(context, handler.obtainMessage(), userid, " ", "");
		assertError("留言内容不能为空", reply());
		MoreService more = new MoreService();
		more.insertYhly(context, handler, 1, userid, "第二条");
		assertEquals("留言成功", reply().obj);
		more.getYhlyList(context, handler, 1, userid, 1, 10);
		List<Yhly> list = (List<Yhly>) reply().obj;
		assertEquals(2, list.size());
		// The user's messages are listed newest first.
		assertEquals("第二条", list.get(0).getLy());
		// Finds the seeded message that has a reply, through the join on the user's phone.
		more.queryYhlyById(context, handler, 1, id("select y.id from yhly y join users u on u.id = y.userid where u.phone = ? and y.hf is not null", "13900000011"));
		assertEquals("下周一到货", ((List<Yhly>) reply().obj).get(0).getHf());
		more.queryYhlyById(context, handler, 1, 99999);
		assertError("留言不存在", reply());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void phoneTopUpPaysFromTheAccountAndIsListed() throws Exception {
		// The account holds 30: a top-up of 20 leaves 10, so a second top-up of 20 fails and
		// reports 10.00.
		int userid = BackendStub.start().db().insert("insert into users(phone, password, money) values('13900000401', 'pw', 30)");
		MoreService more = new MoreService();
		more.getCzhf(context, handler.obtainMessage(), "13900000401", 20);
		assertEquals("充值成功，金额20.00元", reply().obj);
		more.getCzjllist(context, handler.obtainMessage(), "", userid, 1, 10);
		List<Czhf> list = (List<Czhf>) reply().obj;
		assertEquals(1, list.size());
		assertEquals("13900000401", list.get(0).getCzhm());
		// The amount comes back as a string with two decimals.
		assertEquals("20.00", list.get(0).getCzje());
		more.getCzhf(context, handler.obtainMessage(), "13900000401", 20);
		assertError("余额不足，当前余额10.00元", reply());
		// A 10-digit number is refused.
		more.getCzhf(context, handler.obtainMessage(), "1390000040", 5);
		assertError("请输入正确的手机号码", reply());
		// A zero amount is refused.
		more.getCzhf(context, handler.obtainMessage(), "13900000401", 0);
		assertError("充值金额必须大于0", reply());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void productSearchByKeyword() throws Exception {
		// The product is deleted in finally so that other tests see the seeded product counts.
		int id = BackendStub.start().db().insert("insert into product(fl2, mc, jj) values(42, '播种机', '气吸式精量播种')");
		try {
			ProductService products = new ProductService();
			// The keyword matches the product's description text, not only its name.
			products.querySsNzcpList(context, handler.obtainMessage(), 1, 10, "气吸");
			List<Sp> found = (List<Sp>) reply().obj;
			assertEquals(1, found.size());
			assertEquals("播种机", found.get(0).getMc());
			products.querySsNzcpList(context, handler.obtainMessage(), 1, 10, "");
			// An empty keyword matches every product and returns a full page of 10.
			assertEquals(10, ((List<Sp>) reply().obj).size());
		} finally {
			BackendStub.start().db().update("delete from product where id = ?", id);
		}
	}

	@Test
	public void backendDown() throws Exception {
		String server = System.getProperty("ws.server");
		// Binding to port 0 picks a free port, and closing it leaves nothing listening there, so
		// the connection is refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("ws.server", "127.0.0.1:" + socket.getLocalPort());
		try {
			new DealerService().getLandInfo(context, handler, 1, "320102");
			// A refused connection comes back as an error reply with a network message rather than
			// an exception.
			assertError("网络连接失败，请检查网络", reply());
		} finally {
			// Restoring the property lets later tests reach the backend again.
			System.setProperty("ws.server", server);
		}
	}
}
