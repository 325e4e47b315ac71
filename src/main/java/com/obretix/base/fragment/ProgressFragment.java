/*
 * onCreateView inflates fragment_progress and keeps its loading, content and failure children.
 * show makes exactly one of them visible and hides the other two. setContentView swaps the content
 * child's views for the given layout. A tap on the failure view calls the subclass's onRefresh.
 */
package com.obretix.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obretix.R;
import com.obretix.base.BaseApplication;

/**
 * A fragment that shows a loading view, its content, or a failure view that retries through
 * onRefresh when tapped. Subclasses call setContentView(layout) in onViewCreated before
 * super.onViewCreated; the content is then in the fragment's view.
 */
public abstract class ProgressFragment extends Fragment {
	protected BaseApplication mApplication;
	private View loadingView;
	private View contentView;
	private View failureView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mApplication = (BaseApplication) getActivity().getApplication();
		View root = inflater.inflate(R.layout.fragment_progress, container, false);
		loadingView = root.findViewById(R.id.progress_loading);
		contentView = root.findViewById(R.id.progress_content);
		failureView = root.findViewById(R.id.progress_failure);
		failureView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		return root;
	}

	public void setContentView(int layoutResId) {
		// Works only after onCreateView has set contentView, which must be a ViewGroup. Earlier
		// content is removed, so calling this twice keeps only the second layout.
		ViewGroup content = (ViewGroup) contentView;
		content.removeAllViews();
		LayoutInflater.from(getActivity()).inflate(layoutResId, content, true);
	}

	/**
	 * 重新加载数据
	 */
	public abstract void onRefresh();

	public void showLoading() {
		show(loadingView);
	}

	public void showContent() {
		show(contentView);
	}

	public void showFailure() {
		show(failureView);
	}

	/**
	 * Each view is compared by reference with the one asked for, so exactly one is visible; for
	 * example, showFailure hides both loading and content.
	 */
	private void show(View view) {
		loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
		contentView.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
		failureView.setVisibility(view == failureView ? View.VISIBLE : View.GONE);
	}
}
