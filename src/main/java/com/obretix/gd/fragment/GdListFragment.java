/*
 * Shows a pull-to-refresh list of Wz items loaded page by page by passing page and 10 to
 * GrzxService.getWzList. Pull-refresh resets page to 1, and get-more keeps it. Both call
 * getDataList, whose reply comes back through mHandler, which fills ItemAdapter and advances page.
 * Tapping a row opens WzInfoActivity, and the search bar opens SsActivity.
 */
package com.obretix.gd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.obretix.R;
import com.obretix.activity.more.WzInfoActivity;
import com.obretix.base.fragment.ProgressFragment;
import com.obretix.entity.Wz;
import com.obretix.gd.adapter.ItemAdapter;
import com.obretix.nzdp.ui.SsActivity;
import com.obretix.utility.DimensionUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;
import com.obretix.widget.PullListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 文章列表初始界面
 * 
 * 
 */
public class GdListFragment extends ProgressFragment implements View.OnClickListener {

	private LinearLayout linearlayout_search;
	private ItemAdapter mAdapter;
	private PullListView mListView;
	/**
	 * Next page to request. It starts at 1, is reset to 1 on pull-refresh, and grows by one after
	 * each non-empty result.
	 */
	private int page = 1;

	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			// A positive arg1 means obj holds a List<Wz>; otherwise obj carries a message shown as
			// a toast before the failure view. Page 1 clears the old rows first, so a refresh
			// replaces the list rather than appending.
			if (msg.arg1 > 0) {
				@SuppressWarnings("unchecked")
				List<Wz> list = (List<Wz>) msg.obj;
				if (page == 1) {
					mAdapter.clear();
				}
				if (list != null && list.size() > 0) {
					mAdapter.addAll(list);
					page++;
					// Fewer than 10 items marks the last page. For example, 10 items move page
					// from 1 to 2, then 4 items move it to 3 and mark the list as having no more.
					if (list.size() < 10) {
						mListView.setNoMore();
					}
				} else {
					// 没有更多数据了
					mListView.setNoMore();
				}
				showContent();
			} else {
				TipUtil.toastTip(getActivity(), msg.obj.toString());
				showFailure();
			}
			// Both end calls run on every reply, since the handler cannot tell whether a refresh
			// or a get-more started the request.
			mListView.refreshComplete();
			mListView.getMoreComplete();
		};
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setContentView(R.layout.fragment_gd_gdlist);
		super.onViewCreated(view, savedInstanceState);
		linearlayout_search = (LinearLayout) view
				.findViewById(R.id.linearlayout_search);
		mListView = (PullListView) view.findViewById(R.id.group_pulllistview);
		mListView.setDividerHeight(DimensionUtil.dip2px(this.getActivity(),
				10f));
		mAdapter = new ItemAdapter(this.getActivity());
		mListView.setAdapter(mAdapter);

		mListView.setOnGetMoreListener(new PullListView.OnGetMoreListener() {

			@Override
			public void onGetMore() {
				getDataList();
			}
		});

		mListView.setOnRefreshListener(new PullListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				page = 1;
				getDataList();
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getActivity(),
						WzInfoActivity.class);
				// The item is read from the parent's adapter, so position is resolved by the same
				// adapter the list view uses. Its id, its getBt value and activityType 9 are
				// passed on.
				intent.putExtra("id", ((Wz) parent.getAdapter().getItem(position))
						.getId());
				intent.putExtra("name", ((Wz) parent.getAdapter().getItem(position))
						.getBt());
				intent.putExtra("activityType", 9);
				startActivity(intent);
			}
		});
		mListView.performRefresh();
		mListView.setFocusable(false);

		linearlayout_search.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
	}

	/**
	 * Reloads with the current page value, which is not reset here.
	 */
	@Override
	public void onRefresh() {
		// 显示加载界面并重新加载数据
		showLoading();
		getDataList();
	}

	private void getDataList() {
		new GrzxService().getWzList(getActivity(),Message.obtain(mHandler),page, 10);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.linearlayout_search) {
			Intent intent = new Intent();
			intent.setClass(this.getActivity(), SsActivity.class);
			intent.putExtra("typeId", 3);
			startActivity(intent);
		}
	}
}
