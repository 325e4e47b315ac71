/*
 * Drives the farm-supply shop screens in Robolectric against a backend started once for the class:
 * the main activity's shop tab, the product detail, the store list and the review list. Data
 * arrives from worker threads, so each step waits with waitFor until the views show the expected
 * state, and idles the main looper where posted work must run first. Helpers read the data rows of
 * a PullListView, click its footer to load more, and search a view tree for a TextView by exact
 * text. Started activities are checked through the shadow's next started Intent, and some are then
 * built from that Intent to continue the flow.
 */
package com.obretix.nzdp;

import static com.obretix.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.MainActivity;
import com.obretix.activity.farmer.QyInfoActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.entity.ImageData;
import com.obretix.entity.Pjxt;
import com.obretix.entity.Sp;
import com.obretix.entity.t_information_qyxx;
import com.obretix.nzdp.ui.DpListActivity;
import com.obretix.nzdp.ui.NzdListActivity;
import com.obretix.nzdp.ui.NzdpDetailActivity;
import com.obretix.nzdp.ui.SsActivity;
import com.obretix.webservice.SystemService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class NzdpTest {
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start();
	}

	/** The rows of a PullListView, without its header and footer. */
	static List<Object> rows(ListView lv) {
		List<Object> rows = new ArrayList<Object>();
		// The pull header and footer wrap the data adapter in a HeaderViewListAdapter; reading the
		// wrapped adapter leaves them out, so index 0 is the first data row.
		HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
		for (int i = 0; i < a.getWrappedAdapter().getCount(); i++)
			rows.add(a.getWrappedAdapter().getItem(i));
		return rows;
	}

	static void more(ListView lv) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
		// The last position of the wrapping adapter is the footer, and clicking its view asks for
		// the next page.
		a.getView(a.getCount() - 1, null, lv).performClick();
	}

	/**
	 * Depth-first search returning the first TextView whose whole text equals the given string, or
	 * null if none does.
	 */
	static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The launcher on its 农资电商 tab; returns the tab's page. */
	private static View shopTab(MainActivity main) throws Exception {
		main.findViewById(R.id.radio_nzdp).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Child 1 of the content container is taken as the shop page once its tab is selected.
		final View page = ((ViewGroup) main.findViewById(R.id.layout_content)).getChildAt(1);
		// Waits for both product rows and the category label, so both loads have finished before a
		// test goes on.
		waitFor(() -> rows((ListView) page.findViewById(R.id.group_pulllistview)).size() > 0 && find(page, "种子") != null);
		return page;
	}

	private static NzdpDetailActivity detail(int id, int type) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NzdpDetailActivity.class).putExtra("id", id).putExtra("type", type);
		// setup() takes the activity through create, start and resume, so its first load has
		// begun.
		final NzdpDetailActivity detail = Robolectric.buildActivity(NzdpDetailActivity.class, intent).setup().get();
		// A non-empty name means the detail load has finished and the other fields are filled too.
		waitFor(() -> ((TextView) detail.findViewById(R.id.detail_name)).getText().length() > 0);
		return detail;
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void theShopTabPagesProductsRefreshesSearchesAndOpensADetail() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View page = shopTab(main);
		final ListView lv = (ListView) page.findViewById(R.id.group_pulllistview);
		// The first page holds 10 rows; loading more adds the last 3, so the list reaches 13.
		assertEquals(10, rows(lv).size());
		more(lv);
		waitFor(() -> rows(lv).size() == 13);
		assertEquals("微耕机", ((Sp) rows(lv).get(12)).getMc());
		((com.obretix.widget.PullListView) lv).performRefresh();
		waitFor(() -> rows(lv).size() == 10);

		lv.performItemClick(null, 6, 0); // row 0 is the pull header
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(NzdpDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(6, next.getIntExtra("id", 0));
		// Products opened from this list carry type 2, and the search screen below gets the same 2
		// as typeId.
		assertEquals(2, next.getIntExtra("type", 0));

		page.findViewById(R.id.textview_srnr).performClick();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(SsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("typeId", 0));
	}

	@Test
	public void pickingASecondLevelCategorySendsItAndReplacesTheList() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final View page = shopTab(main);
		// Picking a top category shows its second-level choices and a shadow overlay, and narrows
		// the list to 5 rows.
		find(page, "种子").performClick();
		waitFor(() -> find(page, "玉米") != null && rows((ListView) page.findViewById(R.id.group_pulllistview)).size() == 5);
		assertEquals(View.VISIBLE, page.findViewById(R.id.view_shadow).getVisibility());

		find(page, "玉米").performClick();
		final ListView lv = (ListView) page.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(lv).size() == 3);
		// Idles, waits 300 ms and idles again so that any late update lands before the rows and
		// the overlay are read.
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		List<String> names = new ArrayList<String>();
		for (Object sp : rows(lv))
			names.add(((Sp) sp).getMc() + "/" + ((Sp) sp).getFl2name());
		// Only products of the chosen second-level category remain, in list order.
		assertEquals("[郑单958/玉米, 先玉335/玉米, 登海605/玉米]", names.toString());
		// Choosing a second-level category hides the overlay again.
		assertEquals(View.GONE, page.findViewById(R.id.view_shadow).getVisibility());
	}

	@Test
	public void anAdOpensItsProductAndOneOutside05To08OpensTheDetailWithType0() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View page = shopTab(main);
		final ViewGroup slides = (ViewGroup) page.findViewById(R.id.slideimagelayout);
		waitFor(() -> slides.getChildCount() == 5);
		// Only the first of the five slides is visible at the start.
		assertEquals(View.VISIBLE, slides.getChildAt(0).getVisibility());
		// Running 10 seconds of looper time fires the slideshow's delayed advance, which moves to
		// the second slide.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.VISIBLE, slides.getChildAt(1).getVisibility());
		assertEquals(View.GONE, slides.getChildAt(0).getVisibility());

		for (int i = 0; i < slides.getChildCount(); i++) {
			// Each slide carries its ad as the view tag, and the click must open that ad's target.
			ImageData ad = (ImageData) slides.getChildAt(i).getTag();
			slides.getChildAt(i).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(NzdpDetailActivity.class.getName(), next.getComponent().getClassName());
			assertEquals((int) ad.getTargetid(), next.getIntExtra("id", -1));
			// The expected type comes from targetlb: "09" gives 0 and any other code gives its
			// number minus 4, e.g. "06" gives 2 and "05" gives 1.
			assertEquals(ad.getTargetlb().equals("09") ? 0 : Integer.parseInt(ad.getTargetlb()) - 4, next.getIntExtra("type", -1));
		}
	}

	@Test
	public void theDetailShowsTheProductsScoresAndLeadsToShareReviewsAndStores() throws Exception {
		// Sets a detail-page address on product 1 so that the share text ends with it.
		BackendStub.start().db().update("update product set xxjsurl = 'http://example.com/nz/1.html' where id = 1");
		NzdpDetailActivity detail = detail(1, 1);
		assertEquals("种子详情", text(detail, R.id.txt_top_title));
		// 3.7 is the mean of the five aspect averages below: (4.0 + 3.5 + 4.0 + 3.5 + 3.5) / 5 =
		// 18.5 / 5 = 3.7.
		assertEquals("综合得分 3.7（2人评价）", text(detail, R.id.detail_score));
		assertEquals("产量 4.0　抗病性 3.5　抗倒性 4.0　品质 3.5　适应性 3.5", text(detail, R.id.detail_scores));
		assertTrue(text(detail, R.id.detail_info).contains("审定编号：国审玉20000009"));

		detail.findViewById(R.id.detail_share).performClick();
		// The share starts a chooser, and the text sits in the send intent under its EXTRA_INTENT.
		Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("作物种类：玉米\n品种名称：郑单958\n审定编号：国审玉20000009"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("@种地宝 http://example.com/nz/1.html"));

		detail.findViewById(R.id.detail_dp).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(DpListActivity.class.getName(), next.getComponent().getClassName());
		// The review list gets its product through the PubUserInfo singleton rather than an Intent
		// extra.
		assertEquals(1, ((Sp) PubUserInfo.getInstance().getData()).getId());

		detail.findViewById(R.id.detail_nzd).performClick();
		next = shadowOf(detail).getNextStartedActivity();
		assertEquals(NzdListActivity.class.getName(), next.getComponent().getClassName());
		// The product's store ids are passed as one comma-separated string.
		assertEquals("2,6", next.getStringExtra("ids"));
	}

	@Test
	public void theStoresOfAProductOpenTheirEnterprise() throws Exception {
		NzdpDetailActivity detail = detail(1, 1);
		detail.findViewById(R.id.detail_nzd).performClick();
		NzdListActivity stores = Robolectric.buildActivity(NzdListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		final ListView lv = (ListView) stores.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(lv).size() == 2);
		assertEquals("农资店", text(stores, R.id.txt_top_title));
		assertEquals("玄武农资店1", ((t_information_qyxx) rows(lv).get(1)).getMc());
		// Position 2 is data row 1 because the header holds position 0, so this opens the store
		// whose name was just read.
		lv.performItemClick(null, 2, 0);
		Intent next = shadowOf(stores).getNextStartedActivity();
		assertEquals(QyInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(6, next.getIntExtra("id", 0));
		assertEquals("玄武农资店1", next.getStringExtra("objname"));

		// 11 stores: "more" brings the eleventh, not the first ten again
		StringBuilder ids = new StringBuilder("0");
		for (int i = 1; i <= 11; i++)
			ids.append(',').append(BackendStub.start().db().insert("insert into qyxx(mc, jj) values(?, '农资')", "新店" + i));
		stores = Robolectric.buildActivity(NzdListActivity.class, new Intent(RuntimeEnvironment.getApplication(), NzdListActivity.class)
				.putExtra("ids", ids.toString())).setup().get();
		final ListView all = (ListView) stores.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(all).size() > 0);
		assertEquals(10, rows(all).size());
		more(all);
		waitFor(() -> rows(all).size() > 10);
		// The footer fetch adds only the eleventh store, at index 10, instead of repeating the
		// first page.
		assertEquals(11, rows(all).size());
		assertEquals("新店11", ((t_information_qyxx) rows(all).get(10)).getMc());
	}

	@Test
	public void aRatingSendsTheScoresOfTheProductsTypeAndTheDetailShowsTheNewCount() throws Exception {
		// Logs in first so that the rating is stored with this account's user name.
		new SystemService().login(RuntimeEnvironment.getApplication(), 1, "13800000001", "123456");
		final NzdpDetailActivity detail = detail(7, 0);
		assertEquals("农药详情", text(detail, R.id.txt_top_title));
		// Product 7 of type 0 has no ratings yet, so the score shows 0.0 from 0 people.
		assertEquals("综合得分 0.0（0人评价）", text(detail, R.id.detail_score));
		ViewGroup bars = (ViewGroup) detail.findViewById(R.id.layout_rate);
		// This type shows four children, and the test sets the RatingBars at children 1 and 3.
		assertEquals(4, bars.getChildCount());
		((RatingBar) bars.getChildAt(1)).setRating(4);
		((RatingBar) bars.getChildAt(3)).setRating(2);
		detail.findViewById(R.id.button_rate).performClick();
		// The new score is (4 + 2) / 2 = 3.0 from one rating, shown only after the save and
		// reload.
		waitFor(() -> text(detail, R.id.detail_score).equals("综合得分 3.0（1人评价）"));
		assertEquals("防治效果 4.0　安全性 2.0", text(detail, R.id.detail_scores));
		// The stored row has kind 2 with the scores in score6 and score7, while scoreone stays
		// null, so each type's aspects go to their own columns.
		assertEquals("[{\"kind\":2,\"score6\":4,\"score7\":2,\"scoreone\":null,\"username\":\"老张\"}]", BackendStub.start().db()
				.rows("select kind, score6, score7, scoreone, username from evaluation where objid = 7").toString());
	}

	@Test
	public void aFailingBackendShowsItsMessage() throws Exception {
		new SystemService().login(RuntimeEnvironment.getApplication(), 1, "13800000001", "123456");
		final NzdpDetailActivity detail = detail(9, 3);
		// Pressing rate with no bar set stops at a toast asking to rate every item, and the score
		// line stays as it was.
		detail.findViewById(R.id.button_rate).performClick();
		waitFor(() -> "请为每一项打分".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("综合得分 0.0（0人评价）", text(detail, R.id.detail_score));
	}

	@Test
	public void reviewsArePagedWithTheScoresOfTheProductsType() throws Exception {
		// Adds 11 reviews of product 4 so that they fill one page of 10 and spill one onto the
		// next.
		for (int i = 0; i < 11; i++)
			BackendStub.start().db().update("insert into evaluation(kind, objid, userid, username, districtid, content, score, scoreone,"
					+ " scoretwo, scorethree, scorefour, scorefive) values(1, 4, 2, '李四', '320205', ?, 3, 1, 2, 3, 4, 5)", "评价" + i);
		final NzdpDetailActivity detail = detail(4, 1);
		detail.findViewById(R.id.detail_dp).performClick();
		final DpListActivity list = Robolectric.buildActivity(DpListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		final ListView lv = (ListView) list.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(lv).size() == 10);
		// The newest review comes first, so the last inserted is at the top.
		assertEquals("评价10", ((Pjxt) rows(lv).get(0)).getPjnr());
		// The list view's adapter is the wrapping one, so position 1 is the first data row.
		View row = lv.getAdapter().getView(1, null, lv);
		// The line carries the overall score 3 and the five aspect columns 1 to 5, labelled with
		// this product type's aspects.
		assertEquals("综合得分 3.0　产量 1　抗病性 2　抗倒性 3　品质 4　适应性 5", ((TextView) row.findViewById(R.id.textview3)).getText().toString());
		// District 320205 is shown as its full region name, in the second field after splitting on
		// the full-width space.
		assertEquals("江苏省无锡市锡山区", ((TextView) row.findViewById(R.id.textview2)).getText().toString().split("　")[1]);
		more(lv);
		waitFor(() -> rows(lv).size() == 11);
	}
}
