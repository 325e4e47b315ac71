package com.obretix.hdjl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Question;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class QuestionAdapter extends BaseListAdapter<Question> {
	public QuestionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
