/*
 * Shows a grid of eight fixed menu entries and opens a screen for the one tapped.
 * createGridviewItemList builds the entries as maps, with an icon under ItemImage and a string
 * resource under ItemText, which SimpleAdapter binds to griditem_image and griditem_text. A tap
 * hands the tapped map to gotoNextPage, which picks the destination by comparing its text with the
 * same string resources.
 */
package com.obretix.gengduo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.trinea.android.common.util.ToastUtils;

import com.obretix.R;
import com.obretix.activity.farmer.ZbjxsListActivity;
import com.obretix.activity.more.WzActivity;
import com.obretix.activity.more.ZskListActivity;
import com.obretix.activity.qa.BnwqListActivity;
import com.obretix.base.fragment.ProgressFragment;
import com.obretix.gengduo.ui.GoldShoppingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多
 * 
 * 
 */
public class MoreFragment extends ProgressFragment implements
		AdapterView.OnItemClickListener {
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setContentView(R.layout.fragment_gengduo_main);
		super.onViewCreated(view, savedInstanceState);

		GridView gridview = (GridView) view.findViewById(R.id.gridview);
		// The order of the list decides each entry's position in the grid. The key names must
		// match the from array passed to SimpleAdapter, or the views stay unbound.
		List<HashMap<String, Object>> lstGridviewItem = createGridviewItemList();
		SimpleAdapter saImageItems = new SimpleAdapter(getActivity(),
				lstGridviewItem, R.layout.view_griditem_more2, new String[] {
						"ItemImage", "ItemText" }, new int[] {
						R.id.griditem_image, R.id.griditem_text });
		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(this);
		// The grid is built from local data, so the content view is shown at once with no loading
		// step.
		showContent();
	}

	/**
	 * Left empty since the entries are fixed and there is nothing to reload.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With SimpleAdapter, the item at a position is the map that createGridviewItemList built
		// for that position.
		@SuppressWarnings("unchecked")
		HashMap<String, Object> item = (HashMap<String, Object>) parent
				.getItemAtPosition(position);
		gotoNextPage(item);
	}

	/**
	 * 封装到list
	 * 
	 * @return
	 */
	private List<HashMap<String, Object>> createGridviewItemList() {
		List<HashMap<String, Object>> lst = new ArrayList<HashMap<String, Object>>();
		// Each entry is a fresh HashMap with both keys set, so every map has an ItemText for
		// gotoNextPage to compare.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("ItemImage", R.drawable.icon_more_01);
		map.put("ItemText", getString(R.string.more_101));
		lst.add(map);
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("ItemImage", R.drawable.icon_more_02);
		map1.put("ItemText", getString(R.string.more_102));
		lst.add(map1);
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("ItemImage", R.drawable.icon_more_03);
		map2.put("ItemText", getString(R.string.more_103));
		lst.add(map2);
		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("ItemImage", R.drawable.icon_more_04);
		map3.put("ItemText", getString(R.string.more_104));
		lst.add(map3);
		HashMap<String, Object> map4 = new HashMap<String, Object>();
		map4.put("ItemImage", R.drawable.icon_more_05);
		map4.put("ItemText", getString(R.string.more_105));
		lst.add(map4);
		HashMap<String, Object> map5 = new HashMap<String, Object>();
		map5.put("ItemImage", R.drawable.icon_more_06);
		map5.put("ItemText", getString(R.string.more_106));
		lst.add(map5);
		HashMap<String, Object> map6 = new HashMap<String, Object>();
		map6.put("ItemImage", R.drawable.icon_more_07);
		map6.put("ItemText", getString(R.string.more_107));
		lst.add(map6);
		HashMap<String, Object> map7 = new HashMap<String, Object>();
		map7.put("ItemImage", R.drawable.icon_more_08);
		map7.put("ItemText", getString(R.string.more_108));
		lst.add(map7);

		return lst;
	}

	/**
	 * 通过ItemText判断跳转到何页
	 * 
	 * @param map
	 */
	private void gotoNextPage(HashMap<String, Object> map) {
		// Matching is by displayed text, tested in order from more_101 to more_108, so if two
		// resources held the same text the first branch would win; text matching none does
		// nothing. more_101 only shows a toast and opens nothing.
		if (map.get("ItemText").equals(getString(R.string.more_101))) {
			ToastUtils.show(getActivity(), "正在维护...");
		} else if (map.get("ItemText").equals(getString(R.string.more_102))) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), ZskListActivity.class);
			startActivity(intent);
		} else if (map.get("ItemText").equals(getString(R.string.more_103))) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), ZbjxsListActivity.class);
			startActivity(intent);
		} else if (map.get("ItemText").equals(getString(R.string.more_104))) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), WzActivity.class);
			// WzActivity is shared by three entries and told apart by activityType: 1 here, 2 for
			// more_105 and 7 for more_107; BnwqListActivity gets 6.
			intent.putExtra("activityType", 1);
			startActivity(intent);
		} else if (map.get("ItemText").equals(getString(R.string.more_105))) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), WzActivity.class);
			intent.putExtra("activityType", 2);
			startActivity(intent);
		} else if (map.get("ItemText").equals(getString(R.string.more_106))) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), GoldShoppingActivity.class);
			startActivity(intent);
		} else if (map.get("ItemText").equals(getString(R.string.more_107))) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), WzActivity.class);
			intent.putExtra("activityType", 7);
			startActivity(intent);
		} else if (map.get("ItemText").equals(getString(R.string.more_108))) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), BnwqListActivity.class);
			intent.putExtra("activityType", 6);
			startActivity(intent);
		}
	}
}
