/*
 * Stand-in for Umeng analytics (not served by any registry we reach): the calls the app makes,
 * recording nothing and sending nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
