/*
 * Holds an int userid, the float zl, a boxed Float ckzl and three strings behind plain accessors.
 */
package com.obretix.entity;

public class Stock {

	private int userid;
	private String username;
	private float zl;
	/**
	 * ckzl is a boxed Float that may be null, while zl reads 0f when unset; using ckzl in
	 * arithmetic unboxes it and throws NullPointerException if it is null.
	 */
	private Float ckzl;
	private String spname;
	private String sptplj;
	
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public float getZl() {
		return zl;
	}
	public void setZl(float zl) {
		this.zl = zl;
	}
	public Float getCkzl() {
		return ckzl;
	}
	public void setCkzl(Float ckzl) {
		this.ckzl = ckzl;
	}
	public String getSpname() {
		return spname;
	}
	public void setSpname(String spname) {
		this.spname = spname;
	}
	public String getSptplj() {
		return sptplj;
	}
	public void setSptplj(String sptplj) {
		this.sptplj = sptplj;
	}
}
