package com.obretix.grzx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Question;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class JbZhJlAdapter extends BaseListAdapter<Question> {
	public JbZhJlAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
