package com.obretix.activity.base;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obretix.R;
import com.obretix.base.activity.BaseActivity;

/**
 * Base of the screens that host fragments, with the same title bar as BaseActivity.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements MainFunction {

	public void setContentView(int layoutResID, int titleResId) {
		BaseActivity.setContentWithTitleBar(this, layoutResID, titleResId, 0);
	}

	public void startActivityRightInLeftOut(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}
}
