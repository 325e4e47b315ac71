/*
 * Plain data holder for one record, with only getters and setters: an int id, the text fields mc,
 * jj, dh, dz, xxjs and yx, six numbered tplj fields, an average score with an evaluation count,
 * and two attached lists, one of Pjxt and one of t_information_zdcp. Nothing is checked or
 * computed, so every value is whatever the caller last set.
 */
package com.obretix.entity;

import java.util.List;

public class t_information_qyxx {

	private int id;
	private String mc;
	private String jj;
	private String tplj1;
	private String dh;
	private String dz;
	private String xxjs;
	private String tplj2;
	private String tplj3;
	private String tplj4;
	private String tplj5;
	private String tplj6;
	private String yx;
	/**
	 * This starts at 0.0 and evaluationCount starts at 0, so a new object reads the same as one
	 * stored with no evaluations.
	 */
	private float avgscore;
	private int evaluationCount;
	/**
	 * Both lists start as null, not empty, until their setters run, so readers must check for null
	 * before iterating.
	 */
	private List<Pjxt> listpjxt;
	private List<t_information_zdcp> zdcpList;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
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
	public String getTplj1() {
		return tplj1;
	}
	public void setTplj1(String tplj1) {
		this.tplj1 = tplj1;
	}
	public String getDh() {
		return dh;
	}
	public void setDh(String dh) {
		this.dh = dh;
	}
	public String getDz() {
		return dz;
	}
	public void setDz(String dz) {
		this.dz = dz;
	}
	public String getXxjs() {
		return xxjs;
	}
	public void setXxjs(String xxjs) {
		this.xxjs = xxjs;
	}
	public String getTplj2() {
		return tplj2;
	}
	public void setTplj2(String tplj2) {
		this.tplj2 = tplj2;
	}
	public String getTplj3() {
		return tplj3;
	}
	public void setTplj3(String tplj3) {
		this.tplj3 = tplj3;
	}
	public String getTplj4() {
		return tplj4;
	}
	public void setTplj4(String tplj4) {
		this.tplj4 = tplj4;
	}
	public String getTplj5() {
		return tplj5;
	}
	public void setTplj5(String tplj5) {
		this.tplj5 = tplj5;
	}
	public String getTplj6() {
		return tplj6;
	}
	public void setTplj6(String tplj6) {
		this.tplj6 = tplj6;
	}
	public String getYx() {
		return yx;
	}
	public void setYx(String yx) {
		this.yx = yx;
	}
	public float getAvgscore() {
		return avgscore;
	}
	public void setAvgscore(float avgscore) {
		this.avgscore = avgscore;
	}
	public int getEvaluationCount() {
		return evaluationCount;
	}
	public void setEvaluationCount(int evaluationCount) {
		this.evaluationCount = evaluationCount;
	}
	public List<Pjxt> getListpjxt() {
		return listpjxt;
	}
	public void setListpjxt(List<Pjxt> listpjxt) {
		this.listpjxt = listpjxt;
	}
	public List<t_information_zdcp> getZdcpList() {
		return zdcpList;
	}
	public void setZdcpList(List<t_information_zdcp> zdcpList) {
		this.zdcpList = zdcpList;
	}
}
