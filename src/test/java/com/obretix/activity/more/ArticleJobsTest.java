/*
 * Drives the article screens under Robolectric against BackendStub: the 观点 tab of MainActivity,
 * SsActivity search, the 更多 grid, each WzActivity list type, the knowledge-base category chain and
 * WzInfoActivity. Each test builds real activities, acts on their views, then polls with waitFor
 * until the asynchronous loads reach the PullListView adapters, so row counts and footer texts
 * serve as checkpoints. A tap is checked through the next intent Robolectric records, and that
 * intent can then be used to build the following screen. The helpers shift positions by one
 * because every PullListView carries a header row at position 0.
 */
package com.obretix.activity.more;

import static com.obretix.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.obretix.R;
import com.obretix.activity.MainActivity;
import com.obretix.activity.farmer.ZbjxsListActivity;
import com.obretix.activity.pub.VideoActivity;
import com.obretix.activity.qa.BnwqListActivity;
import com.obretix.entity.Wz;
import com.obretix.gengduo.ui.GoldShoppingActivity;
import com.obretix.nzdp.ui.NzdpDetailActivity;
import com.obretix.nzdp.ui.SsActivity;
import com.obretix.webservice.MoreService;
import com.obretix.widget.PullListView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/** 观点, search, 更多, the article lists, the knowledge base and the article page, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
	/**
	 * BackendStub must be running before any activity is built, because the screens ask it for
	 * data as soon as they are set up.
	 */
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start();
	}

	/**
	 * Counts only data rows by asking the adapter wrapped inside the HeaderViewListAdapter, so
	 * header and footer are left out. A null list gives -1, so a waitFor condition that looks the
	 * view up inside its lambda stays false until the view exists.
	 */
	private static int rows(PullListView lv) {
		return lv == null ? -1 : ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
	}

	/**
	 * The footer sits at the last position of the wrapped adapter, hence getCount() - 1. Its text
	 * shows whether more pages can load (pull_more) or not (pull_nomore), and clicking it asks for
	 * the next page.
	 */
	private static TextView footer(PullListView lv) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
		return (TextView) a.getView(a.getCount() - 1, null, lv);
	}

	/**
	 * row + 1 skips the header; the item is cast to Wz, and its getBt() is the value expected in
	 * the name extra of an article intent.
	 */
	private static String bt(PullListView lv, int row) {
		return ((Wz) lv.getAdapter().getItem(row + 1)).getBt();
	}

	/**
	 * Clicks a data row, shifted past the header, and returns the intent that click started, or
	 * null if it started none.
	 */
	private static Intent tap(Activity a, PullListView lv, int row) {
		lv.performItemClick(null, row + 1, 0);
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * setClass changes the given intent in place to point at c; setup() then runs the activity up
	 * to resumed, so its first loads have begun when it is returned.
	 */
	private static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	@Test
	public void gdTabPagesRefreshesOpensArticleAndSearch() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> rows(main.findViewById(R.id.group_pulllistview)) == 10);
		PullListView lv = main.findViewById(R.id.group_pulllistview);
		// A footer click loads the second page.
		footer(lv).performClick();
		// 12 articles: the second page is short and ends load-more
		waitFor(() -> rows(lv) == 12);
		assertEquals(main.getString(R.string.pull_nomore), footer(lv).getText().toString());
		// A refresh drops back to a single page of 10 rows and resets the footer to pull_more, so
		// the end-of-list state does not survive a refresh.
		lv.performRefresh();
		waitFor(() -> rows(lv) == 10);
		assertEquals(main.getString(R.string.pull_more), footer(lv).getText().toString());
		// An article opened from this list carries activityType 9 and the row's title as name.
		Intent info = tap(main, lv, 0);
		assertEquals(WzInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(9, info.getIntExtra("activityType", 0));
		assertEquals(bt(lv, 0), info.getStringExtra("name"));
		// The search bar opens SsActivity with typeId 3, the article search exercised in
		// searchFindsArticlesAndProducts.
		main.findViewById(R.id.linearlayout_search).performClick();
		Intent ss = shadowOf(main).getNextStartedActivity();
		assertEquals(SsActivity.class.getName(), ss.getComponent().getClassName());
		assertEquals(3, ss.getIntExtra("typeId", 0));
	}

	@Test
	public void searchFindsArticlesAndProducts() throws Exception {
		// With typeId 3 the empty search first lists 10 articles; the keyword 观点12 then narrows it
		// to one row, whose tap opens WzInfoActivity with type 9.
		SsActivity ss = start(SsActivity.class, new Intent().putExtra("typeId", 3));
		PullListView lv = ss.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(lv) == 10);
		((EditText) ss.findViewById(R.id.edit_keyword)).setText("观点12");
		ss.findViewById(R.id.btn_search).performClick();
		waitFor(() -> rows(lv) == 1);
		Intent info = tap(ss, lv, 0);
		assertEquals(WzInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("观点12：种粮收益怎么算", info.getStringExtra("name"));
		assertEquals(9, info.getIntExtra("activityType", 0));

		// typeId 2 searches products instead: the single hit opens NzdpDetailActivity with type 2
		// and id 6.
		SsActivity sp = start(SsActivity.class, new Intent().putExtra("typeId", 2));
		PullListView plv = sp.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(plv) == 10);
		((EditText) sp.findViewById(R.id.edit_keyword)).setText("吡虫啉");
		sp.findViewById(R.id.btn_search).performClick();
		waitFor(() -> rows(plv) == 1);
		Intent detail = tap(sp, plv, 0);
		assertEquals(NzdpDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("type", 0));
		assertEquals(6, detail.getIntExtra("id", 0));
	}

	@Test
	public void moreGridRoutesEachEntry() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioButton) main.findViewById(R.id.radio_more)).setChecked(true);
		waitFor(() -> main.findViewById(R.id.gridview) != null);
		GridView grid = main.findViewById(R.id.gridview);
		// Position 0 starts nothing and only shows a maintenance toast.
		grid.performItemClick(null, 0, 0);
		assertEquals("正在维护...", ShadowToast.getTextOfLatestToast());
		// opens[i] and types[i] describe grid position i + 1; -1 is the getIntExtra default, so
		// those entries carry no activityType extra. Example: i = 2 is position 3, which opens
		// WzActivity with activityType 1.
		Class<?>[] opens = { ZskListActivity.class, ZbjxsListActivity.class, WzActivity.class, WzActivity.class, GoldShoppingActivity.class,
				WzActivity.class, BnwqListActivity.class };
		int[] types = { -1, -1, 1, 2, -1, 7, 6 };
		for (int i = 0; i < opens.length; i++) {
			grid.performItemClick(null, i + 1, 0);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(opens[i].getName(), next.getComponent().getClassName());
			assertEquals(types[i], next.getIntExtra("activityType", -1));
		}
	}

	@Test
	public void everyArticleListLoadsAndOpensItsArticle() throws Exception {
		// Type 6 is built as BnwqListActivity; because it is assigned to a WzActivity variable, it
		// must extend WzActivity.
		for (int type = 1; type <= 8; type++) {
			Intent intent = new Intent().putExtra("activityType", type).putExtra("title", "知识库");
			WzActivity list = type == 6 ? start(BnwqListActivity.class, intent) : start(WzActivity.class, intent);
			PullListView lv = list.findViewById(R.id.group_pulllistview);
			// The footer reads pull_nomore right after the first load, so each list's seeded rows
			// fit on one page.
			waitFor(() -> rows(lv) > 0);
			assertEquals(list.getString(R.string.pull_nomore), footer(lv).getText().toString());
			Intent next = tap(list, lv, 0);
			// Type 8 rows are videos. The tap passes the stored videoUrl, and VideoActivity hands
			// the VideoView the same path on the host named by the ws.server system property.
			if (type == 8) {
				assertEquals("http://203.0.113.10:7001/video/abc.mp4", next.getStringExtra("videoUrl"));
				VideoActivity video = start(VideoActivity.class, next);
				assertEquals("http://" + System.getProperty("ws.server") + "/video/abc.mp4",
						shadowOf((VideoView) video.findViewById(R.id.videoview)).getVideoURIString());
			} else {
				// All other types open WzInfoActivity, keeping the list's activityType and the row
				// title.
				assertEquals(WzInfoActivity.class.getName(), next.getComponent().getClassName());
				assertEquals(type, next.getIntExtra("activityType", 0));
				assertEquals(bt(lv, 0), next.getStringExtra("name"));
			}
		}
	}

	@Test
	public void knowledgeBaseSwitchesAndClearsCategory() throws Exception {
		// ZskListActivity needs no extras and shows two categories. Tapping the first opens
		// WzActivity as type 4, with clickItemid 1 and the category name as title.
		ZskListActivity zsk = start(ZskListActivity.class, new Intent());
		PullListView clv = zsk.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(clv) == 2);
		Intent open = tap(zsk, clv, 0);
		assertEquals(4, open.getIntExtra("activityType", 0));
		assertEquals(1, open.getIntExtra("clickItemid", 0));
		assertEquals("种植技术", open.getStringExtra("title"));

		// The controller is kept so that a later intent can be delivered to this same instance, as
		// happens when WzTypeListActivity returns a pick.
		ActivityController<WzActivity> c = Robolectric.buildActivity(WzActivity.class, open).setup();
		WzActivity wz = c.get();
		PullListView lv = wz.findViewById(R.id.group_pulllistview);
		TextView right = wz.findViewById(R.id.txt_top_right);
		View close = wz.findViewById(R.id.txt_top_close);
		waitFor(() -> rows(lv) == 3);
		// txt_top_right shows the current category; clicking it opens WzTypeListActivity to choose
		// another.
		assertEquals("种植技术", right.getText().toString());
		right.performClick();
		Intent pick = shadowOf(wz).getNextStartedActivity();
		assertEquals(WzTypeListActivity.class.getName(), pick.getComponent().getClassName());

		WzTypeListActivity types = Robolectric.buildActivity(WzTypeListActivity.class, pick).setup().get();
		PullListView tlv = types.findViewById(R.id.group_pulllistview);
		waitFor(() -> rows(tlv) == 5);
		// The fifth type row is tapped. Passing its intent to newIntent reloads the list for that
		// category: one article, the label becomes 生猪 and txt_top_close becomes visible.
		Intent back = tap(types, tlv, 4);
		c.newIntent(back);
		waitFor(() -> rows(lv) == 1);
		assertEquals("生猪非瘟防控", bt(lv, 0));
		assertEquals("生猪", right.getText().toString());
		assertEquals(View.VISIBLE, close.getVisibility());
		// the category's first article, as MoreService.queryThirdZskfl reads it
		Message[] first = new Message[1];
		// The single-element array lets the lambda store its result. The callback copies the
		// message with Message.obtain because the Looper recycles the original after dispatch, and
		// it returns true, since the copy is never null, to mark the message handled. The
		// arguments 1, 10 and 5 are passed as they stand.
		new MoreService().queryThirdZskfl(wz, Message.obtain(new Handler(Looper.getMainLooper(), m -> (first[0] = Message.obtain(m)) != null)), 1, 10, 5);
		waitFor(() -> first[0] != null);
		assertEquals("生猪非瘟防控", ((Wz) first[0].obj).getBt());
		assertEquals("生猪", ((Wz) first[0].obj).getFl2());

		// Closing the filter reloads all four articles, restores the 全部分类 > label and hides the
		// close view again.
		close.performClick();
		waitFor(() -> rows(lv) == 4);
		assertEquals("全部分类 >", right.getText().toString());
		assertEquals(View.GONE, close.getVisibility());
	}

	@Test
	public void articlePageLoadsMarksAndShares() throws Exception {
		// The article id is looked up by title in the backend database, so the test does not
		// depend on a fixed id.
		int id = BackendStub.start().db().one("select id from wz where bt = ?", "返乡养鸡致富记").get("id").asInt();
		WzInfoActivity info = start(WzInfoActivity.class, new Intent().putExtra("id", id).putExtra("name", "返乡养鸡致富记").putExtra("activityType", 2));
		WebView web = info.findViewById(R.id.tv_content);
		// The WebView's URL is set asynchronously, so the test waits for any loaded URL before
		// comparing it with /wz/<id>.html on the ws.server host.
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = "http://" + System.getProperty("ws.server") + "/wz/" + id + ".html";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// the page the WebView loads is the article itself; an unknown article's page is not found
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		// The body is decoded as UTF-8 so the Chinese title and text can be matched.
		String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(html, html.contains("<h1>返乡养鸡致富记</h1>") && html.contains("一个养殖户的故事"));
		// The same URL with the id replaced by 99999 names an unknown article.
		assertEquals(404, ((HttpURLConnection) new URL(url.replace("/" + id + ".", "/99999.")).openConnection()).getResponseCode());
		assertEquals(View.VISIBLE, info.findViewById(R.id.imageveiw_yc).getVisibility());
		// The share action starts a chooser, which is read from the application's shadow. The real
		// share intent sits in its EXTRA_INTENT, and its text must begin with the title, a space
		// and the page URL.
		info.findViewById(R.id.imageview_fx).performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("返乡养鸡致富记 " + url));
	}

	@Test
	public void failingBackendShowsItsMessage() throws Exception {
		// Id 9999 is unknown to the backend. Its error text 文章不存在 shows as a toast, and the test
		// waits until that is the latest toast.
		start(WzInfoActivity.class, new Intent().putExtra("id", 9999).putExtra("name", "无").putExtra("activityType", 9));
		waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
