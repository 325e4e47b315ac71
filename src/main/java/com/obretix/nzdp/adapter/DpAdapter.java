/*
 * Review-list adapter for Pjxt items. Each row keeps a ViewHolder in the view's tag and is filled
 * with the reviewer name, time and region, a score line, the review text and the avatar. It also
 * gets a share button that sends the reviewer, the product name from sp and the overall score. The
 * score line depends on the static DpListActivity.type, read each time a row is bound.
 */
package com.obretix.nzdp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obretix.R;
import com.obretix.base.adapter.BaseListAdapter;
import com.obretix.entity.Pjxt;
import com.obretix.entity.Sp;
import com.obretix.nzdp.ui.DpListActivity;
import com.obretix.utility.ImageLoaderUtil;
import com.obretix.utility.ShareUtil;

/**
 * 点评列表: reviewer, time and place, the scores for the product's type (DpListActivity.type:
 * a 种子 review has five items; the others show the overall score), the text, and a share of
 * the review.
 */
public class DpAdapter extends BaseListAdapter<Pjxt> {
	private Context context;
	private Activity activity;
	private SimpleImageLoadingListener listener;
	private Sp sp;

	public DpAdapter(Context context, Activity activity, SimpleImageLoadingListener listener, Sp sp) {
		super(context);
		this.context = context;
		this.activity = activity;
		this.listener = listener;
		this.sp = sp;
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.view_listitem_dp, parent, false);
			holder = new ViewHolder();
			holder.imageview = (ImageView) convertView.findViewById(R.id.imageview);
			holder.textview1 = (TextView) convertView.findViewById(R.id.textview1);
			holder.textview2 = (TextView) convertView.findViewById(R.id.textview2);
			holder.textview3 = (TextView) convertView.findViewById(R.id.textview3);
			holder.textview4 = (TextView) convertView.findViewById(R.id.textview4);
			holder.textview_share = convertView.findViewById(R.id.textview_share);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Pjxt pjxt = getItem(position);
		holder.textview1.setText(pjxt.getXm());
		// The region is left out when the province name is null; otherwise province, city and
		// district are joined with no separator. A full-width space separates the region from the
		// time.
		holder.textview2.setText(pjxt.getPjsj() + "　" + (pjxt.getProvinceName() == null ? "" : pjxt.getProvinceName() + pjxt.getCityName() + pjxt.getDistrictName()));
		// The overall score from nzdp_dp_score always comes first, and type 1 then appends its
		// item scores.
		StringBuilder scores = new StringBuilder(context.getString(R.string.nzdp_dp_score, pjxt.getPjdf()));
		if (DpListActivity.type == 1) {
			String[] names = context.getResources().getStringArray(R.array.nzdp_scores_1);
			float[] values = { pjxt.getScoreone(), pjxt.getScoretwo(), pjxt.getScorethree(), pjxt.getScorefour(), pjxt.getScorefive() };
			// Names from nzdp_scores_1 are paired by index with scoreone to scorefive, so that
			// array must not have more than five entries. The int cast truncates, so 3.7 shows as
			// 3.
			for (int i = 0; i < names.length; i++) {
				scores.append("　").append(names[i]).append(" ").append((int) values[i]);
			}
		}
		holder.textview3.setText(scores);
		holder.textview4.setText(pjxt.getPjnr());
		ImageLoaderUtil.setUserImage(pjxt.getHeadImageUrl(), holder.imageview, listener);
		// A fresh listener is set on each bind and captures this row's pjxt, so a recycled row
		// shares its current review and not the earlier one.
		holder.textview_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.ShareSDK_Dp(activity, pjxt.getXm(), sp.getMc(), pjxt.getPjdf());
			}
		});
		return convertView;
	}

	private class ViewHolder {
		ImageView imageview;
		TextView textview1;
		TextView textview2;
		TextView textview3;
		TextView textview4;
		View textview_share;
	}
}
