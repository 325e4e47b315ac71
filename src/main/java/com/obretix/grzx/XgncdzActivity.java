package com.obretix.grzx;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class XgncdzActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
