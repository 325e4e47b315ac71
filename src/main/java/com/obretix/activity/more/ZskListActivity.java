package com.obretix.activity.more;

import com.obretix.base.activity.BaseActivity;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class ZskListActivity extends BaseActivity {
	@Override
	public void onRefresh() {
	}
}
