/*
 * Product-list adapter for Sp items. Each row keeps a ViewHolder in the view's tag and shows the
 * picture, loaded with one shared options object, then the name. A second text is built from the
 * category, the overall score and the short introduction.
 */
package com.obretix.nzdp.adapter;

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
import com.obretix.entity.Sp;
import com.obretix.utility.ImageLoaderUtil;

/**
 * 农资产品列表: picture, name, category with the overall score, and the short introduction.
 */
public class NzAdapter extends BaseListAdapter<Sp> {
	private Context context;
	private SimpleImageLoadingListener listener;
	/**
	 * This is built once for each adapter and reused for every row's picture.
	 */
	private DisplayImageOptions options = ImageLoaderUtil.createImageOptions(R.drawable.icon_img_loading, R.drawable.icon_img_empty,
			R.drawable.icon_img_empty, 0);

	public NzAdapter(Context context, Activity activity, SimpleImageLoadingListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.view_item_imagetext2, parent, false);
			holder = new ViewHolder();
			holder.imageview = (ImageView) convertView.findViewById(R.id.imageview);
			holder.textview = (TextView) convertView.findViewById(R.id.textview);
			holder.textview2 = (TextView) convertView.findViewById(R.id.textview2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Sp sp = getItem(position);
		holder.textview.setText(sp.getMc());
		String score = context.getString(R.string.nzdp_dp_score, sp.getAvgscore());
		holder.textview2.setText((sp.getFl2name() != null ? sp.getFl2name() + "　" + score : score) + "\n" + sp.getCptd());
		ImageLoaderUtil.displayImage(sp.getTp1(), holder.imageview, options, listener);
		return convertView;
	}

	private class ViewHolder {
		ImageView imageview;
		TextView textview;
		TextView textview2;
	}
}
