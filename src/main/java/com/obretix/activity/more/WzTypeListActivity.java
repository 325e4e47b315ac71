/*
 * Lists article categories so the user can pick a filter, then sends the choice back to the
 * caller. The caller names itself in "KEY_ACTIVITY_FROM". On a tap, an intent aimed at that class
 * carries the category id, its mc name and this class as sender, so the caller's existing instance
 * gets it in onNewIntent. Loading goes through the base list class: do_loadData fetches every
 * category in one unpaged request, parsingData appends them, and ItemAdapter draws each row.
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
import com.obretix.entity.WzType;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.MoreService;

import java.util.List;

public class WzTypeListActivity extends BaseList2Activity {

	@Override
	public BaseActivity.MainFunEnum getCurrMainFun() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initImageLoader();
		setTopTitle(getString(R.string.b_fl));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 传递分类信息到上一页面，驱动刷新数据
				Intent intent = new Intent();
				intent.setClassName(uContext, uBundle.getString("KEY_ACTIVITY_FROM"));
				// The reply names this class as sender; WzActivity only handles intents whose
				// sender matches WzTypeListActivity.
				intent.putExtra("KEY_ACTIVITY_FROM", uIntent.getComponent().getClassName());
				intent.putExtra("id", ((WzType) parent.getAdapter().getItem(position)).getId());
				intent.putExtra("mc", ((WzType) parent.getAdapter().getItem(position)).getMc());
				// CLEAR_TOP drops this picker from the back stack. SINGLE_TOP hands the intent to
				// the caller's running instance instead of creating a second copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
			}
		});
	}

	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
		// Only pull-down refresh is allowed, since getWzType takes no page arguments.
		return PullToRefreshMode.TOP_ONLY;
	}

	@Override
	protected void customBeforeInitData() {

	}

	@Override
	protected BaseAdapter createAdapter() {
		return new ItemAdapter();
	}

	@Override
	protected void do_loadData(Message msg) {
		TipUtil.loadingTipCancel();
		new MoreService().getWzType(uContext, msg);
	}

	@Override
	protected void parsingData(Message msg) {
		// Same reply convention as the article list: arg1 > 0 carries a List<WzType>, anything
		// else carries a message to toast.
		if (msg.arg1 > 0) {
			@SuppressWarnings("unchecked")
			List<WzType> entityList = (List<WzType>) msg.obj;
			if (entityList != null && entityList.size() > 0) {
				mListData.addAll(entityList);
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				// Uses the same row layout as the article list; only the name, summary and image
				// are filled.
				convertView = getLayoutInflater().inflate(R.layout.view_listitem_info, null);
				viewHolder = new ViewHolder();
				viewHolder.imageview = (ImageView) convertView.findViewById(R.id.imageviewpic);
				viewHolder.textview1 = (TextView) convertView.findViewById(R.id.textview1);
				viewHolder.textview2 = (TextView) convertView.findViewById(R.id.textview2);
				viewHolder.textview3 = (TextView) convertView.findViewById(R.id.textview3);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			WzType item = (WzType) getItem(position);
			if (item != null) {
				viewHolder.textview1.setText(item.getMc());
				viewHolder.textview2.setText(item.getJj());
				// Visibility is set in both branches so a recycled row does not show a stale
				// image.
				if (item.getTplj() != null && item.getTplj().length() > 0) {
					viewHolder.imageview.setVisibility(View.VISIBLE);
					displayImage(item.getTplj(), viewHolder.imageview);
				} else {
					viewHolder.imageview.setVisibility(View.GONE);
				}

			}
			return convertView;
		}

		private class ViewHolder {
			ImageView imageview;
			TextView textview1;
			TextView textview2;
			TextView textview3;
		}

	}
}
