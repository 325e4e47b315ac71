/*
 * Lists the top categories from MoreService.queryTopZskfl as one page. TOP_ONLY mode wires only
 * pull-down, so each refresh reloads the whole list. Rows are Spfl items drawn by ItemAdapter. A
 * tap opens WzActivity with activityType 4, passing the item's id and name as clickItemid and
 * title. onCreate logs the visit through SystemService with the code 0203.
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
import com.obretix.activity.base.BaseList2Activity;
import com.obretix.entity.Spfl;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.MoreService;
import com.obretix.webservice.SystemService;

import java.util.List;

/**
 * 知识库: the top knowledge categories; a tap lists that category's articles (WzActivity type 4).
 */
public class ZskListActivity extends BaseList2Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the image options that ItemAdapter uses for the category pictures.
		initImageLoader();
		setTopTitle(getString(R.string.more_102), R.drawable.ico_common_02);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Spfl item = (Spfl) parent.getAdapter().getItem(position);
				Intent intent = new Intent(uContext, WzActivity.class);
				intent.putExtra("activityType", 4);
				intent.putExtra("clickItemid", item.getF_id());
				intent.putExtra("title", item.getF_mc());
				startActivityRightInLeftOut(intent);
			}
		});
		new SystemService().logOperation(uContext, "0203");
	}

	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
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
		// No page number is sent, so every load returns the same list. Pull-up is off, so the page
		// counter that the base class advances is never used here.
		new MoreService().queryTopZskfl(uContext, msg, 0);
	}

	@Override
	protected void parsingData(Message msg) {
		// On success obj holds the rows to append; on failure it holds the message text.
		if (msg.arg1 > 0) {
			mListData.addAll((List<?>) msg.obj);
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
			// The list may pass back a used view. Every text, and the picture's visibility, is set
			// again on each call so nothing carries over from an earlier row.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.view_listitem_info, null);
			}
			Spfl item = (Spfl) getItem(position);
			((TextView) convertView.findViewById(R.id.textview1)).setText(item.getF_mc());
			((TextView) convertView.findViewById(R.id.textview2)).setText(item.getF_jj());
			ImageView imageview = (ImageView) convertView.findViewById(R.id.imageviewpic);
			// A null or empty picture path hides the picture. Otherwise the picture is loaded
			// through displayImage.
			if (item.getF_tplj() != null && item.getF_tplj().length() > 0) {
				imageview.setVisibility(View.VISIBLE);
				displayImage(item.getF_tplj(), imageview);
			} else {
				imageview.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
}
