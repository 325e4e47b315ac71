/*
 * Fills list rows from Wz items. Each row shows the item's getBt text, loads the getTplj1 image
 * through ImageLoaderUtil when that path is non-empty, and shows a second image only when isSfyc
 * is true. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.obretix.gd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obretix.R;
import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Wz;
import com.obretix.utility.ImageLoaderUtil;

/**
 * 文章列表的Item
 * 
 * 
 */
public class ItemAdapter extends BaseListAdapter<Wz> {
	SimpleImageLoadingListener listener;
	Activity activity;
	DisplayImageOptions options;

	/**
	 * This constructor leaves listener, activity and options null, and getZkView still passes
	 * listener and options to ImageLoaderUtil.displayImage.
	 */
	public ItemAdapter(Context context) {
		super(context);
	}

	public ItemAdapter(Context context, Activity activity,
			SimpleImageLoadingListener imageLoadingListener) {
		super(context);
		this.listener = imageLoadingListener;
		this.activity = activity;
		options = ImageLoaderUtil.createImageOptions(
				R.drawable.icon_img_loading, R.drawable.icon_img_empty,
				R.drawable.icon_img_empty, 0);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder ref;
		// A new row is inflated and its three child views are looked up once and cached in the
		// tag; a recycled row reuses that holder instead of searching again.
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_list_gd, null);
			ref = new ViewHolder();
			ref.textview1 = (TextView) convertView.findViewById(R.id.textview1);
			ref.imageview = (ImageView) convertView
					.findViewById(R.id.imageview1);
			ref.imageview_only = (ImageView) convertView
					.findViewById(R.id.imageview_only);
			convertView.setTag(ref);
		} else {
			ref = (ViewHolder) convertView.getTag();
		}
		Wz item = getItem(position);
		if (item != null) {
			ref.textview1.setText(item.getBt());
			// The loading drawable is set before the load starts, so a recycled row does not keep
			// showing the previous item's picture; a null or empty path hides the image view
			// instead.
			if (null != item.getTplj1() && item.getTplj1().length() > 0) {
				ref.imageview.setVisibility(View.VISIBLE);
				ref.imageview.setImageResource(R.drawable.icon_img_loading);
				ImageLoaderUtil.displayImage(item.getTplj1(), ref.imageview,
						options, listener);
			} else {
				ref.imageview.setVisibility(View.GONE);
			}
			if (item.isSfyc()) {
				ref.imageview_only.setVisibility(View.VISIBLE);
			} else {
				ref.imageview_only.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	private class ViewHolder {
		ImageView imageview;
		TextView textview1;
		ImageView imageview_only;
	}
}
