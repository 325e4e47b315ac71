/*
 * Paged keyword search over one of two sources, chosen by the typeId extra. A typeId of 2 searches
 * products through queryNzcpGjcList, and any other value searches articles through queryGdGjcList.
 * The screen plugs into BaseList2Activity: customBeforeInitData inserts a search bar, do_loadData
 * sends the current keyword with mCurrentPage and mPageSize, and parsingData appends the results
 * or toasts the error. Both the row adapter and the click handler check each item for Wz or Sp, so
 * one adapter and one handler serve both searches.
 */
package com.obretix.nzdp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.base.BaseList2Activity;
import com.obretix.activity.more.WzInfoActivity;
import com.obretix.entity.Sp;
import com.obretix.entity.Wz;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.ProductService;

import java.util.List;

/**
 * 搜索: paged keyword search of 观点 articles (typeId 3) or of products (typeId 2); a result opens
 * its detail page.
 */
public class SsActivity extends BaseList2Activity {
	private int typeId;
	private EditText edit_keyword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initImageLoader();
		setTopTitle(getString(R.string.b_ss));
		// A Wz item opens WzInfoActivity with its id, title and activityType 9. Any other item is
		// treated as Sp and opens NzdpDetailActivity with its own type, which that screen may
		// replace after loading.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getAdapter().getItem(position);
				Intent intent;
				if (item instanceof Wz) {
					intent = new Intent(uContext, WzInfoActivity.class);
					intent.putExtra("id", ((Wz) item).getId());
					intent.putExtra("name", ((Wz) item).getBt());
					intent.putExtra("activityType", 9);
				} else {
					intent = new Intent(uContext, NzdpDetailActivity.class);
					intent.putExtra("id", ((Sp) item).getId());
					intent.putExtra("type", ((Sp) item).getType());
				}
				startActivity(intent);
			}
		});
	}

	@Override
	protected PullToRefreshMode getPullToRefreshMode() {
		return PullToRefreshMode.BOTH;
	}

	@Override
	protected void customBeforeInitData() {
		// This defaults to 3 when the caller gives no typeId, and only the value 2 switches to the
		// product search.
		typeId = uIntent.getIntExtra("typeId", 3);
		// The keyword box and the search button sit between the title bar and the results.
		View bar = getLayoutInflater().inflate(R.layout.view_search_bar, null);
		((ViewGroup) findViewById(R.id.layout_base_content).getParent()).addView(bar, 1);
		edit_keyword = (EditText) bar.findViewById(R.id.edit_keyword);
		bar.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each search starts again from the first page, and do_loadData reads the keyword
				// fresh at that point.
				loadFirstPageData();
			}
		});
	}

	@Override
	protected BaseAdapter createAdapter() {
		return new ItemAdapter();
	}

	@Override
	protected void do_loadData(Message msg) {
		// An empty box still sends a request, just with an empty keyword.
		String keyword = edit_keyword.getText().toString().trim();
		if (typeId == 2) {
			new ProductService().queryNzcpGjcList(uContext, msg, keyword, mCurrentPage, mPageSize);
		} else {
			new ProductService().queryGdGjcList(uContext, msg, keyword, mCurrentPage, mPageSize);
		}
	}

	@Override
	protected void parsingData(Message msg) {
		if (msg.arg1 > 0) {
			// obj holds Wz or Sp objects depending on typeId, and each page is appended after the
			// earlier ones.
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
			// Every field of a recycled row is rewritten below, including whether the picture is
			// visible.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.view_listitem_info, null);
			}
			Object item = getItem(position);
			String image;
			if (item instanceof Wz) {
				((TextView) convertView.findViewById(R.id.textview1)).setText(((Wz) item).getBt());
				((TextView) convertView.findViewById(R.id.textview2)).setText(((Wz) item).getJj());
				((TextView) convertView.findViewById(R.id.textview3)).setText(((Wz) item).getRq());
				image = ((Wz) item).getTplj1();
			} else {
				((TextView) convertView.findViewById(R.id.textview1)).setText(((Sp) item).getMc());
				((TextView) convertView.findViewById(R.id.textview2)).setText(((Sp) item).getCptd());
				((TextView) convertView.findViewById(R.id.textview3)).setText(((Sp) item).getFl2name());
				image = ((Sp) item).getTp1();
			}
			ImageView imageview = (ImageView) convertView.findViewById(R.id.imageviewpic);
			// A null or empty picture hides the image view. Otherwise the view is made visible
			// again, because a reused row may have hidden it.
			if (image != null && image.length() > 0) {
				imageview.setVisibility(View.VISIBLE);
				displayImage(image, imageview);
			} else {
				imageview.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
}
