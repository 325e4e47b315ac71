/*
 * Stand-in for Trinea android-common's SqliteUtils: one SQLiteOpenHelper database for the app;
 * the callers create their own tables.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteUtils {
	private static SqliteUtils instance;
	private final SQLiteOpenHelper helper;

	private SqliteUtils(Context context) {
		helper = new SQLiteOpenHelper(context.getApplicationContext(), "app.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static synchronized SqliteUtils getInstance(Context context) {
		if (instance == null)
			instance = new SqliteUtils(context);
		return instance;
	}

	public SQLiteDatabase getWDb() {
		return helper.getWritableDatabase();
	}

	public SQLiteDatabase getRDb() {
		return helper.getReadableDatabase();
	}
}
