/*
 * Holds eight fields behind plain getters and setters with no checks: two ints, id and userid, and
 * six strings.
 */
package com.obretix.entity;

public class Yhly {

	private int id;
	private String lysj;
	private String ly;
	private int userid;
	private String username;
	/**
	 * hf, hfr and hfsj are independent strings; nothing here requires them to be set together, so
	 * any of them can be null while the others hold values.
	 */
	private String hf;
	private String hfr;
	private String hfsj;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLysj() {
		return lysj;
	}
	public void setLysj(String lysj) {
		this.lysj = lysj;
	}
	public String getLy() {
		return ly;
	}
	public void setLy(String ly) {
		this.ly = ly;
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
	public String getHf() {
		return hf;
	}
	public void setHf(String hf) {
		this.hf = hf;
	}
	public String getHfr() {
		return hfr;
	}
	public void setHfr(String hfr) {
		this.hfr = hfr;
	}
	public String getHfsj() {
		return hfsj;
	}
	public void setHfsj(String hfsj) {
		this.hfsj = hfsj;
	}
}
