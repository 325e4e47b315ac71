package com.obretix.nzdp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Sp;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class NzAdapter extends BaseListAdapter<Sp> {
	public NzAdapter(Context context, android.app.Activity activity, com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener listener) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
