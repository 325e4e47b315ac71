package com.obretix.utility;

import android.content.Context;
import android.provider.Settings;

public class AndroidUtil {
	/**
	 * The device's Android id, sent with login and register.
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
