package com.obretix.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class SlideImageLayout {
	public SlideImageLayout(LinearLayout layout, Context context, boolean flag, Drawable noImage) {
	}

	public void create() {
	}

	public void setCycleShow(boolean cycleShow) {
	}

	public void setClickListener(View.OnClickListener listener) {
	}

	public void loadImage(ImageLoader imageLoader, SimpleImageLoadingListener listener, List<String> urls, List<Object> data) {
	}

	public void openAutoChange(long interval) {
	}
}
