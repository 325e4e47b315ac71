/*
 * Holds an int id, a boolean sfyc and six strings behind plain getters and setters.
 */
package com.obretix.entity;

public class Wz {

	private int id;
	private String bt;
	private String jj;
	private String rq;
	private String tplj1;
	/**
	 * sfyc is a primitive boolean read through isSfyc, so an unset value is false.
	 */
	private boolean sfyc;
	private String nrUrl;
	/**
	 * fl2 is a String, not an int, so it compares with equals, and an unset value is null.
	 */
	private String fl2;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getBt() {
		return bt;
	}
	public void setBt(String bt) {
		this.bt = bt;
	}
	public String getJj() {
		return jj;
	}
	public void setJj(String jj) {
		this.jj = jj;
	}
	public String getRq() {
		return rq;
	}
	public void setRq(String rq) {
		this.rq = rq;
	}
	public String getTplj1() {
		return tplj1;
	}
	public void setTplj1(String tplj1) {
		this.tplj1 = tplj1;
	}
	public boolean isSfyc() {
		return sfyc;
	}
	public void setSfyc(boolean sfyc) {
		this.sfyc = sfyc;
	}
	public String getNrUrl() {
		return nrUrl;
	}
	public void setNrUrl(String nrUrl) {
		this.nrUrl = nrUrl;
	}
	public String getFl2() {
		return fl2;
	}
	public void setFl2(String fl2) {
		this.fl2 = fl2;
	}
}
