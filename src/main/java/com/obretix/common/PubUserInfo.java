/*
 * Holds the signed-in user's session state in one process-wide instance: the user record, a custom
 * data object, a QR code bitmap, expert flags, daily sign-in and score flags, the unread count,
 * and the current location and weather text. The fields are plain values read and written through
 * accessors and kept only in memory, except in logout, which clears the login values stored
 * through PrefUtils and resets part of the in-memory state.
 */
package com.obretix.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.obretix.config.PrefUtils;
import com.obretix.entity.PUB_USER;

public class PubUserInfo {

	/**
	 * Null before setUserInfo and after logout, so getUserInfo callers must handle null.
	 */
	private PUB_USER userInfo;
	/**
	 * 与用户相关联的自定义数据
	 */
	private Object data;
	private Bitmap qrCodeBmp;
	private float lowestStandard; 
	private String imageUploadUrl;
	private boolean isExpert;
	private boolean canApplyExpert;
	private String bgUrls;
	private boolean isSignInToday;//今天是否签到
	private boolean isGetScoreToday;//今天是否获得积分
	/**
	 * Starts at 0; logout does not reset it.
	 */
	private int unreadMsgCount;//未读消息数量
	/**
	 * 位置
	 */
	private String positionProvince;//省
	private String positionCity;//市
	private String positionDistrict;//区县
	private String positionDistrictCode;//区县代码
	private String positionTemperature;//气温
	private String positionWeather;//天气
	
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static PubUserInfo instance = null;
	
	private PubUserInfo(){
		
	}
	
	public static PubUserInfo getInstance(){
		if(instance == null)
			instance = new PubUserInfo();
		return instance;
	}

	public String getBgUrls() {
		return bgUrls;
	}

	public void setBgUrls(String bgUrls) {
		this.bgUrls = bgUrls;
	}
	
	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	public boolean isGetScoreToday() {
		return isGetScoreToday;
	}

	public void setGetScoreToday(boolean isGetScoreToday) {
		this.isGetScoreToday = isGetScoreToday;
	}

	public PUB_USER getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(PUB_USER userInfo) {
		this.userInfo = userInfo;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Bitmap getQrCodeBmp() {
		return qrCodeBmp;
	}

	public void setQrCodeBmp(Bitmap qrCodeBmp) {
		this.qrCodeBmp = qrCodeBmp;
	}

	public float getLowestStandard() {
		return lowestStandard;
	}

	public void setLowestStandard(float lowestStandard) {
		this.lowestStandard = lowestStandard;
	}

	public String getImageUploadUrl() {
		return imageUploadUrl;
	}

	public void setImageUploadUrl(String imageUploadUrl) {
		this.imageUploadUrl = imageUploadUrl;
	}

	public boolean isExpert() {
		return isExpert;
	}

	public void setExpert(boolean isExpert) {
		this.isExpert = isExpert;
	}

	public boolean isCanApplyExpert() {
		return canApplyExpert;
	}

	public void setCanApplyExpert(boolean canApplyExpert) {
		this.canApplyExpert = canApplyExpert;
	}

	public boolean isSignInToday() {
		return isSignInToday;
	}

	public void setSignInToday(boolean isSignInToday) {
		this.isSignInToday = isSignInToday;
	}

	public String getPositionProvince() {
		return positionProvince;
	}

	public void setPositionProvince(String positionProvince) {
		this.positionProvince = positionProvince;
	}

	public String getPositionCity() {
		return positionCity;
	}

	public void setPositionCity(String positionCity) {
		this.positionCity = positionCity;
	}

	public String getPositionDistrict() {
		return positionDistrict;
	}

	public void setPositionDistrict(String positionDistrict) {
		this.positionDistrict = positionDistrict;
	}
	
	public String getPositionDistrictCode() {
		return positionDistrictCode;
	}

	public void setPositionDistrictCode(String positionDistrictCode) {
		this.positionDistrictCode = positionDistrictCode;
	}

	public String getPositionWeather() {
		return positionWeather;
	}

	public void setPositionWeather(String positionWeather) {
		this.positionWeather = positionWeather;
	}

	public String getPositionTemperature() {
		return positionTemperature;
	}

	public void setPositionTemperature(String positionTemperature) {
		this.positionTemperature = positionTemperature;
	}

	/**
	 * 退出登录，注销
	 * @param uContext 应用程序上下文
	 */
	public void logout(Context uContext){
		// The stored login state is cleared through PrefUtils: the login flag becomes false, the
		// id 0 and the username empty.
		PrefUtils.getInstance(uContext).setIsLogin(false);
		PrefUtils.getInstance(uContext).setId(0);
		PrefUtils.getInstance(uContext).setUsername("");
		
		// Only the score flag, user record, QR bitmap and custom data are reset here; the expert
		// flags, sign-in flag, unread count, background and upload URLs, lowest standard and
		// position fields keep their values until set again.
		isGetScoreToday = false;
		userInfo = null;
		qrCodeBmp = null;
		data = null;
	}
}
