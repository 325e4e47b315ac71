package com.obretix.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obretix.R;

/**
 * 选择头像的弹出框: 拍照, 从相册选择, 取消. A tap closes the window and is handed to the given
 * listener (ids btn_take_photo, btn_pick_photo, btn_cancel).
 */
public class SelectPicPopupWindow extends PopupWindow {

	public SelectPicPopupWindow(Activity context, final View.OnClickListener itemsOnClick) {
		super(context.getLayoutInflater().inflate(R.layout.popup_select_pic, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				itemsOnClick.onClick(v);
			}
		};
		for (int id : new int[] { R.id.btn_take_photo, R.id.btn_pick_photo, R.id.btn_cancel })
			getContentView().findViewById(id).setOnClickListener(listener);
	}
}
