package com.obretix.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮显: shows one image at a time in the given layout. Each image view carries its data
 * object as its tag and hands a tap to the click listener; auto-change moves to the next image
 * at the given interval, back to the first after the last when cycling.
 */
public class SlideImageLayout {
	private LinearLayout layout;
	private Context context;
	private Drawable noImage;
	private boolean cycleShow;
	private View.OnClickListener clickListener;
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private int current;
	private long interval;
	private Handler handler = new Handler();
	private Runnable autoChange = new Runnable() {
		@Override
		public void run() {
			if (imageViews.size() > 1 && (cycleShow || current < imageViews.size() - 1)) {
				show((current + 1) % imageViews.size());
			}
			handler.postDelayed(this, interval);
		}
	};

	public SlideImageLayout(LinearLayout layout, Context context, boolean flag, Drawable noImage) {
		this.layout = layout;
		this.context = context;
		this.noImage = noImage;
	}

	/**
	 * 显示无图片时的默认图
	 */
	public void create() {
		layout.removeAllViews();
		imageViews.clear();
		addImageView().setImageDrawable(noImage);
		show(0);
	}

	public void setCycleShow(boolean cycleShow) {
		this.cycleShow = cycleShow;
	}

	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * 加载图片: urls.get(i) is shown in the view tagged with data.get(i)
	 */
	public void loadImage(ImageLoader imageLoader, SimpleImageLoadingListener listener, List<String> urls, List<Object> data) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(noImage).showImageForEmptyUri(noImage)
				.showImageOnFail(noImage).cacheInMemory(true).cacheOnDisk(true).build();
		layout.removeAllViews();
		imageViews.clear();
		for (int i = 0; i < urls.size(); i++) {
			ImageView imageView = addImageView();
			imageView.setTag(data.get(i));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onClick(v);
					}
				}
			});
			imageLoader.displayImage(urls.get(i), imageView, options, listener);
		}
		show(0);
	}

	/**
	 * 开始自动切换, interval in milliseconds
	 */
	public void openAutoChange(long interval) {
		this.interval = interval;
		handler.removeCallbacks(autoChange);
		handler.postDelayed(autoChange, interval);
	}

	private ImageView addImageView() {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		imageViews.add(imageView);
		return imageView;
	}

	private void show(int index) {
		current = index;
		for (int i = 0; i < imageViews.size(); i++) {
			imageViews.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}
}
