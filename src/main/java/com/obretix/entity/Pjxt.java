/*
 * Holds fourteen fields behind plain getters and setters: an int id, seven strings and six floats.
 * Sp keeps a list of these in its listpjxt field.
 */
package com.obretix.entity;

public class Pjxt {

	private int id;
	private String pjnr;
	private String pjsj;
	private String xm;
	/**
	 * pjdf is stored on its own and is not computed from the five score fields, so setting the
	 * scores leaves pjdf unchanged; callers must keep them consistent if they need to.
	 */
	private float pjdf;
	/**
	 * These three names match the keys PrefUtils stores; joined the way PrefUtils.getFulladdress
	 * does, "P", "C", "D" give "PCD".
	 */
	private String provinceName;
	private String cityName;
	private String districtName;
	private String headImageUrl;
	/**
	 * scoreone to scorefive are five independent floats with no range enforced; a value such as -1
	 * or 7.5 is stored as given.
	 */
	private float scoreone;
	private float scoretwo;
	private float scorethree;
	private float scorefour;
	private float scorefive;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPjnr() {
		return pjnr;
	}
	public void setPjnr(String pjnr) {
		this.pjnr = pjnr;
	}
	public String getPjsj() {
		return pjsj;
	}
	public void setPjsj(String pjsj) {
		this.pjsj = pjsj;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public float getPjdf() {
		return pjdf;
	}
	public void setPjdf(float pjdf) {
		this.pjdf = pjdf;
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
	public String getHeadImageUrl() {
		return headImageUrl;
	}
	public void setHeadImageUrl(String headImageUrl) {
		this.headImageUrl = headImageUrl;
	}
	public float getScoreone() {
		return scoreone;
	}
	public void setScoreone(float scoreone) {
		this.scoreone = scoreone;
	}
	public float getScoretwo() {
		return scoretwo;
	}
	public void setScoretwo(float scoretwo) {
		this.scoretwo = scoretwo;
	}
	public float getScorethree() {
		return scorethree;
	}
	public void setScorethree(float scorethree) {
		this.scorethree = scorethree;
	}
	public float getScorefour() {
		return scorefour;
	}
	public void setScorefour(float scorefour) {
		this.scorefour = scorefour;
	}
	public float getScorefive() {
		return scorefive;
	}
	public void setScorefive(float scorefive) {
		this.scorefive = scorefive;
	}
}
