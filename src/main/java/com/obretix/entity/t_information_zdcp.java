/*
 * Plain data holder with getters and setters for an int id, a separate int nzcpid, and the mc, jj
 * and tp1 strings; nothing is checked.
 */
package com.obretix.entity;

public class t_information_zdcp {

	private int id;
	private int nzcpid;
	private String mc;
	private String jj;
	private String tp1;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getNzcpid() {
		return nzcpid;
	}
	public void setNzcpid(int nzcpid) {
		this.nzcpid = nzcpid;
	}
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}
	public String getJj() {
		return jj;
	}
	public void setJj(String jj) {
		this.jj = jj;
	}
	public String getTp1() {
		return tp1;
	}
	public void setTp1(String tp1) {
		this.tp1 = tp1;
	}
}
