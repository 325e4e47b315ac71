/*
 * Holds one fragment per tab in map, keyed by the radio button id, and shows the checked one
 * through switchFragment. switchFragment hides the old fragment and adds or shows the new one in
 * layout_content. curCheckedId records the tab shown and drives getCurrMainFun. Choosing 我的 while
 * no user is logged in starts LoginActivity for a result and puts the check back on the tab shown
 * before. It re-checks 我的 once login returns RESULT_OK.
 */
package com.obretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obretix.R;
import com.obretix.activity.base.BaseFragmentActivity;
import com.obretix.common.PubUserInfo;
import com.obretix.gd.fragment.GdListFragment;
import com.obretix.gengduo.MoreFragment;
import com.obretix.grzx.GrzxFragment;
import com.obretix.nzdp.fragment.NzdpListFragment;

import java.util.HashMap;

/**
 * The launcher: four tabs (观点, 农资电商, 更多, 我的), switched the way QyListActivity switches its
 * tabs, so each keeps its loaded page. 我的 needs a logged-in user and asks for the login first.
 */
public class MainActivity extends BaseFragmentActivity {
	private static final int REQUEST_LOGIN = 1;
	RadioGroup radiogroup;
	/**
	 * This is 0 until the first switch, so map.get finds no fragment to hide and getCurrMainFun
	 * returns null.
	 */
	int curCheckedId = 0;
	HashMap<Integer, Fragment> map = new HashMap<Integer, Fragment>();

	@Override
	public MainFunEnum getCurrMainFun() {
		switch (curCheckedId) {
		case R.id.radio_gd:
			return MainFunEnum.GD;
		case R.id.radio_nzdp:
			return MainFunEnum.NZDP;
		case R.id.radio_more:
			return MainFunEnum.GENGDUO;
		case R.id.radio_grzx:
			return MainFunEnum.GRZX;
		default:
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main, R.string.app_name);
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		map.put(R.id.radio_gd, new GdListFragment());
		map.put(R.id.radio_nzdp, new NzdpListFragment());
		map.put(R.id.radio_more, new MoreFragment());
		map.put(R.id.radio_grzx, new GrzxFragment());
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Re-checking the previous button fires this listener again with an id other than
				// 我的. switchFragment then returns at once, because that id equals curCheckedId.
				if (checkedId == R.id.radio_grzx && PubUserInfo.getInstance().getUserInfo() == null) {
					// 个人中心需要先登录; 登录回来后再切换
					startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), REQUEST_LOGIN);
					((RadioButton) findViewById(curCheckedId)).setChecked(true);
					return;
				}
				switchFragment(checkedId);
			}
		});
		((RadioButton) findViewById(R.id.radio_gd)).setChecked(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
			((RadioButton) findViewById(R.id.radio_grzx)).setChecked(true);
		}
	}

	/**
	 * 切换Fragment
	 */
	protected void switchFragment(int checkedId) {
		// Re-selecting the tab already shown does nothing. This also absorbs the re-check made
		// after the login redirect.
		if (checkedId == curCheckedId)
			return;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment from = map.get(curCheckedId);
		Fragment to = map.get(checkedId);
		curCheckedId = checkedId;
		if (from != null) {
			transaction.hide(from);
		}
		// The first visit to a tab adds its fragment. Later visits only show it again, so it keeps
		// its views and loaded data.
		if (!to.isAdded()) {
			transaction.add(R.id.layout_content, to).commit();
		} else {
			transaction.show(to).commit();
		}
	}
}
