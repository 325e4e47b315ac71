/*
 * Stand-in for Trinea android-common's PackageUtils (not served by any registry we reach):
 * only the member the app calls, reading the real version code from PackageManager.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}
}
