package com.obretix.nzdp.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obretix.common.bean.SelectOption;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class NzcpSelectUtil {
	public interface OnMyItemClickListener {
		void onClick(int type, SelectOption option);
	}

	public NzcpSelectUtil(Context context, ViewGroup layout, View backView, OnMyItemClickListener listener) {
	}

	public void createSelect() {
	}
}
