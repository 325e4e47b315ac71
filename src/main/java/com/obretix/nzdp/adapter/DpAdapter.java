package com.obretix.nzdp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Pjxt;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class DpAdapter extends BaseListAdapter<Pjxt> {
	public DpAdapter(Context context, android.app.Activity activity, com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener listener, com.obretix.entity.Sp sp) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
