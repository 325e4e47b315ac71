/*
 * The shared handler receives each page reply. On page 1 it clears the rows first, then lets
 * parsingData append, refreshes the adapter, and uses the number of new rows to decide whether to
 * advance mCurrentPage or mark the list as ended. Pull-down resets to page 1. Pull-up, wired only
 * in BOTH mode, asks for mCurrentPage as it stands. onCreate calls customBeforeInitData before
 * createAdapter, then starts the first load.
 */
package com.obretix.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;
import com.obretix.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled screen holding one paged list: subclasses load page mCurrentPage of mPageSize rows in
 * do_loadData and append the reply to mListData in parsingData. A page shorter than mPageSize
 * is the last one.
 */
public abstract class BaseList2Activity extends BaseActivity {
	protected enum PullToRefreshMode {
		BOTH, TOP_ONLY
	}

	protected PullListView mListView;
	protected BaseAdapter mAdapter;
	protected List<Object> mListData = new ArrayList<Object>();
	protected int mCurrentPage = 1;
	protected int mPageSize = 10;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mCurrentPage == 1)
				mListData.clear();
			int before = mListData.size();
			parsingData(msg);
			mAdapter.notifyDataSetChanged();
			// Example with mPageSize 10: 10 new rows move mCurrentPage from 1 to 2, while 4 new
			// rows call setNoMore and the page stays. A failed reply (arg1 of 0 or less) leaves
			// the page as it was.
			if (msg.arg1 > 0) {
				if (mListData.size() - before < mPageSize)
					mListView.setNoMore();
				else
					mCurrentPage++;
			}
			// Both busy states end on every reply, success or failure.
			mListView.refreshComplete();
			mListView.getMoreComplete();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_list2, 0);
		mListView = (PullListView) findViewById(R.id.group_pulllistview);
		customBeforeInitData();
		mAdapter = createAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnRefreshListener(new PullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mCurrentPage = 1;
				do_loadData(Message.obtain(handler));
			}
		});
		if (getPullToRefreshMode() == PullToRefreshMode.BOTH) {
			mListView.setOnGetMoreListener(new PullListView.OnGetMoreListener() {
				@Override
				public void onGetMore() {
					do_loadData(Message.obtain(handler));
				}
			});
		}
		loadFirstPageData();
	}

	@Override
	public void onRefresh() {
		loadFirstPageData();
	}

	/**
	 * Loads page 1 again; its reply replaces the rows shown.
	 */
	protected void loadFirstPageData() {
		mListView.performRefresh();
	}

	protected abstract PullToRefreshMode getPullToRefreshMode();

	protected abstract void customBeforeInitData();

	protected abstract BaseAdapter createAdapter();

	protected abstract void do_loadData(Message msg);

	protected abstract void parsingData(Message msg);
}
