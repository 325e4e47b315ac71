package com.obretix.nzdp.ui;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class NzdpDetailActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
