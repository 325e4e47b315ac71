/*
 * Runs the same page loop as BaseList2Activity, but from onActivityCreated, where the list view
 * and the host activity are reachable. There uContext is set, the pull listeners are wired and
 * performRefresh loads page 1. It also offers image display: initImageLoader builds the options
 * that displayImage uses, together with the application's fade-in listener. customBeforeInitData
 * is an empty hook here rather than abstract.
 */
package com.obretix.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obretix.R;
import com.obretix.base.BaseApplication;
import com.obretix.utility.ImageLoaderUtil;
import com.obretix.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment holding one paged list, loaded the way BaseList2Activity loads its list.
 */
public abstract class BaseListFragment extends Fragment {
	protected enum PullToRefreshMode {
		BOTH, TOP_ONLY
	}

	protected Context uContext;
	protected PullListView mListView;
	protected BaseAdapter mAdapter;
	protected List<Object> mListData = new ArrayList<Object>();
	protected int mCurrentPage = 1;
	protected int mPageSize = 10;
	private DisplayImageOptions options;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Clearing happens on page 1 and before parsingData, so a refresh replaces the rows
			// and a failed page-1 reply leaves the list empty.
			if (mCurrentPage == 1)
				mListData.clear();
			int before = mListData.size();
			parsingData(msg);
			mAdapter.notifyDataSetChanged();
			// Trace with mPageSize 10 and 25 rows on the server: pages 1 and 2 add 10 each and
			// advance the page to 3. Page 3 adds 5, so setNoMore is called.
			if (msg.arg1 > 0) {
				if (mListData.size() - before < mPageSize)
					mListView.setNoMore();
				else
					mCurrentPage++;
			}
			mListView.refreshComplete();
			mListView.getMoreComplete();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_base_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// uContext stays null until this point, so subclasses cannot use it in onCreateView.
		uContext = getActivity();
		mListView = (PullListView) getView().findViewById(R.id.group_pulllistview);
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
		mListView.performRefresh();
	}

	/**
	 * Builds a new inflater from the host activity on each call, so it depends on the fragment
	 * being attached.
	 */
	protected LayoutInflater getLayoutInflater() {
		return LayoutInflater.from(getActivity());
	}

	/**
	 * Image options for displayImage; cornerRadius > 0 rounds the corners.
	 */
	protected void initImageLoader(int cornerRadius) {
		options = ImageLoaderUtil.createImageOptions(R.drawable.icon_img_loading, R.drawable.icon_img_empty, R.drawable.icon_img_empty, cornerRadius);
	}

	/**
	 * Call initImageLoader first so options holds the placeholders. The application's listener
	 * fades each URI in only the first time it is shown.
	 */
	protected void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, options, ((BaseApplication) getActivity().getApplication()).getuAnimateFirstListener());
	}

	protected void customBeforeInitData() {
	}

	protected abstract PullToRefreshMode getPullToRefreshMode();

	protected abstract BaseAdapter createAdapter();

	protected abstract void do_loadData(Message msg);

	protected abstract void parsingData(Message msg);
}
