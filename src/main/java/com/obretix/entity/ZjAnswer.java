/*
 * Holds the ids id, zjxxid and twid plus the strings zjxm, zjhf, zjhfsj, twnc, twsj and twnr, with
 * plain getters and setters and no validation of any value.
 */
package com.obretix.entity;

public class ZjAnswer {

	private Integer id; //主键ID
	private Integer zjxxid; //专家主键ID
	private String zjxm; //专家姓名
	private String zjhf; //专家回复
	private String zjhfsj; //专家回复时间
	private Integer twid; //提问ID
	private String twnc; //提问人昵称
	private String twsj; //提问时间
	private String twnr; //提问内容
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getZjxxid() {
		return zjxxid;
	}
	public void setZjxxid(Integer zjxxid) {
		this.zjxxid = zjxxid;
	}
	public String getZjxm() {
		return zjxm;
	}
	public void setZjxm(String zjxm) {
		this.zjxm = zjxm;
	}
	public String getZjhf() {
		return zjhf;
	}
	public void setZjhf(String zjhf) {
		this.zjhf = zjhf;
	}
	/**
	 * zjhfsj and twsj are plain strings, so their format is whatever the caller stores; nothing
	 * here parses or checks them.
	 */
	public String getZjhfsj() {
		return zjhfsj;
	}
	public void setZjhfsj(String zjhfsj) {
		this.zjhfsj = zjhfsj;
	}
	public Integer getTwid() {
		return twid;
	}
	public void setTwid(Integer twid) {
		this.twid = twid;
	}
	public String getTwnc() {
		return twnc;
	}
	public void setTwnc(String twnc) {
		this.twnc = twnc;
	}
	public String getTwsj() {
		return twsj;
	}
	public void setTwsj(String twsj) {
		this.twsj = twsj;
	}
	public String getTwnr() {
		return twnr;
	}
	public void setTwnr(String twnr) {
		this.twnr = twnr;
	}
}
