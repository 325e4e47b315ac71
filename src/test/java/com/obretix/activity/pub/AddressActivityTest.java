/*
 * Tests how AddressActivity and PubDataFactory supply province, city and district lists. The tests
 * cover picking down to a district, replacing one parent's local rows when its version changes,
 * answering two simultaneous province requests, and showing local rows while the version is
 * unchanged. Local rows live in SQLite tables reached through SqliteUtils, and version numbers
 * live in SharedPreferences whose file is chosen by the static PreferencesUtils.PREFERENCE_NAME,
 * so each test sets that name right before every version read or write. PubDataFactory's singleton
 * is cleared by reflection before and after each test, so no list held in memory carries over.
 */
package com.obretix.activity.pub;

import static com.obretix.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.SqliteUtils;

import com.obretix.R;
import com.obretix.activity.farmer.ZbjxsListActivity;
import com.obretix.common.PubDataFactory;
import com.obretix.entity.t_information_qyxx;
import com.obretix.grzx.GrszActivity;
import com.obretix.utility.Consts;
import com.obretix.widget.PullListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start();
	}

	/** As in a new process: nothing in PubDataFactory's memory cache (also left clean for later tests). */
	@Before
	@After
	public void forgetCachedLists() throws Exception {
		// Nulling the private static instance field drops the factory, together with whatever
		// lists it holds in memory.
		Field f = PubDataFactory.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/**
	 * Waits until a row with exactly that text appears, then clicks the first such row. Each pick
	 * makes AddressActivity load the next level into the same ListView, so the following pick has
	 * to wait again.
	 */
	static void pick(ListView lv, String name) throws InterruptedException {
		waitFor(() -> contains(lv, name));
		for (int i = 0; i < lv.getCount(); i++)
			if (lv.getItemAtPosition(i).toString().equals(name)) {
				lv.performItemClick(null, i, i);
				return;
			}
	}

	/**
	 * Compares each item's toString(), which for these lists is the place name, by exact equality.
	 */
	static boolean contains(ListView lv, String name) {
		for (int i = 0; i < lv.getCount(); i++)
			if (lv.getItemAtPosition(i).toString().equals(name))
				return true;
		return false;
	}

	/**
	 * Joins each row's first two columns with a space, so the SQL must select at least two
	 * columns; codes are read as strings.
	 */
	static List<String> query(SQLiteDatabase db, String sql) {
		List<String> rows = new ArrayList<String>();
		Cursor c = db.rawQuery(sql, null);
		while (c.moveToNext())
			rows.add(c.getString(0) + " " + c.getString(1));
		c.close();
		return rows;
	}

	@Test
	public void pickedDistrictGoesBackToTheDealerList() throws Exception {
		// The dealer list's top-right button opens AddressActivity. The started intent is used
		// unchanged, so AddressActivity knows which screen to send the pick back to.
		ActivityController<ZbjxsListActivity> dealers = Robolectric.buildActivity(ZbjxsListActivity.class).setup();
		dealers.get().findViewById(R.id.txt_top_right).performClick();
		Intent open = shadowOf(dealers.get()).getNextStartedActivity();
		AddressActivity a = Robolectric.buildActivity(AddressActivity.class, open).setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listview);
		pick(lv, "江苏省");
		pick(lv, "南京市");
		pick(lv, "玄武区");

		// After the district is picked, AddressActivity starts the dealer list again with
		// CLEAR_TOP and SINGLE_TOP, carrying district code 320102 and the district name.
		Intent back = shadowOf(a).getNextStartedActivity();
		assertEquals(ZbjxsListActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		assertEquals("320102", back.getStringExtra("KEY_DISTRICT_CODE"));
		assertEquals("玄武区", back.getStringExtra("KEY_DISTRICT_NANE"));
		// newIntent delivers that intent to the existing dealer activity, which reloads for 玄武区: 9
		// dealers, the ninth being 玄武农资店9.
		dealers.newIntent(back);
		PullListView list = (PullListView) dealers.get().findViewById(R.id.group_pulllistview);
		BaseAdapter rows = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitFor(() -> rows.getCount() == 9);
		assertEquals("玄武农资店9", ((t_information_qyxx) rows.getItem(8)).getMc());
	}

	@Test
	public void changedVersionReplacesThatParentsRowsOnly() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = SqliteUtils.getInstance(context).getWDb();
		// The city table is rebuilt with two rows under different parents, 3299 under 32 and 3799
		// under 37, so the test can show that only one parent's rows change.
		db.execSQL(PubDataFactory.SQL_DROP_TABLE_CITY);
		db.execSQL(PubDataFactory.SQL_CREATE_TABLE_CITY);
		db.execSQL("insert into t_city(code, name, pcode) values ('3299', '旧市', '32'), ('3799', '本地市', '37')");
		PreferencesUtils.PREFERENCE_NAME = Consts.PREFERENCE_NAME_CITYDATAINFO;
		// Version 0 stored for parent 32 is older than the backend's, so getCityList fetches the
		// cities again; afterwards version_32 holds 1.
		PreferencesUtils.putInt(context, "version_32", 0);
		Message[] got = new Message[1];
		// The handler copies the message because the Looper recycles the original after dispatch.
		// The arguments 2 and "32" are passed as they stand.
		PubDataFactory.getInstance().getCityList(context, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got[0] = Message.obtain(msg);
			}
		}, 2, "32");
		waitFor(() -> got[0] != null);
		// The reply has arg1 1 and the two fetched names. In the table, the stale 3299 row of
		// parent 32 is replaced by 3201 and 3202, while 3799 under parent 37 is left as it was.
		assertEquals(1, got[0].arg1);
		assertEquals("[南京市, 无锡市]", got[0].obj.toString());
		assertEquals("[3201 32, 3202 32, 3799 37]", query(db, "select code, pcode from t_city order by code").toString());
		// PREFERENCE_NAME is set again before reading because it is shared static state that other
		// calls may have changed.
		PreferencesUtils.PREFERENCE_NAME = Consts.PREFERENCE_NAME_CITYDATAINFO;
		assertEquals(1, PreferencesUtils.getInt(context, "version_32", -1));
	}

	@Test
	public void provincesAskedForTwiceAtOnceComeOnce() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PreferencesUtils.PREFERENCE_NAME = Consts.PREFERENCE_NAME_PROVINCEDATAINFO;
		// dataVersion -1 forces a fetch. Both calls are made before either reply is handled, and
		// each must still be answered with the same two provinces.
		PreferencesUtils.putInt(context, "dataVersion", -1);
		List<Object> got = new ArrayList<Object>();
		Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(m.obj));
		PubDataFactory.getInstance().getProvinceList(context, handler, 1);
		PubDataFactory.getInstance().getProvinceList(context, handler, 1);
		waitFor(() -> got.size() == 2);
		assertEquals("[[江苏省, 山东省], [江苏省, 山东省]]", got.toString());
	}

	@Test
	public void unchangedVersionShowsLocalRowsAndBackendErrorIsToasted() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = SqliteUtils.getInstance(context).getWDb();
		// The local table holds 山东省 and 旧省, a row the backend does not know. With dataVersion 1
		// the activity shows exactly these two local rows.
		db.execSQL(PubDataFactory.SQL_DROP_TABLE_PROVINCE);
		db.execSQL(PubDataFactory.SQL_CREATE_TABLE_PROVINCE);
		db.execSQL("insert into t_province(code, name) values ('37', '山东省'), ('99', '旧省')");
		PreferencesUtils.PREFERENCE_NAME = Consts.PREFERENCE_NAME_PROVINCEDATAINFO;
		PreferencesUtils.putInt(context, "dataVersion", 1);
		// KEY_ACTIVITY_FROM names GrszActivity as the caller, instead of the intent the dealer
		// list would build.
		AddressActivity a = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("KEY_ACTIVITY_FROM", GrszActivity.class.getName()))
				.setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listview);
		waitFor(() -> lv.getCount() == 2);
		assertEquals("山东省", lv.getItemAtPosition(0).toString());
		// Picking 旧省 asks the backend for its cities; the backend rejects the code, and its
		// message 地区不存在 appears as a toast.
		pick(lv, "旧省");
		waitFor(() -> "地区不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
