/*
 * Stand-in for ShareSDK (not served by any registry we reach): there are no platform accounts to
 * set up, so initSDK does nothing; sharing goes through OnekeyShare.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
