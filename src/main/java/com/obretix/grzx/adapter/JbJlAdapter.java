/*
 * Shows each Question in the two-line platform row, with getNr() on the first line and getSj() on
 * the second. Rows are reused, and both texts are reset on every call so a recycled row shows no
 * stale data.
 */
package com.obretix.grzx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Question;

/**
 * 金币记录: one row a record, its text (nr) above its time (sj).
 */
public class JbJlAdapter extends BaseListAdapter<Question> {
	public JbJlAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getNr());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(getItem(position).getSj());
		return convertView;
	}
}
