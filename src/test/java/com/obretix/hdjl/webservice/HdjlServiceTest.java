/*
 * Exercises HdjlService's question-and-answer calls against a backend started once for the class,
 * with two users seeded in the class setup. Each call answers asynchronously through a main-looper
 * Handler that copies every message into a list, and reply() takes them in arrival order, so each
 * call is read back with one reply() before the next is checked. Tests log in through
 * SystemService, which stores the user id in PrefUtils. Some later calls take no user id and act
 * for whoever logged in last, so the order of logins matters.
 */
package com.obretix.hdjl.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obretix.config.PrefUtils;
import com.obretix.entity.Question;
import com.obretix.webservice.SystemService;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;
import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class HdjlServiceTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final HdjlService service = new HdjlService();
	private final List<Message> replies = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) copies the message because the looper recycles the original once
			// handleMessage returns, which would reset its fields.
			replies.add(Message.obtain(msg));
		}
	};

	@BeforeClass
	public static void startBackend() throws Exception {
		Db db = BackendStub.start().db();
		// The asker starts with 10 gold, so the 2-gold reward for asking shows up as 12 in the
		// first test.
		db.update("insert into users(phone, password, nickname, gold) values('13900000301', 'pw', '问者', 10)");
		db.update("insert into users(phone, password, nickname, expert) values('13900000302', 'pw', '答者', 2)");
	}

	private Message reply() throws InterruptedException {
		// Polls at most 200 times with 50 ms sleeps, about 10 seconds, running queued main-looper
		// work each round so a reply posted from a worker thread gets delivered. The sleep is
		// skipped as soon as a reply is there.
		for (int i = 0; i < 200 && replies.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (replies.isEmpty())
				Thread.sleep(50);
		}
		assertFalse("no reply", replies.isEmpty());
		return replies.remove(0);
	}

	@SuppressWarnings("unchecked")
	private List<Question> list(Message msg) {
		// msg.obj is put into the failure text so that a failed call shows the backend's error
		// instead of only the result code.
		assertEquals(msg.obj + "", 1, msg.arg1);
		return (List<Question>) msg.obj;
	}

	private int login(String phone) {
		// login returns its Message directly instead of posting to a handler; arg1 1 means
		// success, and PrefUtils then holds the logged-in id.
		assertEquals(1, new SystemService().login(context, 1, phone, "pw").arg1);
		return PrefUtils.getInstance(context).getId();
	}

	@Test
	public void askAnswerAndFollowUpAreSeenByLaterReads() throws Exception {
		int asker = login("13900000301");
		service.queryAsk(context, handler, 1, asker, "紫薯卷叶", "紫薯苗叶子卷曲怎么办", "http://h/upload/a.png,http://h/upload/b.png");
		assertEquals("提问成功，获得2金币", reply().obj);
		assertEquals(12, PrefUtils.getInstance(context).getGold());

		// The search term is a prefix of the title just asked, and it matches exactly that one
		// question.
		service.queryHdjlGjcList(context, Message.obtain(handler), "紫薯", 1, 10);
		List<Question> found = list(reply());
		assertEquals(1, found.size());
		Question q = found.get(0);
		assertEquals("问者", q.getUsername());
		assertEquals(2, q.getImageUrls().size());
		// hds counts answers and stays 0 until queryAnswer runs.
		assertEquals(0, q.getHds());

		int answerer = login("13900000302");
		service.queryAnswer(context, handler, 1, answerer, q.getId(), "喷施叶面肥", "");
		Message msg = reply();
		assertEquals(1, msg.arg1);
		Question answer = (Question) msg.obj;
		// The tip comes back in the Bundle because obj already carries the new answer.
		assertEquals("回答成功，获得2金币", msg.getData().getString("tip"));
		assertEquals("认证专家", answer.getCertification());
		assertEquals(q.getId(), answer.getTwId());

		// Logs back in as the asker, since the follow-up is sent from the asker's side.
		login("13900000301");
		service.insertZW(context, Message.obtain(handler), asker, "多久喷一次？", "", q.getId(), answerer);
		assertEquals(1, reply().arg1);
		service.getHdjlOneToOne(context, Message.obtain(handler), q.getId(), answerer);
		List<Question> talk = list(reply());
		// The one-to-one thread lists the answer first and the follow-up second, in the order they
		// were posted.
		assertEquals(2, talk.size());
		assertEquals("喷施叶面肥", talk.get(0).getNr());
		assertEquals("多久喷一次？", talk.get(1).getNr());

		service.getExpertAnswer(context, handler, 1, q.getId());
		Question full = (Question) reply().obj;
		// After one answer hds is 1, matching the one entry in the answer list.
		assertEquals(1, full.getHds());
		assertEquals(1, full.getListAnswer().size());
		assertEquals("答者", full.getListAnswer().get(0).getUsername());

		// No user id is passed here; the question is found for the asker because the asker was the
		// last to log in.
		service.getMyQueList(context, handler, 1, 1, 10);
		assertEquals(q.getId(), list(reply()).get(0).getId());
	}

	@Test
	public void listsPageSortAndFilter() throws Exception {
		service.getQueList(context, handler, 1, 1, 5, 0);
		List<Question> first = list(reply());
		assertEquals(5, first.size());
		// The first row of page 1 is a pinned question.
		assertTrue(first.get(0).isZd());
		service.getQueList(context, handler, 1, 2, 5, 0);
		// Expects page 2 to start at the id just below page 1's last row, so the list runs in
		// descending id order across pages.
		assertEquals(first.get(4).getId() - 1, list(reply()).get(0).getId());

		service.getHotQueList(context, handler, 1, 1, 20, 0);
		List<Question> hot = list(reply());
		for (int i = 1; i < hot.size(); i++)
			assertTrue(hot.get(i - 1).getHds() >= hot.get(i).getHds());
		service.getAllWhdQueList(context, handler, 1, 1, 20, 0);
		List<Question> unanswered = list(reply());
		assertTrue(unanswered.size() > 1);
		for (Question q : unanswered)
			assertEquals(0, q.getHds());
	}

	@Test
	public void errorsComeBackAsMessages() throws Exception {
		// Id 9999 is not in the seed data, so the call must fail with arg1 -1.
		service.getExpertAnswer(context, handler, 1, 9999);
		Message msg = reply();
		assertEquals(-1, msg.arg1);
		assertEquals("问题不存在", msg.obj);
		service.queryAsk(context, handler, 1, 9999, "t", "n", "");
		assertEquals("用户不存在", reply().obj);
		service.queryAnswer(context, handler, 1, 1, 9999, "n", "");
		assertEquals("问题不存在", reply().obj);
		service.insertZW(context, Message.obtain(handler), 1, "n", "", 4, 2);
		msg = reply();
		assertEquals(-1, msg.arg1);
		assertEquals("该用户没有回答过这个问题", msg.obj);
		// Setting the saved id to 0 makes getMyQueList run with no logged-in user.
		PrefUtils.getInstance(context).setId(0);
		service.getMyQueList(context, handler, 1, 1, 10);
		assertEquals("用户不存在", reply().obj);
		// A page past the end still succeeds: arg1 is 1 and obj is null rather than an empty list.
		service.getQueList(context, handler, 1, 99, 10, 0);
		msg = reply();
		assertEquals(1, msg.arg1);
		assertNull(msg.obj);
	}
}
