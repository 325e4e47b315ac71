package com.obretix.activity.farmer;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class QyInfoActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
