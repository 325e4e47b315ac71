package com.obretix.activity.pub;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class AddressActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
