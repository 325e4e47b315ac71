/*
 * Carries two int ids and four strings behind plain accessors with no validation.
 */
package com.obretix.entity;

public class Czhf {

	private int id;
	private String czhm;
	/**
	 * czje is kept as text, not a number, so any arithmetic on it first needs a parse, which
	 * throws on malformed input.
	 */
	private String czje;
	private int userid;
	private String czsj;
	private String zt;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCzhm() {
		return czhm;
	}
	public void setCzhm(String czhm) {
		this.czhm = czhm;
	}
	public String getCzje() {
		return czje;
	}
	public void setCzje(String czje) {
		this.czje = czje;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getCzsj() {
		return czsj;
	}
	public void setCzsj(String czsj) {
		this.czsj = czsj;
	}
	public String getZt() {
		return zt;
	}
	public void setZt(String zt) {
		this.zt = zt;
	}
}
