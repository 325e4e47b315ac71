package com.obretix.grzx.adapter;

import android.content.Context;

/**
 * 金币兑换记录: rows of the same shape as the gold records (text above time).
 */
public class JbZhJlAdapter extends JbJlAdapter {
	public JbZhJlAdapter(Context context) {
		super(context);
	}
}
