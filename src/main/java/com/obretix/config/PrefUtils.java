/*
 * Wraps one private SharedPreferences file as a process-wide singleton. getInstance builds it on
 * the first call, and later calls reuse it whatever context they pass. Every setter opens its own
 * editor and commits a single key synchronously, so the value is on disk when the call returns.
 * Getters fall back to false, 0, 0f or an empty string when a key was never written.
 */
package com.obretix.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's persisted state (login flag, id, account, region, avatar, gold, money),
 * kept in one SharedPreferences file.
 */
public class PrefUtils {
	private static final String PREF_NAME = "userinfo";
	private static PrefUtils instance = null;
	private SharedPreferences sp;

	/**
	 * Uses the application context so the cached singleton does not keep the caller's Activity or
	 * Service alive.
	 */
	private PrefUtils(Context context) {
		sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so two threads calling at once cannot both see null and build separate
	 * instances.
	 */
	public static synchronized PrefUtils getInstance(Context context) {
		if (instance == null)
			instance = new PrefUtils(context);
		return instance;
	}

	public boolean isLogin() {
		return sp.getBoolean("isLogin", false);
	}

	public void setIsLogin(boolean isLogin) {
		sp.edit().putBoolean("isLogin", isLogin).commit();
	}

	public int getId() {
		return sp.getInt("id", 0);
	}

	public void setId(int id) {
		sp.edit().putInt("id", id).commit();
	}

	public String getUsername() {
		return sp.getString("username", "");
	}

	public void setUsername(String username) {
		sp.edit().putString("username", username).commit();
	}

	public void setPassword(String password) {
		sp.edit().putString("password", password).commit();
	}

	public void setProvinceCode(String code) {
		sp.edit().putString("provinceCode", code).commit();
	}

	public void setProvinceName(String name) {
		sp.edit().putString("provinceName", name).commit();
	}

	public void setCityCode(String code) {
		sp.edit().putString("cityCode", code).commit();
	}

	public void setCityName(String name) {
		sp.edit().putString("cityName", name).commit();
	}

	public void setDistrictCode(String code) {
		sp.edit().putString("districtCode", code).commit();
	}

	public void setDistrictName(String name) {
		sp.edit().putString("districtName", name).commit();
	}

	/**
	 * 省、市、区县名称连在一起的地址
	 */
	public String getFulladdress() {
		// Keys never written read as empty strings. With province "P", city "C" and no district,
		// the result is "PC", with no separator between the parts.
		return sp.getString("provinceName", "") + sp.getString("cityName", "") + sp.getString("districtName", "");
	}

	public String getHeadImageUrl() {
		return sp.getString("headImageUrl", "");
	}

	public void setHeadImageUrl(String url) {
		sp.edit().putString("headImageUrl", url).commit();
	}

	public int getGold() {
		return sp.getInt("gold", 0);
	}

	public void setGold(int gold) {
		sp.edit().putInt("gold", gold).commit();
	}

	public float getMoney() {
		return sp.getFloat("money", 0f);
	}

	public void setMoney(float money) {
		sp.edit().putFloat("money", money).commit();
	}
}
