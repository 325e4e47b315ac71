package com.obretix.gengduo.ui;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class GoldShoppingActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
