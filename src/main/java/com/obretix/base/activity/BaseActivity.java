/*
 * onCreate fills the shared fields that subclasses read: the activity and application contexts,
 * the application, the intent and its extras. The setContentView overloads and
 * BaseFragmentActivity all go through setContentWithTitleBar, which sets activity_base as the
 * content and inflates the screen's layout into its layout_base_content, so findViewById reaches
 * both. setTopTitle then sets the bar's title and icon. Image display needs initImageLoader to be
 * called before displayImage.
 */
package com.obretix.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obretix.R;
import com.obretix.activity.base.MainFunction;
import com.obretix.base.BaseApplication;
import com.obretix.utility.ImageLoaderUtil;

/**
 * Base of the app's screens: shared context fields, the title bar that setContentView(layout,
 * title[, icon]) puts above the layout, the slide-in start and image display.
 */
public abstract class BaseActivity extends Activity implements MainFunction {
	protected Context uContext;
	protected Context uAppContext;
	protected BaseApplication uApplication;
	protected Intent uIntent;
	/**
	 * The starting intent's extras, never null.
	 */
	protected Bundle uBundle;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uContext = this;
		uAppContext = getApplicationContext();
		uApplication = (BaseApplication) getApplication();
		uIntent = getIntent();
		// An intent without extras gets an empty bundle, so uBundle.getString and getInt return
		// null or 0 instead of failing on a null bundle.
		uBundle = uIntent.getExtras() != null ? uIntent.getExtras() : new Bundle();
	}

	@Override
	public MainFunEnum getCurrMainFun() {
		// Plain screens belong to no tab.
		return null;
	}

	/**
	 * 重新加载页面数据
	 */
	public abstract void onRefresh();

	public void setContentView(int layoutResID, int titleResId) {
		setContentView(layoutResID, titleResId, 0);
	}

	public void setContentView(int layoutResID, int titleResId, int iconResId) {
		setContentWithTitleBar(this, layoutResID, titleResId, iconResId);
	}

	public void setTopTitle(String title) {
		setTopTitle(this, title, 0);
	}

	public void setTopTitle(String title, int iconResId) {
		setTopTitle(this, title, iconResId);
	}

	public void startActivityRightInLeftOut(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	/**
	 * Builds options with the loading and empty placeholders and no corner rounding; displayImage
	 * passes them to the loader.
	 */
	protected void initImageLoader() {
		options = ImageLoaderUtil.createImageOptions(R.drawable.icon_img_loading, R.drawable.icon_img_empty, R.drawable.icon_img_empty, 0);
	}

	protected void displayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, options, uApplication.getuAnimateFirstListener());
	}

	/**
	 * Puts the title bar (back, icon, title, right text, close) above the layout; a titleResId
	 * of 0 leaves the title for setTopTitle.
	 */
	public static void setContentWithTitleBar(final Activity activity, int layoutResID, int titleResId, int iconResId) {
		activity.setContentView(R.layout.activity_base);
		activity.getLayoutInflater().inflate(layoutResID, (ViewGroup) activity.findViewById(R.id.layout_base_content));
		// The back text closes the activity on every screen that uses this layout.
		activity.findViewById(R.id.txt_top_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		// With a titleResId of 0 the bar keeps what activity_base shows until setTopTitle is
		// called, as QyInfoActivity and TxjlActivity do.
		if (titleResId != 0)
			setTopTitle(activity, activity.getString(titleResId), iconResId);
	}

	private static void setTopTitle(Activity activity, String title, int iconResId) {
		((TextView) activity.findViewById(R.id.txt_top_title)).setText(title);
		ImageView icon = (ImageView) activity.findViewById(R.id.img_top_icon);
		// An icon id of 0 hides the icon, so setting a title without an icon also clears any icon
		// shown before.
		icon.setVisibility(iconResId != 0 ? View.VISIBLE : View.GONE);
		if (iconResId != 0)
			icon.setImageResource(iconResId);
	}
}
