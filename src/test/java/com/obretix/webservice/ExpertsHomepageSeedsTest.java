/*
 * Calls ExpertService, GrzxService, HomepageService and MoreService as the app calls them and
 * checks the Message each posts to a main-looper Handler. Replies are copied into a list and taken
 * in order by reply(). ok() requires arg1 1 and returns obj, and assertError reads the next reply
 * and expects arg1 -1 with the given text. The backend is started once with one extra user for the
 * expert application test, and the other checks rely on the seeded counts.
 */
package com.obretix.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.entity.HomepageData;
import com.obretix.entity.Spfl;
import com.obretix.entity.Szzxx;
import com.obretix.entity.Zj;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/** Experts, the homepage and take-seeds, each through its service as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsHomepageSeedsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Message> replies = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Copies the message because the looper recycles the original after dispatch.
			replies.add(Message.obtain(msg));
		}
	};

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start().db().update("insert into users(phone, password, nickname) values('13900000201', 'pw', '申请人')");
	}

	private Message reply() throws InterruptedException {
		// Waits up to 200 rounds of 50 ms, running main-looper work each round, and stops as soon
		// as a reply is queued.
		for (int i = 0; i < 200 && replies.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (replies.isEmpty())
				Thread.sleep(50);
		}
		assertFalse("no reply", replies.isEmpty());
		return replies.remove(0);
	}

	private Object ok(Message msg) {
		// The reply's obj goes into the failure text so that an error reply shows its message.
		assertEquals(msg.obj + "", 1, msg.arg1);
		return msg.obj;
	}

	private void assertError(String text) throws InterruptedException {
		Message msg = reply();
		assertEquals(-1, msg.arg1);
		assertEquals(text, msg.obj);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void expertsListDetailAndQuestions() throws Exception {
		ExpertService service = new ExpertService();
		service.queryTopZjfl(context, handler, 1);
		List<Spfl> types = (List<Spfl>) ok(reply());
		// The seed data has three top expert types, led by the one whose experts are paged next.
		assertEquals(3, types.size());
		assertEquals("种植专家", types.get(0).getF_mc());

		service.getZjList(context, Message.obtain(handler), types.get(0).getF_id(), 1, 2, 1);
		assertEquals(2, ((List<Zj>) ok(reply())).size());
		// Page 1 of size 2 is full and page 2 holds one expert, so this type has three experts.
		service.getZjList(context, Message.obtain(handler), types.get(0).getF_id(), 2, 2, 1);
		List<Zj> page2 = (List<Zj>) ok(reply());
		assertEquals(1, page2.size());
		assertEquals("陈明", page2.get(0).getZjxm());

		service.getZjMx(context, Message.obtain(handler), 3);
		Zj zj = (Zj) ok(reply());
		int asked = zj.getBtws();
		// Before the new question, expert 3 has answered everything asked.
		assertEquals(zj.getYhds(), asked);
		service.queryZjwdAsk(context, Message.obtain(handler), 1, "老张", 3, "陈明", "小麦倒伏怎么办？", 1);
		ok(reply());
		service.getZjMx(context, Message.obtain(handler), 3);
		zj = (Zj) ok(reply());
		// Asking raises the asked count by one but not the answered count, which waits for a
		// reply.
		assertEquals(asked + 1, zj.getBtws());
		assertEquals(asked, zj.getYhds());
		assertEquals("小麦倒伏怎么办？", zj.getListZjAnswer().get(0).getTwnr());
		// The newest question comes first in the expert's list and has no reply yet.
		assertNull(zj.getListZjAnswer().get(0).getZjhf());

		// With type 0 and last argument 2, the first row's zjjj carries the question just asked.
		service.getZjList(context, Message.obtain(handler), 0, 1, 10, 2);
		assertEquals("小麦倒伏怎么办？", ((List<Zj>) ok(reply())).get(0).getZjjj());

		// Unknown expert and type ids come back as error replies rather than empty results.
		service.getZjMx(context, Message.obtain(handler), 999);
		assertError("专家不存在");
		service.queryZjwdAsk(context, Message.obtain(handler), 1, "老张", 999, "无", "问", 1);
		assertError("专家不存在");
		service.getZjList(context, Message.obtain(handler), 999, 1, 10, 1);
		assertError("专家分类不存在");
	}

	@Test
	public void expertApplicationOnlyOnce() throws Exception {
		assertEquals(1, new SystemService().login(context, 1, "13900000201", "pw").arg1);
		// Login fills PubUserInfo, and this fresh user may still apply.
		assertTrue(PubUserInfo.getInstance().isCanApplyExpert());
		int userid = PrefUtils.getInstance(context).getId();
		GrzxService service = new GrzxService();
		service.getSqZj(context, Message.obtain(handler), userid, "王五", "13900000201", "32", "3201", "320102", "农场路", "农艺师证",
				"种粮二十年", "农技站", "农艺师", "1", "种植", "服务农民", "1");
		assertEquals("申请已提交，请等待审核", ok(reply()));
		// Logging in again reloads the flag, which is false once an application exists.
		new SystemService().login(context, 1, "13900000201", "pw");
		assertFalse(PubUserInfo.getInstance().isCanApplyExpert());
		// With all fields empty the reply is still the duplicate error, so the earlier application
		// is what the call reports.
		service.getSqZj(context, Message.obtain(handler), userid, "王五", "", "", "", "", "", "", "", "", "", "", "", "", "");
		assertError("您已申请过专家，请勿重复申请");
		service.getSqZj(context, Message.obtain(handler), 9999, "", "", "", "", "", "", "", "", "", "", "", "", "", "");
		assertError("用户不存在");
	}

	@Test
	public void homepageSortsImagesNewsAndBrands() throws Exception {
		new HomepageService().queryHomepage(context, Message.obtain(handler));
		HomepageData data = (HomepageData) ok(reply());
		assertEquals(2, data.getSlideImageList().size());
		assertEquals(2, data.getTjImageList().size());
		assertEquals("杂交水稻", data.getZzImageList().get(0).getTitle());
		assertEquals(1, data.getNyImageList().size());
		assertEquals(1, data.getHfImageList().size());
		assertEquals(1, data.getNjImageList().size());
		assertEquals(4, data.getHyzxList().size());
		assertEquals("会员专享：测土配方", data.getHyzxList().get(0).getF_bt());
		assertEquals("金穗种业", data.getQyppbList().get(0).getMc());
		// Brand images come back as absolute addresses on the local backend's host.
		assertTrue(data.getQyppbList().get(0).getTplj1().startsWith("http://127.0.0.1:"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void takeSeedsByDistrictInPages() throws Exception {
		MoreService service = new MoreService();
		// District 320102 has three rows: pages of size 2 give 2, then 1, then a success with null
		// obj.
		service.getTakeSeeds(context, handler, 1, "320102", 1, 2);
		List<Szzxx> page1 = (List<Szzxx>) ok(reply());
		assertEquals(2, page1.size());
		// The province, city and county names are resolved from the district code.
		assertEquals("江苏省", page1.get(0).getProvincename());
		assertEquals("南京市", page1.get(0).getCityname());
		assertEquals("玄武区", page1.get(0).getCountryname());
		service.getTakeSeeds(context, handler, 1, "320102", 2, 2);
		assertEquals(1, ((List<Szzxx>) ok(reply())).size());
		service.getTakeSeeds(context, handler, 1, "320102", 3, 2);
		assertNull(ok(reply()));
		service.getTakeSeeds(context, handler, 1, "999999", 1, 2);
		assertError("区县不存在");
	}
}
