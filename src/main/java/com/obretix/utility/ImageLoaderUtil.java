/*
 * Wraps the Universal Image Loader singleton: createImageOptions builds display options with
 * placeholders and with memory and disk caching, and setUserImage applies them to avatars.
 */
package com.obretix.utility;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obretix.R;

public class ImageLoaderUtil {
	/**
	 * Options with the given placeholders; cornerRadius > 0 rounds the corners.
	 */
	public static DisplayImageOptions createImageOptions(int loadingRes, int emptyRes, int failRes, int cornerRadius) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(loadingRes)
				.showImageForEmptyUri(emptyRes).showImageOnFail(failRes).cacheInMemory(true).cacheOnDisk(true);
		// A radius of 0 or less keeps the default displayer, so the bitmap keeps square corners.
		if (cornerRadius > 0)
			builder.displayer(new RoundedBitmapDisplayer(cornerRadius));
		return builder.build();
	}

	public static void displayImage(String url, ImageView imageView, DisplayImageOptions options, SimpleImageLoadingListener listener) {
		// The loader singleton must already have a configuration, or this call fails.
		ImageLoader.getInstance().displayImage(url, imageView, options, listener);
	}

	/**
	 * The user's avatar, with the default head image while loading or on failure.
	 */
	public static void setUserImage(String url, ImageView imageView, SimpleImageLoadingListener listener) {
		// The loading, empty and failed states all show the default head image, and radius 0
		// leaves avatars unrounded.
		displayImage(url, imageView, createImageOptions(R.drawable.headimage_default, R.drawable.headimage_default, R.drawable.headimage_default, 0), listener);
	}
}
