/*
 * Holds the ints f_id and f_pid, three f_ strings and a boolean sfqt behind plain getters and
 * setters.
 */
package com.obretix.entity;

public class Spfl {

	private int f_id;
	private String f_mc;
	private String f_jj;
	private String f_tplj;
	/**
	 * f_pid and f_id are both ints defaulting to 0, so an unset value cannot be told apart from a
	 * stored 0.
	 */
	private int f_pid;
	private boolean sfqt;
	
	public int getF_id() {
		return f_id;
	}
	public void setF_id(int f_id) {
		this.f_id = f_id;
	}
	public String getF_mc() {
		return f_mc;
	}
	public void setF_mc(String f_mc) {
		this.f_mc = f_mc;
	}
	public String getF_jj() {
		return f_jj;
	}
	public void setF_jj(String f_jj) {
		this.f_jj = f_jj;
	}
	public String getF_tplj() {
		return f_tplj;
	}
	public void setF_tplj(String f_tplj) {
		this.f_tplj = f_tplj;
	}
	public int getF_pid() {
		return f_pid;
	}
	public void setF_pid(int f_pid) {
		this.f_pid = f_pid;
	}
	public boolean isSfqt() {
		return sfqt;
	}
	public void setSfqt(boolean sfqt) {
		this.sfqt = sfqt;
	}
}
