/*
 * Holds eighteen fields and nests further Question objects in listAnswer, so the same type appears
 * at every level of the nesting.
 */
package com.obretix.entity;

import java.util.List;

public class Question {

	private int id;
	private int lx;
	private int userId;
	private String username;
	private String nr;
	private String sj;
	private int twId;
	private String provinceName;
	private String cityName;
	private String districtName;
	/**
	 * hds and hduserid are plain ints set by callers; nothing in this class derives them from
	 * listAnswer or any other field.
	 */
	private int hds;
	private int hduserid;
	private String imageUrl;
	private String certification;
	/**
	 * zd is a primitive boolean, so an unset value reads false rather than null.
	 */
	private boolean zd;
	/**
	 * imageUrls and thumbUrls are independent lists and nothing keeps their sizes equal, so
	 * pairing them by index must check both lengths; with 3 urls and 2 thumbs, index 2 has no
	 * thumb.
	 */
	private List<String> imageUrls;
	private List<String> thumbUrls;
	/**
	 * Each answer in listAnswer can carry its own listAnswer. Code that walks it recursively needs
	 * a base case for a null or empty list, since an unset list is null.
	 */
	private List<Question> listAnswer;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getLx() {
		return lx;
	}
	public void setLx(int lx) {
		this.lx = lx;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getNr() {
		return nr;
	}
	public void setNr(String nr) {
		this.nr = nr;
	}
	public String getSj() {
		return sj;
	}
	public void setSj(String sj) {
		this.sj = sj;
	}
	public int getTwId() {
		return twId;
	}
	public void setTwId(int twId) {
		this.twId = twId;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getDistrictName() {
		return districtName;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	public int getHds() {
		return hds;
	}
	public void setHds(int hds) {
		this.hds = hds;
	}
	public int getHduserid() {
		return hduserid;
	}
	public void setHduserid(int hduserid) {
		this.hduserid = hduserid;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getCertification() {
		return certification;
	}
	public void setCertification(String certification) {
		this.certification = certification;
	}
	public boolean isZd() {
		return zd;
	}
	public void setZd(boolean zd) {
		this.zd = zd;
	}
	public List<String> getImageUrls() {
		return imageUrls;
	}
	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}
	public List<String> getThumbUrls() {
		return thumbUrls;
	}
	public void setThumbUrls(List<String> thumbUrls) {
		this.thumbUrls = thumbUrls;
	}
	public List<Question> getListAnswer() {
		return listAnswer;
	}
	public void setListAnswer(List<Question> listAnswer) {
		this.listAnswer = listAnswer;
	}
}
