/*
 * Gathers fifteen fields behind plain getters and setters that neither validate nor relate them:
 * eight strings, five ints, one float zl and one boxed Integer khid.
 */
package com.obretix.entity;

public class Orders_items {

	private String content;
	private int userid;
	private String username;
	/**
	 * zl is float while sl is int, so zl can hold 2.5, but a caller casting 2.5 into sl would
	 * store 2.
	 */
	private float zl;
	private int spid;
	private String spname;
	private String khxm;
	private String khdh;
	private String khdz;
	private int lb;
	/**
	 * khid alone is a boxed Integer, so it can be null while the other int fields read 0 when
	 * unset; unboxing a null khid into an int throws NullPointerException.
	 */
	private Integer khid;
	private int sl;
	private String bh;
	/**
	 * gxkc is a plain int with no range enforced here; any value, including a negative one, is
	 * stored as given.
	 */
	private int gxkc;
	private String cksj;
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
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
	public int getSpid() {
		return spid;
	}
	public void setSpid(int spid) {
		this.spid = spid;
	}
	public String getSpname() {
		return spname;
	}
	public void setSpname(String spname) {
		this.spname = spname;
	}
	public String getKhxm() {
		return khxm;
	}
	public void setKhxm(String khxm) {
		this.khxm = khxm;
	}
	public String getKhdh() {
		return khdh;
	}
	public void setKhdh(String khdh) {
		this.khdh = khdh;
	}
	public String getKhdz() {
		return khdz;
	}
	public void setKhdz(String khdz) {
		this.khdz = khdz;
	}
	public int getLb() {
		return lb;
	}
	public void setLb(int lb) {
		this.lb = lb;
	}
	public Integer getKhid() {
		return khid;
	}
	public void setKhid(Integer khid) {
		this.khid = khid;
	}
	public int getSl() {
		return sl;
	}
	public void setSl(int sl) {
		this.sl = sl;
	}
	public String getBh() {
		return bh;
	}
	public void setBh(String bh) {
		this.bh = bh;
	}
	public int getGxkc() {
		return gxkc;
	}
	public void setGxkc(int gxkc) {
		this.gxkc = gxkc;
	}
	public String getCksj() {
		return cksj;
	}
	public void setCksj(String cksj) {
		this.cksj = cksj;
	}
}
