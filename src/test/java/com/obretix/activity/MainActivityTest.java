/*
 * Runs the login, logout and tab screens against a local backend stub under Robolectric. Replies
 * come back on pool threads and are posted to the main looper, so each check waits with waitFor.
 * PubUserInfo and PrefUtils share the login state between tests, so every test that logs in
 * successfully logs out again before it ends.
 */
package com.obretix.activity;

import static com.obretix.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubserver.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start();
	}

	/**
	 * Fills in the form and presses login without waiting, so callers wait for the outcome
	 * themselves.
	 */
	private static LoginActivity login(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.ed_username)).setText(user);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.button_login).performClick();
		return login;
	}

	@Test
	public void loginWithTheRightPasswordFillsTheUserAndLogoutClearsIt() throws Exception {
		final LoginActivity login = login("13800000001", "123456");
		// Waiting on isFinishing runs the looper until the reply has been handled and the screen
		// has closed itself.
		waitFor(() -> login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("老张", PubUserInfo.getInstance().getUserInfo().getNickname());
		assertTrue(PrefUtils.getInstance(login).isLogin());
		assertEquals("江苏省南京市玄武区", PrefUtils.getInstance(login).getFulladdress());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.radio_grzx).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.grzx_logout).performClick();
		assertNull(PubUserInfo.getInstance().getUserInfo());
		assertFalse(PrefUtils.getInstance(main).isLogin());
		// Logging out also moves the checked tab back to radio_gd.
		assertEquals(R.id.radio_gd, ((android.widget.RadioGroup) main.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
	}

	@Test
	public void aWrongPasswordShowsTheBackendsMessage() throws Exception {
		final LoginActivity login = login("13800000001", "wrong");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void aBackendThatIsDownEndsInTheErrorText() throws Exception {
		String server = System.getProperty("ws.server");
		// Nothing listens on port 1 of the loopback address. WsTool reroutes the request there
		// through ws.server, and the failed connection ends in its catch-all error text.
		System.setProperty("ws.server", "127.0.0.1:1");
		try {
			login("13800000001", "123456");
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		} finally {
			// Puts the previous backend address back so that later tests reach the stub again.
			System.setProperty("ws.server", server);
		}
	}

	@Test
	public void eachTabLoadsItsFirstPage() throws Exception {
		// Logs in through the service directly, skipping the login screen.
		new com.obretix.webservice.SystemService().login(RuntimeEnvironment.getApplication(), 1, "13800000001", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] tabs = { R.id.radio_gd, R.id.radio_nzdp, R.id.radio_more, R.id.radio_grzx };
		// Pairs with tabs by index: each entry is a view that the tab's fragment should show.
		int[] content = { R.id.group_pulllistview, R.id.group_pulllistview, R.id.gridview, R.id.textview_nickname };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			final View page = main.map.get(tabs[i]).getView().findViewById(content[i]);
			// PullListView adds a header row and a footer row, so a count above 2 means at least
			// one data row has arrived; for the other views, being shown is enough.
			if (page instanceof ListView)
				waitFor(() -> ((ListView) page).getAdapter().getCount() > 2);
			else
				waitFor(() -> page.isShown());
		}
		assertEquals("老张", ((TextView) main.findViewById(R.id.textview_nickname)).getText().toString());
		PubUserInfo.getInstance().logout(main);
	}

	@Test
	public void thePersonalCentreAsksForTheLoginFirst() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Logs out first so that the personal tab finds no user.
		PubUserInfo.getInstance().logout(main);
		main.findViewById(R.id.radio_grzx).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Without a user, the tab opens the login screen and the checked tab goes back to
		// radio_gd.
		assertEquals(R.id.radio_gd, ((android.widget.RadioGroup) main.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
	}
}
