package com.obretix.activity.qa;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class BnwqListActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
