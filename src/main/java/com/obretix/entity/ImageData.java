/*
 * Holds a url, a title and three target fields behind plain accessors.
 */
package com.obretix.entity;

public class ImageData {

	private String url;
	/**
	 * targetid is a boxed Integer and may be null, while targetfl is a primitive int that reads 0
	 * when unset; unboxing a null targetid into an int throws.
	 */
	private Integer targetid;
	private String targetlb;
	private String title;
	private int targetfl;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Integer getTargetid() {
		return targetid;
	}
	public void setTargetid(Integer targetid) {
		this.targetid = targetid;
	}
	public String getTargetlb() {
		return targetlb;
	}
	public void setTargetlb(String targetlb) {
		this.targetlb = targetlb;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getTargetfl() {
		return targetfl;
	}
	public void setTargetfl(int targetfl) {
		this.targetfl = targetfl;
	}
}
