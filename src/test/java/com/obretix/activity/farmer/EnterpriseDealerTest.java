/*
 * Drives the dealer list, the enterprise lists and the enterprise detail screens against the
 * backend stub. The helpers unwrap PullListView's adapter to reach the data rows, and they follow
 * each started activity by building it from the recorded intent. The dealer test sets a located
 * district and clears it in finally; the enterprise test logs in first.
 */
package com.obretix.activity.farmer;

import static com.obretix.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.MainActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.entity.t_information_qyxx;
import com.obretix.webservice.QyService;
import com.obretix.webservice.SystemService;
import com.obretix.widget.PullListView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseDealerTest {
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start();
	}

	/**
	 * PullListView wraps its adapter in a HeaderViewListAdapter because of its header and footer,
	 * so getWrappedAdapter gives the data rows counted from 0.
	 */
	static BaseAdapter rows(PullListView lv) {
		return (BaseAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	static String name(PullListView lv, int row) {
		return ((t_information_qyxx) rows(lv).getItem(row)).getMc();
	}

	/**
	 * Checks that the last activity started from "from" has class cls, then builds it with that
	 * same intent so that its extras arrive.
	 */
	static <T extends Activity> T open(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void dealersStartInLocatedDistrictClearAndPage() throws Exception {
		// A located district makes the dealer list start filtered to it; finally clears it so
		// other tests see no location.
		PubUserInfo.getInstance().setPositionDistrictCode("320205");
		PubUserInfo.getInstance().setPositionDistrict("锡山区");
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			((RadioButton) main.findViewById(R.id.radio_more)).setChecked(true);
			shadowOf(Looper.getMainLooper()).idle();
			((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
			ZbjxsListActivity a = open(main, ZbjxsListActivity.class);
			PullListView lv = (PullListView) a.findViewById(R.id.group_pulllistview);
			TextView right = (TextView) a.findViewById(R.id.txt_top_right);
			waitFor(() -> rows(lv).getCount() == 3);
			assertEquals("锡山农资店1", name(lv, 0));
			assertEquals("锡山区", right.getText().toString());
			assertEquals(View.VISIBLE, right.getVisibility());

			// the close view drops the district: all dealers, page by page
			a.findViewById(R.id.txt_top_close).performClick();
			// Without the district, the first page holds 10 dealers and starts from another
			// district.
			waitFor(() -> rows(lv).getCount() == 10);
			assertEquals("玄武农资店1", name(lv, 0));
			assertEquals("全部 >", right.getText().toString());
			assertEquals(View.GONE, a.findViewById(R.id.txt_top_close).getVisibility());
			HeaderViewListAdapter h = (HeaderViewListAdapter) lv.getAdapter();
			// The last position of the wrapping adapter is the footer, and clicking it asks for
			// the next page.
			h.getView(h.getCount() - 1, null, lv).performClick();
			// The next page adds 2 rows, so 10 + 2 = 12, and row 11 is the district's third
			// dealer.
			waitFor(() -> rows(lv).getCount() == 12);
			assertEquals("锡山农资店3", name(lv, 11));
		} finally {
			PubUserInfo.getInstance().setPositionDistrictCode(null);
			PubUserInfo.getInstance().setPositionDistrict(null);
		}
	}

	@Test
	public void enterpriseTabsKeepTheirListsAndOpenDetail() throws Exception {
		// Logs in, because the personal centre opens the login screen when there is no user.
		new SystemService().login(RuntimeEnvironment.getApplication(), 1, "13800000001", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioButton) main.findViewById(R.id.radio_grzx)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.grzx_qyppb).performClick();
		QyListActivity list = open(main, QyListActivity.class);
		Fragment zz = list.map.get(R.id.radio_zz);
		Fragment ny = list.map.get(R.id.radio_ny);
		PullListView zzList = (PullListView) zz.getView().findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(zzList).getCount() == 2);
		assertEquals("金穗种业", name(zzList, 0));

		((RadioButton) list.findViewById(R.id.radio_ny)).setChecked(true);
		// The second tab's fragment has no view until it is first shown, so the wait also checks
		// getView.
		waitFor(() -> ny.getView() != null && rows((PullListView) ny.getView().findViewById(R.id.group_pulllistview)).getCount() == 1);
		assertEquals("绿保农药", name((PullListView) ny.getView().findViewById(R.id.group_pulllistview), 0));
		assertTrue(zz.isHidden());
		((RadioButton) list.findViewById(R.id.radio_zz)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(zz.isHidden());
		// Going back shows the same list view with its rows still in it: the fragment was hidden,
		// not rebuilt.
		assertSame(zzList, zz.getView().findViewById(R.id.group_pulllistview));
		assertEquals(2, rows(zzList).getCount());

		// Position 1 is the first data row, because the header takes position 0.
		zzList.performItemClick(null, 1, 0);
		QyInfoActivity info = open(list, QyInfoActivity.class);
		assertEquals("企业", info.getIntent().getStringExtra("typename"));
		TextView mc = (TextView) info.findViewById(R.id.textview_mc);
		waitFor(() -> "金穗种业".equals(mc.getText().toString()));
		assertEquals("评分 4.5（2人评价）", ((TextView) info.findViewById(R.id.textview_score)).getText().toString());
		assertEquals("电话：025-84000001", ((TextView) info.findViewById(R.id.textview_dh)).getText().toString());
		assertTrue(((TextView) info.findViewById(R.id.textview_zdcp)).getText().toString().contains("济麦22：高产小麦"));
		assertTrue(((TextView) info.findViewById(R.id.textview_pj)).getText().toString().contains("老李 4.0分 2024-03-05 09:30\n服务周到"));

		// a store whose phone, address and e-mail the backend leaves empty shows them empty
		int id = BackendStub.start().db().insert("insert into qyxx(mc, jj, jxs, tplj5, tplj6) values('新开农资店', '种子', true, 'd5.png', 'd6.png')");
		QyInfoActivity store = Robolectric.buildActivity(QyInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), QyInfoActivity.class)
				.putExtra("id", id).putExtra("typename", "经销商").putExtra("objname", "新开农资店")).setup().get();
		waitFor(() -> "新开农资店".equals(((TextView) store.findViewById(R.id.textview_mc)).getText().toString()));
		// Empty phone, address and e-mail leave only the labels, so the three texts joined read as
		// the labels alone.
		assertEquals("电话：地址：邮箱：", ((TextView) store.findViewById(R.id.textview_dh)).getText().toString()
				+ ((TextView) store.findViewById(R.id.textview_dz)).getText() + ((TextView) store.findViewById(R.id.textview_yx)).getText());
		// its fifth and sixth pictures each keep their own path
		t_information_qyxx[] qy = new t_information_qyxx[1];
		// The handler callback stores the message's object and counts as handled once it is
		// non-null; waitFor runs the looper until it arrives.
		new QyService().queryById(store, Message.obtain(new Handler(Looper.getMainLooper(), m -> (qy[0] = (t_information_qyxx) m.obj) != null)), id);
		waitFor(() -> qy[0] != null);
		// Each path must end in its own upload file, so the fifth and sixth pictures cannot be
		// swapped or shared; the path itself is the failure message.
		assertTrue(qy[0].getTplj5(), qy[0].getTplj5().endsWith("/upload/d5.png"));
		assertTrue(qy[0].getTplj6(), qy[0].getTplj6().endsWith("/upload/d6.png"));
	}
}
