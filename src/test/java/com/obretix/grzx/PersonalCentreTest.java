/*
 * Exercises the personal-centre screens reached from MainActivity's 我的 tab, and the gold shop
 * reached from the 更多 grid, for a logged-in user against BackendStub. Before each test the user
 * row is reset in the backend database and the user logs in through SystemService. After each test
 * the row is reset again and PubUserInfo logs out, so nickname, district, avatar, gold and money
 * always start from the same values. Each test opens a screen from the launcher, acts on its views
 * and checks that the screen text, the values cached in PrefUtils and the backend row agree.
 * Replies are awaited with waitFor or by idling the main Looper.
 */
package com.obretix.grzx;

import static com.obretix.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.MainActivity;
import com.obretix.activity.pub.AddressActivity;
import com.obretix.activity.usercenter.TxjlActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.gengduo.ui.GoldShoppingActivity;
import com.obretix.webservice.SystemService;
import com.obretix.widget.PullListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/**
 * The personal centre (我的) and the gold shop (更多 → 金币商城), driven through the screens
 * against the backend stand-in, as user 13800000001.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
	/**
	 * Kept from startBackend so tests can read and update the backend database directly.
	 */
	private static BackendStub backend;
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = BackendStub.start();
	}

	@Before
	public void logIn() throws Exception {
		// The reset runs first so the login reads the reset row; the login result's arg1 must be
		// 1.
		resetUser();
		assertEquals(1, new SystemService().login(context, 1, "13800000001", "123456").arg1);
	}

	@After
	public void resetUser() throws Exception {
		// Restores user 1 to 老张, district 320102, no icon, 500 gold and 120.50 money; the expected
		// texts and amounts in the tests start from these values.
		backend.db().update("update users set nickname = '老张', districtcode = '320102', icon = null, gold = 500, money = 120.50 where id = 1");
		PubUserInfo.getInstance().logout(context);
	}

	/** Opens 我的 in the launcher and taps one of its entries; returns the intent it started. */
	private Intent openFromGrzx(int entry) {
		// Idling the main Looper lets the tab switch finish before the entry view is looked up and
		// clicked.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.radio_grzx).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(entry).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The row views of a PullListView (header and footer left out). */
	private static View row(ListView lv, int position) {
		// position + 1 skips the header row.
		return lv.getAdapter().getView(position + 1, null, lv);
	}

	@Test
	public void settingsChangeNicknameAndAddress() throws Exception {
		ActivityController<GrszActivity> grsz = Robolectric.buildActivity(GrszActivity.class, openFromGrzx(R.id.grzx_grsz)).setup();
		GrszActivity a = grsz.get();
		assertEquals("13800000001", text(a, R.id.textview_username));
		assertEquals("老张", text(a, R.id.textview_nickname));
		assertEquals("江苏省南京市玄武区", text(a, R.id.textview_address));

		a.findViewById(R.id.linearLayout_change_name).performClick();
		// The nickname editor is built from the intent that GrszActivity started for a result; the
		// test saves and waits for the editor to finish.
		XgncdzActivity x = Robolectric.buildActivity(XgncdzActivity.class, shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
		((EditText) x.findViewById(R.id.ed_nickname)).setText("种田能手");
		x.findViewById(R.id.button_save).performClick();
		waitFor(x::isFinishing);
		// Pausing and resuming makes GrszActivity show the new nickname, which the backend row now
		// holds as well.
		grsz.pause().resume();
		assertEquals("种田能手", text(a, R.id.textview_nickname));
		assertEquals("种田能手", backend.db().one("select nickname from users where id = 1").get("nickname").asText());

		// what AddressActivity sends back to the screen that opened it
		grsz.newIntent(new Intent(context, GrszActivity.class).putExtra("KEY_ACTIVITY_FROM", AddressActivity.class.getName())
				.putExtra("KEY_DISTRICT_CODE", "320205").putExtra("KEY_DISTRICT_NANE", "锡山区"));
		// The address text is rebuilt from district 320205 asynchronously, so the test waits for
		// it and then checks the success toast.
		waitFor(() -> text(a, R.id.textview_address).equals("江苏省无锡市锡山区"));
		assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void avatarIsUploadedAndItsUrlStored() throws Exception {
		ActivityController<GrszActivity> grsz = Robolectric.buildActivity(GrszActivity.class, openFromGrzx(R.id.grzx_grsz)).setup();
		grsz.get().findViewById(R.id.relativelayout_xgtx).performClick();
		ChangePictureActivity c = Robolectric.buildActivity(ChangePictureActivity.class, shadowOf(grsz.get()).getNextStartedActivity()).setup().get();
		// Idling lets ChangePictureActivity show its popup menu, which is then read from the
		// application's latest popup window.
		shadowOf(Looper.getMainLooper()).idle();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("拍照", ((TextView) menu.findViewById(R.id.btn_take_photo)).getText().toString());
		menu.findViewById(R.id.btn_pick_photo).performClick();
		Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		assertEquals("image/*", pick.getType());

		// The content resolver serves these bytes for the picked URI, and receiveResult hands that
		// URI back as the result of the pick intent.
		byte[] picture = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		Uri uri = Uri.parse("content://media/external/images/media/7");
		shadowOf(c.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
		shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		waitFor(c::isFinishing);

		// The stored head-image URL lies under the upload URL, equals the backend icon column and
		// serves as many bytes as were picked.
		String url = PrefUtils.getInstance(context).getHeadImageUrl();
		assertTrue(url, url.startsWith(PubUserInfo.getInstance().getImageUploadUrl() + "/"));
		assertEquals(url, backend.db().one("select icon from users where id = 1").get("icon").asText());
		try (InputStream in = new URL(url).openStream()) {
			assertEquals(picture.length, in.readAllBytes().length);
		}
		// After a resume, textView3 is gone.
		grsz.pause().resume();
		assertEquals(View.GONE, grsz.get().findViewById(R.id.textView3).getVisibility());
	}

	@Test
	public void goldRecordsListTheUsersGoldChanges() throws Exception {
		// An added message row for user 1 becomes row 0 of the gold records.
		backend.db().update("insert into message(userid, title, content) values(1, '金币', '每日签到获得10金币')");
		JbJlActivity a = Robolectric.buildActivity(JbJlActivity.class, openFromGrzx(R.id.grzx_jbjl)).setup().get();
		ListView lv = a.findViewById(R.id.group_pulllistview);
		// The count includes header and footer, so more than 3 means at least two records.
		waitFor(() -> lv.getAdapter().getCount() > 3);
		assertEquals("每日签到获得10金币", ((TextView) row(lv, 0).findViewById(android.R.id.text1)).getText().toString());

		// no refresh here: a pull leaves no "正在刷新..." behind, and the hidden header takes no room
		View header = lv.getAdapter().getView(0, null, lv);
		((PullListView) lv).performRefresh();
		// The header view was fetched before the refresh, so the same view is measured afterward;
		// with the width fixed and the height unbounded, it must measure 0 high.
		header.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(0, header.getMeasuredHeight());
	}

	@Test
	public void walletListsExchangeRecords() throws Exception {
		JbzhjlActivity a = Robolectric.buildActivity(JbzhjlActivity.class, openFromGrzx(R.id.grzx_wdqb)).setup().get();
		ListView lv = a.findViewById(R.id.group_pulllistview);
		// More than 2 adapter rows means at least one record beyond header and footer; row 0 shows
		// the exchange text and its time.
		waitFor(() -> lv.getAdapter().getCount() > 2);
		assertEquals("兑换草帽，消耗80金币", ((TextView) row(lv, 0).findViewById(android.R.id.text1)).getText().toString());
		assertEquals("2024-05-01 09:30", ((TextView) row(lv, 0).findViewById(android.R.id.text2)).getText().toString());
	}

	@Test
	public void customerServiceCallsOnlyOnceItsPhoneCame() throws Exception {
		Intent intent = openFromGrzx(R.id.grzx_lxkf);
		LxkfActivity a;
		synchronized (backend.db()) {// the stand-in answers only after this block
			a = Robolectric.buildActivity(LxkfActivity.class, intent).setup().get();
			// A tap before the phone number arrives only shows a toast and starts no activity.
			a.findViewById(R.id.imageview_bd).performClick();
			assertEquals("暂时不能提供电话咨询服务", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(a).getNextStartedActivity());
		}
		// Once the lock is released, the number and address are filled in.
		waitFor(() -> text(a, R.id.textview_dh).equals("400-800-1234"));
		assertEquals("南京市玄武区农科路8号", text(a, R.id.textview_dz));
		a.findViewById(R.id.imageview_bd).performClick();
		// CALL_PHONE is asked for at run time; the call follows once it is granted
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
		PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
		assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
		// The permission is granted in the shadow and the result is then delivered by hand. After
		// that, the call intent is started with the tel: URI of the loaded number.
		shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-800-1234", call.getDataString());
	}

	@Test
	public void withdrawalChecksEachFieldThenIsListed() throws Exception {
		SqtxActivity a = Robolectric.buildActivity(SqtxActivity.class, openFromGrzx(R.id.grzx_sqtx)).setup().get();
		// Each submit made while the next field is still empty shows that field's tip, in array
		// order; the fourth tip asks for an 11-digit phone number. Once all four fields are
		// filled, the submit goes through.
		int[] fields = { R.id.ed_khyh, R.id.ed_yhzh, R.id.ed_name, R.id.ed_num };
		String[] tips = { "请输入开户银行", "请输入银行账户", "请输入姓名", "请输入11位手机号" };
		String[] values = { "建设银行", "6217000000000000009", "张三", "13800000001" };
		for (int i = 0; i < fields.length; i++) {
			a.findViewById(R.id.tv_submit).performClick();
			assertEquals(tips[i], ShadowToast.getTextOfLatestToast());
			((EditText) a.findViewById(fields[i])).setText(values[i]);
		}
		a.findViewById(R.id.tv_submit).performClick();
		waitFor(a::isFinishing);
		// The result's msg reports the whole balance of 120.50, and the money cached in PrefUtils
		// drops to 0.
		assertEquals("提现申请已提交，金额120.50元", shadowOf(a).getResultIntent().getStringExtra("msg"));
		assertEquals(0f, PrefUtils.getInstance(context).getMoney(), 0.001f);

		// The withdrawal record list shows the new entry first, with bank and account, and row 1's
		// status ends with 已打款.
		a.findViewById(R.id.tv_txjl).performClick();
		TxjlActivity t = Robolectric.buildActivity(TxjlActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		ListView lv = t.findViewById(R.id.group_pulllistview);
		waitFor(() -> lv.getAdapter().getCount() > 3);
		assertTrue(((TextView) row(lv, 0).findViewById(android.R.id.text1)).getText().toString().startsWith("建设银行 6217000000000000009"));
		assertTrue(((TextView) row(lv, 1).findViewById(android.R.id.text2)).getText().toString().endsWith("已打款"));
	}

	/** Opens 更多 → 金币商城 in the launcher. */
	private GoldShoppingActivity openGoldShop() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.radio_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = main.findViewById(R.id.gridview);
		// Position 5 of the 更多 grid opens GoldShoppingActivity, as moreGridRoutesEachEntry also
		// checks. The 12 adapter rows are 10 gifts plus header and footer.
		grid.performItemClick(null, 5, 5);
		GoldShoppingActivity a = Robolectric.buildActivity(GoldShoppingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView lv = a.findViewById(R.id.group_pulllistview);
		waitFor(() -> lv.getAdapter().getCount() == 12);
		return a;
	}

	/**
	 * Taps a gift, shifted past the header, confirms the dialog and waits for a new toast. !=
	 * compares references, so a new toast counts even if its text matches the previous one.
	 */
	private static void exchange(GoldShoppingActivity a, int position) throws Exception {
		ListView lv = a.findViewById(R.id.group_pulllistview);
		lv.performItemClick(null, position + 1, position);
		shadowOf(Looper.getMainLooper()).idle();
		String before = ShadowToast.getTextOfLatestToast();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != before);
	}

	@Test
	public void goldShopPagesGiftsAndExchangesOne() throws Exception {
		GoldShoppingActivity a = openGoldShop();
		ListView lv = a.findViewById(R.id.group_pulllistview);
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) lv.getAdapter();
		// A footer click loads page two: 14 rows means 12 gifts, and row 11, the last gift, is
		// 微耕机代金券.
		adapter.getView(adapter.getCount() - 1, null, lv).performClick();
		waitFor(() -> lv.getAdapter().getCount() == 14);
		assertEquals("微耕机代金券", ((TextView) row(lv, 11).findViewById(R.id.textview)).getText().toString());

		// Gift 0 takes 500 gold down to 450. The toast names the delivery address, and PrefUtils,
		// the title bar and the backend all show 450.
		exchange(a, 0);
		assertEquals("兑换成功，礼品将寄往玄武区农场路1号", ShadowToast.getTextOfLatestToast());
		assertEquals(450, PrefUtils.getInstance(context).getGold());
		assertEquals("金币 450", text(a, R.id.txt_top_right));
		assertEquals(450, backend.db().one("select gold from users where id = 1").get("gold").asInt());
	}

	@Test
	public void exchangeWithTooLittleGoldIsRefused() throws Exception {
		// Gold is set to 100 and the user logs in again so the cached gold matches the row.
		backend.db().update("update users set gold = 100 where id = 1");
		new SystemService().login(context, 1, "13800000001", "123456");
		GoldShoppingActivity a = openGoldShop();
		// Gift 8 needs 300 gold, so the exchange is refused and all three places still show 100.
		exchange(a, 8);
		assertEquals("金币不足，兑换复合肥需要300金币", ShadowToast.getTextOfLatestToast());
		assertEquals(100, PrefUtils.getInstance(context).getGold());
		assertEquals("金币 100", text(a, R.id.txt_top_right));
		assertEquals(100, backend.db().one("select gold from users where id = 1").get("gold").asInt());
	}
}
