/*
 * Keeps its own list of T and answers count, item and id (the position) from it, and getView hands
 * every row to getZkView. clear and addAll change the list and call notifyDataSetChanged, so the
 * list view redraws without a further call.
 */
package com.obretix.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over rows of T; subclasses build each row in getZkView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	private final List<T> list = new ArrayList<T>();
	private final LayoutInflater inflater;

	public BaseListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getZkView(position, convertView, parent);
	}

	public abstract View getZkView(int position, View convertView, ViewGroup parent);

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends after the rows already held; call clear first to replace them.
	 */
	public void addAll(List<T> items) {
		list.addAll(items);
		notifyDataSetChanged();
	}
}
