/*
 * Initialises the image loader once with its default configuration when the application starts.
 * One AnimateFirstDisplayListener is shared by every screen through getuAnimateFirstListener, so
 * its record of shown URIs spans the whole app.
 */
package com.obretix.base;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Sets up the image loader for the whole app and holds the listener that fades an image in the
 * first time it is shown.
 */
public class BaseApplication extends Application {
	private SimpleImageLoadingListener uAnimateFirstListener = new AnimateFirstDisplayListener();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public SimpleImageLoadingListener getuAnimateFirstListener() {
		return uAnimateFirstListener;
	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		private final Set<String> displayedImages = Collections.synchronizedSet(new HashSet<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Set.add returns false for a URI already recorded, so only the first successful load
			// of each URI into an ImageView fades in over 500 ms.
			if (loadedImage != null && view instanceof ImageView && displayedImages.add(imageUri)) {
				FadeInBitmapDisplayer.animate(view, 500);
			}
		}
	}
}
