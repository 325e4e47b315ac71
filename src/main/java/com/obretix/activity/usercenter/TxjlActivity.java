package com.obretix.activity.usercenter;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class TxjlActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
