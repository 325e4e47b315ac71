/*
 * Shows a paged, pull-to-refresh list of articles for the section chosen by the "activityType"
 * extra. Each type sets its own title and most also log an operation code; type 4 adds a category
 * filter in the header. The base list class drives loading: do_loadData asks MoreService for page
 * mCurrentPage of mPageSize rows filtered by flid and activityType, parsingData appends the result
 * to mListData, and ItemAdapter draws it. Tapping a row opens WzInfoActivity, except under type 8,
 * which plays a fixed video. activityType and WzName are static, so the detail page reads this
 * page's label through getWzName.
 */
package com.obretix.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.activity.base.BaseList2Activity;
import com.obretix.activity.pub.VideoActivity;
import com.obretix.entity.Wz;
import com.obretix.utility.DimensionUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.MoreService;
import com.obretix.webservice.SystemService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WzActivity extends BaseList2Activity {
	/**
	 * Static so WzInfoActivity can build its analytics page name from the last list opened. -1
	 * means no type was passed. onCreate sets it from uBundle and customBeforeInitData sets it
	 * again from uIntent.
	 */
	private static int activityType = -1;
	private String strAllType = "全部分类 >";
	/**
	 * Category id sent with every page request. The header logic treats values above 0 as a chosen
	 * category; -1 means all categories.
	 */
	int flid = 0;
	TextView txt_top_right;
	View txt_top_close;
	/**
	 * Page label written by getWzName and read in onResume/onPause; WzInfoActivity reads it too,
	 * through getWzName.
	 */
	public static String WzName;

	@Override
	public BaseActivity.MainFunEnum getCurrMainFun() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initImageLoader();
		activityType = uBundle.getInt("activityType", -1);
		// Types 1 to 7 each pick a title, and all but type 6 log an operation code. Type 8 only
		// sets a title, and any other value leaves the title as it is.
		if (activityType == 1) {
			setTopTitle(getString(R.string.more_104),R.drawable.ico_common_04);
			new SystemService().logOperation(uContext, "0901");
		} else if (activityType == 2) {
			setTopTitle(getString(R.string.more_105),R.drawable.ico_common_05);
			new SystemService().logOperation(uContext, "1001");
		} else if (activityType == 3) {
			setTopTitle(getString(R.string.more_06));
			new SystemService().logOperation(uContext, "1201");
		} else if (activityType == 4) {
			setTopTitle(getString(R.string.more_102),R.drawable.ico_common_02);
			String objname = uIntent.getStringExtra("title");
			// Type 4 also logs the current flid and the "title" extra with its code.
			new SystemService().logOperation(uContext, "0201",flid,objname);
		} else if (activityType == 5) {
			setTopTitle(getString(R.string.more_11));
			new SystemService().logOperation(uContext, "1301");
		} else if(activityType == 6){
			setTopTitle(getString(R.string.more_12));
		} else if(activityType == 7){
			setTopTitle(getString(R.string.more_107),R.drawable.ico_common_07);
			new SystemService().logOperation(uContext, "1101");
		} else if(activityType == 8){
			setTopTitle(getString(R.string.more_17));
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Type 8 ignores which row was tapped and always plays the same video. Other types
				// open the detail page with the row's id, its bt as "name", and the type, so the
				// detail page can pick the matching title and log code.
				if(activityType == 8){
					Intent intent = new Intent();
					intent.setClass(uContext,VideoActivity.class);
					String url ="http://203.0.113.10:7001/video/abc.mp4";
					intent.putExtra("videoUrl", url);
					startActivity(intent);
				}else{
					Intent intent = new Intent(WzActivity.this, WzInfoActivity.class);
					intent.putExtra("id", ((Wz) parent.getAdapter().getItem(position)).getId());
					intent.putExtra("name", ((Wz) parent.getAdapter().getItem(position)).getBt());
					intent.putExtra("activityType", activityType);
					startActivity(intent);
				}
			}
		});

		// 0.5 dp converted to pixels so the divider scales with density, for example about 1 px at
		// density 2.0.
		mListView.setDividerHeight(DimensionUtil.dip2px(uContext, 0.5f));

		// Called for its side effect: WzName must be set before onResume uses it in the page name.
		getWzName();

	}
	
	/**
	 * Any type outside 1 to 7, including 8 and -1, falls through to the last label. Every label
	 * ends in "-列表", which WzInfoActivity strips off.
	 */
	public static String getWzName() {
		if(activityType == 1){
			WzName ="农业政策-列表";
		} else if (activityType == 2) {
			WzName ="致富经-列表";
		} else if (activityType == 3) {
			WzName ="轻松一刻-列表";
		} else if (activityType == 4) {
			WzName ="知识库-列表";
		} else if (activityType == 5) {
			WzName ="曝光台-列表";
		} else if(activityType == 6){
			WzName ="帮你维权-列表";
		} else if(activityType == 7){
			WzName ="展会信息-列表";
		} else {
			WzName ="观点-列表";
		}
		return WzName;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each section is tracked as its own page (class name plus WzName), and onPause must end
		// that same name.
		MobclickAgent.onPageStart(getClass().getName()+WzName);
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName()+WzName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// WzTypeListActivity returns with CLEAR_TOP and SINGLE_TOP, so this existing instance
		// receives the intent here. Only intents that this picker tagged as their sender are
		// handled.
		String from = intent.getStringExtra("KEY_ACTIVITY_FROM");
		if (WzTypeListActivity.class.getName().equals(from)) {
			// 处理从文章分类列表页面跳转回来的请求
			flid = intent.getIntExtra("id", 0);
			txt_top_right.setText(intent.getStringExtra("mc"));
			txt_top_close.setVisibility(View.VISIBLE);
			// Restarts loading from the first page using the new flid.
			loadFirstPageData();
		}
	}

	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
		// Pull is allowed at both ends of the list, unlike the category picker, which uses
		// TOP_ONLY.
		return PullToRefreshMode.BOTH;
	}

	@Override
	protected void customBeforeInitData() {
		activityType = uIntent.getIntExtra("activityType", -1);
		// A missing "clickItemid" gives -1, so the list starts on all categories.
		flid = uIntent.getIntExtra("clickItemid", -1);
		if (activityType == 4) {
			// 知识库: the header's right text switches the category through WzTypeListActivity
			// (answered in onNewIntent), the close view goes back to all categories.
			txt_top_right = (TextView) findViewById(R.id.txt_top_right);
			txt_top_close = findViewById(R.id.txt_top_close);
			txt_top_right.setVisibility(View.VISIBLE);
			// If a category is preset (flid > 0), the header shows the title extra and the close
			// view. Otherwise it shows strAllType and hides the close view.
			txt_top_right.setText(flid > 0 ? uIntent.getStringExtra("title") : strAllType);
			txt_top_close.setVisibility(flid > 0 ? View.VISIBLE : View.GONE);
			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// One listener serves both views. The right text opens the category picker and
					// names this class as the caller. The close view resets flid to -1, restores
					// the header and reloads.
					if (v.getId() == txt_top_right.getId()) {
						Intent intent = new Intent(uContext, WzTypeListActivity.class);
						intent.putExtra("KEY_ACTIVITY_FROM", WzActivity.class.getName());
						startActivityRightInLeftOut(intent);
					} else {
						flid = -1;
						txt_top_right.setText(strAllType);
						txt_top_close.setVisibility(View.GONE);
						loadFirstPageData();
					}
				}
			};
			txt_top_right.setOnClickListener(clickListener);
			txt_top_close.setOnClickListener(clickListener);
		}
	}

	@Override
	protected BaseAdapter createAdapter() {
		return new ItemAdapter();
	}

	@Override
	protected void do_loadData(Message msg) {
		// Clears any loading tip before the request; the service replies through msg, which the
		// base class hands to parsingData.
		TipUtil.loadingTipCancel();
		new MoreService().getWzList(uContext, msg, mCurrentPage, mPageSize, flid, activityType);
	}

	@Override
	protected void parsingData(Message msg) {
		// arg1 > 0 means obj holds a List<Wz>; otherwise obj's text is shown as a toast. Rows are
		// appended, so successive pages build up in mListData.
		if (msg.arg1 > 0) {
			@SuppressWarnings("unchecked")
			List<Wz> entityList = (List<Wz>) msg.obj;
			if (entityList != null && entityList.size() > 0) {
				for (int i = 0; i < entityList.size(); i++) {
					Wz entity = entityList.get(i);
					mListData.add(entity);
				}
			}
		} else {
			TipUtil.toastTip(uContext, msg.obj.toString());
		}
	}

	class ItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mListData.size();
		}

		@Override
		public Object getItem(int position) {
			return mListData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id; the click listener reads the entity through
			// getItem instead.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Child views are looked up only when a new row is inflated; recycled rows reuse the
			// ViewHolder kept in the tag.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.view_listitem_info, null);
				viewHolder = new ViewHolder();
				viewHolder.imageview = (ImageView) convertView.findViewById(R.id.imageviewpic);
				viewHolder.textview1 = (TextView) convertView.findViewById(R.id.textview1);
				viewHolder.textview2 = (TextView) convertView.findViewById(R.id.textview2);
				viewHolder.textview3 = (TextView) convertView.findViewById(R.id.textview3);
				viewHolder.imageview_yc = (ImageView) convertView.findViewById(R.id.imageview_yc);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Wz item = (Wz) getItem(position);
			if (item != null) {
				viewHolder.textview1.setText(item.getBt());
				viewHolder.textview2.setText(item.getJj());
				viewHolder.textview3.setText(item.getRq());
				// Visibility is set in both branches so a recycled row does not keep the previous
				// article's image. The same applies to imageview_yc, driven by isSfyc.
				if (item.getTplj1() != null && item.getTplj1().length() > 0) {
					viewHolder.imageview.setVisibility(View.VISIBLE);
					displayImage(item.getTplj1(), viewHolder.imageview);
				} else {
					viewHolder.imageview.setVisibility(View.GONE);
				}
				if (item.isSfyc()) {
					viewHolder.imageview_yc.setVisibility(View.VISIBLE);
				} else {
					viewHolder.imageview_yc.setVisibility(View.GONE);
				}
			}
			return convertView;
		}

		private class ViewHolder {
			ImageView imageview;
			ImageView imageview_yc;
			TextView textview1;
			TextView textview2;
			TextView textview3;
		}

	}
}
