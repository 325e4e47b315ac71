/*
 * Fills the shared view_listitem_info row for each Question, putting its username, nr and sj into
 * textview1, textview2 and textview3.
 */
package com.obretix.hdjl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Question;

/**
 * 问答列表的Item：提问人、内容、时间
 */
public class QuestionAdapter extends BaseListAdapter<Question> {
	public QuestionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.view_listitem_info, parent, false);
			// The picture is hidden once, when the row is first inflated; recycled rows stay
			// hidden because nothing here shows it again.
			convertView.findViewById(R.id.imageviewpic).setVisibility(View.GONE);
		}
		Question item = getItem(position);
		((TextView) convertView.findViewById(R.id.textview1)).setText(item.getUsername());
		((TextView) convertView.findViewById(R.id.textview2)).setText(item.getNr());
		((TextView) convertView.findViewById(R.id.textview3)).setText(item.getSj());
		return convertView;
	}
}
