/*
 * Builds a two-level category picker inside the given layout. createSelect clears the layout, adds
 * a horizontal bar with a hidden vertical list beneath it, and asks ProductService for the first
 * level. Replies arrive on the handler: what = 1 fills the bar, and any other what refills the
 * list and opens it together with the back view. Tapping a bar entry highlights it, reports type 1
 * and requests its children; tapping a child or the back view closes the list. createSelect must
 * run before any reply arrives, because it creates both layouts.
 */
package com.obretix.nzdp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obretix.common.bean.SelectOption;
import com.obretix.entity.Spfl;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.ProductService;

import java.util.List;

/**
 * 农资分类选择: a bar of first-level categories (ProductService.queryTopNzfl) in the given layout;
 * picking one calls back with type 1 and opens its second-level categories (querySecondNzfl)
 * below the bar with the back view shown; picking one of those calls back with type 2 and
 * closes them, as does a tap on the back view.
 */
public class NzcpSelectUtil {
	public interface OnMyItemClickListener {
		void onClick(int type, SelectOption option);
	}

	private Context context;
	private ViewGroup layout;
	private View backView;
	private OnMyItemClickListener listener;
	private LinearLayout topLayout;	//一级分类
	private LinearLayout secondLayout;	//二级分类
	private TextView selectedView;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// An arg1 of 0 or less marks a failed reply whose obj is the text to show, so the list
			// cast below is reached only for a positive arg1.
			if (msg.arg1 <= 0) {
				TipUtil.toastTip(context, msg.obj.toString());
				return;
			}
			List<Spfl> list = (List<Spfl>) msg.obj;
			if (msg.what == 1) {
				for (Spfl item : list) {
					// Width 0 with weight 1 splits the bar evenly: with four categories, each gets
					// a quarter of its width.
					topLayout.addView(createOption(1, item), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				}
			} else {
				// Clearing first stops one parent's children from piling onto the previous
				// parent's when several bar entries are tapped in turn.
				secondLayout.removeAllViews();
				for (Spfl item : list) {
					secondLayout.addView(createOption(2, item));
				}
				setSecondOpen(true);
			}
		}
	};

	public NzcpSelectUtil(Context context, ViewGroup layout, View backView, OnMyItemClickListener listener) {
		this.context = context;
		this.layout = layout;
		this.backView = backView;
		this.listener = listener;
	}

	public void createSelect() {
		layout.removeAllViews();
		topLayout = new LinearLayout(context);
		topLayout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(topLayout);
		secondLayout = new LinearLayout(context);
		secondLayout.setOrientation(LinearLayout.VERTICAL);
		secondLayout.setBackgroundColor(0xFFFFFFFF);
		layout.addView(secondLayout);
		setSecondOpen(false);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSecondOpen(false);
			}
		});
		new ProductService().queryTopNzfl(context, Message.obtain(handler, 1));
	}

	private TextView createOption(final int type, Spfl item) {
		final SelectOption option = new SelectOption();
		option.setId(item.getF_id());
		option.setName(item.getF_mc());
		final TextView textView = new TextView(context);
		textView.setText(item.getF_mc());
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(0, 20, 0, 20);
		textView.setTextColor(0xFF333333);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 1) {
					// Only one bar entry stays green: the previous one goes back to grey before
					// the new one is marked.
					if (selectedView != null) {
						selectedView.setTextColor(0xFF333333);
					}
					selectedView = textView;
					textView.setTextColor(0xFF2E7D32);
					listener.onClick(1, option);
					new ProductService().querySecondNzfl(context, Message.obtain(handler, 2), option.getId());
				} else {
					// The list closes before the listener runs, so the caller receives type 2 with
					// the picker already collapsed.
					setSecondOpen(false);
					listener.onClick(2, option);
				}
			}
		});
		return textView;
	}

	private void setSecondOpen(boolean open) {
		secondLayout.setVisibility(open ? View.VISIBLE : View.GONE);
		backView.setVisibility(open ? View.VISIBLE : View.GONE);
	}
}
