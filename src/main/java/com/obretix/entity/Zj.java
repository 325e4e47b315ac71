/*
 * Holds one record with id, zjxm, zjjj, zjjs, imageUrl, dhhm, two Integer counters btws and yhds,
 * and a list of ZjAnswer objects. Every member is a plain getter or setter with no checks. The
 * list is stored and handed back as the same reference, not a copy.
 */
package com.obretix.entity;

import java.util.List;

public class Zj {

	private Integer id;
	private String zjxm; //专家姓名
	private String zjjj; //专家简介
	private String zjjs; //专家介绍
	private String imageUrl; 
	private List<ZjAnswer> listZjAnswer;
	private String dhhm; //电话号码
	private Integer btws;
	private Integer yhds;
	
	public String getDhhm() {
		return dhhm;
	}
	public void setDhhm(String dhhm) {
		this.dhhm = dhhm;
	}
	public void setBtws(Integer btws) {
		this.btws = btws;
	}
	public void setYhds(Integer yhds) {
		this.yhds = yhds;
	}
	/**
	 * btws is an Integer but this getter returns int, so it unboxes and throws
	 * NullPointerException if btws was never set; getYhds behaves the same way for yhds.
	 */
	public int getBtws() {
		return btws;
	}
	public void setBtws(int btws) {
		this.btws = btws;
	}
	public int getYhds() {
		return yhds;
	}
	public void setYhds(int yhds) {
		this.yhds = yhds;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getZjxm() {
		return zjxm;
	}
	public void setZjxm(String zjxm) {
		this.zjxm = zjxm;
	}
	public String getZjjj() {
		return zjjj;
	}
	public void setZjjj(String zjjj) {
		this.zjjj = zjjj;
	}
	public String getZjjs() {
		return zjjs;
	}
	public void setZjjs(String zjjs) {
		this.zjjs = zjjs;
	}
	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}
	/**
	 * @param imageUrl the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public List<ZjAnswer> getListZjAnswer() {
		return listZjAnswer;
	}
	public void setListZjAnswer(List<ZjAnswer> listZjAnswer) {
		this.listZjAnswer = listZjAnswer;
	}
	
}
