package com.obretix.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts and the one loading dialog shown at a time.
 */
public class TipUtil {
	private static ProgressDialog loadingDialog;

	public static void toastTip(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void loadingTip(Context context, String text) {
		loadingTipCancel();
		loadingDialog = ProgressDialog.show(context, null, text, true, true);
	}

	public static void loadingTipCancel() {
		if (loadingDialog != null) {
			try {
				loadingDialog.dismiss();
			} catch (RuntimeException e) {
				// the window it belonged to is already gone
			}
			loadingDialog = null;
		}
	}
}
