package com.obretix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obretix.R;

/**
 * A ListView with pull-down refresh (a header shown while refreshing) and load-more (a footer
 * that loads the next page when tapped; it says so when there is no more).
 */
public class PullListView extends ListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnGetMoreListener {
		void onGetMore();
	}

	private static final int PULL_DISTANCE_DP = 60;
	private OnRefreshListener onRefreshListener;
	private OnGetMoreListener onGetMoreListener;
	private TextView header;
	private TextView footer;
	private boolean refreshing;
	private boolean gettingMore;
	private boolean noMore;
	private float downY = -1;

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText(R.string.pull_refreshing);
		header.setGravity(android.view.Gravity.CENTER);
		header.setVisibility(View.GONE);
		footer = new TextView(context);
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setVisibility(View.GONE);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		header.setPadding(0, pad, 0, pad);
		footer.setPadding(0, pad, 0, pad);
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMore();
			}
		});
		// a list row keeps the room of a GONE view: the header sits in a frame that shrinks round it
		FrameLayout frame = new FrameLayout(context);
		frame.addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addHeaderView(frame, null, false);
		addFooterView(footer, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setOnGetMoreListener(OnGetMoreListener listener) {
		onGetMoreListener = listener;
		updateFooter();
	}

	/**
	 * Starts a refresh as the pull gesture does: more pages may follow again. Without a refresh
	 * listener it does nothing.
	 */
	public void performRefresh() {
		if (onRefreshListener == null)
			return;
		refreshing = true;
		noMore = false;
		header.setVisibility(View.VISIBLE);
		updateFooter();
		onRefreshListener.onRefresh();
	}

	public void refreshComplete() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void getMoreComplete() {
		gettingMore = false;
		updateFooter();
	}

	public void setNoMore() {
		noMore = true;
		updateFooter();
	}

	private void getMore() {
		if (onGetMoreListener != null && !noMore && !gettingMore && !refreshing) {
			gettingMore = true;
			updateFooter();
			onGetMoreListener.onGetMore();
		}
	}

	private void updateFooter() {
		footer.setVisibility(onGetMoreListener == null ? View.GONE : View.VISIBLE);
		footer.setText(noMore ? R.string.pull_nomore : gettingMore ? R.string.loading : R.string.pull_more);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && !refreshing && ev.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density)
				performRefresh();
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
