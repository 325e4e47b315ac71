/*
 * Stand-in for Trinea android-common's PreferencesUtils: ints in the SharedPreferences file
 * named by the static PREFERENCE_NAME, as the app's callers set it before each use.
 */
package cn.trinea.android.common.util;

import android.content.Context;

public class PreferencesUtils {
	public static String PREFERENCE_NAME = "TrineaAndroidCommon";

	public static boolean putInt(Context context, String key, int value) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public static int getInt(Context context, String key, int defaultValue) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}
}
