/*
 * Holds eight fields behind plain getters and setters with no validation: two ints, id and userid,
 * and six strings.
 */
package com.obretix.entity;

public class Sqtx {

	private int id;
	private String khyh;
	private String yhzh;
	private int userid;
	/**
	 * The sqtx_ prefix on three fields is kept in the accessor names, giving getSqtx_xm,
	 * getSqtx_sjh and getSqtx_sj.
	 */
	private String sqtx_xm;
	private String sqtx_sjh;
	private String sqtx_sj;
	/**
	 * status here is a String, whereas MsgCenter keeps status as an int; comparisons on this one
	 * must use equals, not ==.
	 */
	private String status;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getKhyh() {
		return khyh;
	}
	public void setKhyh(String khyh) {
		this.khyh = khyh;
	}
	public String getYhzh() {
		return yhzh;
	}
	public void setYhzh(String yhzh) {
		this.yhzh = yhzh;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getSqtx_xm() {
		return sqtx_xm;
	}
	public void setSqtx_xm(String sqtx_xm) {
		this.sqtx_xm = sqtx_xm;
	}
	public String getSqtx_sjh() {
		return sqtx_sjh;
	}
	public void setSqtx_sjh(String sqtx_sjh) {
		this.sqtx_sjh = sqtx_sjh;
	}
	public String getSqtx_sj() {
		return sqtx_sj;
	}
	public void setSqtx_sj(String sqtx_sj) {
		this.sqtx_sj = sqtx_sj;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
