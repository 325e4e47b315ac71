/*
 * Carries thirteen fields through plain accessors with no checks between them: the ints id and
 * userid, two float amounts (price and dhje), and nine strings.
 */
package com.obretix.entity;

public class Lp {

	private int id;
	/**
	 * mc and giftname are separate strings; nothing here keeps them in step.
	 */
	private String mc;
	private String jj;
	private String tplj;
	/**
	 * price and dhje are float, which holds about seven significant digits and cannot store most
	 * decimal fractions exactly; 0.1f widened to double prints 0.10000000149011612.
	 */
	private float price;
	private String sqsj;
	private String sqdh;
	private int userid;
	private String sqxm;
	/**
	 * zt is free text; no set of allowed values is enforced here.
	 */
	private String zt;
	private String sqdz;
	private String giftname;
	private float dhje;
	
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
	public String getTplj() {
		return tplj;
	}
	public void setTplj(String tplj) {
		this.tplj = tplj;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public String getSqsj() {
		return sqsj;
	}
	public void setSqsj(String sqsj) {
		this.sqsj = sqsj;
	}
	public String getSqdh() {
		return sqdh;
	}
	public void setSqdh(String sqdh) {
		this.sqdh = sqdh;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getSqxm() {
		return sqxm;
	}
	public void setSqxm(String sqxm) {
		this.sqxm = sqxm;
	}
	public String getZt() {
		return zt;
	}
	public void setZt(String zt) {
		this.zt = zt;
	}
	public String getSqdz() {
		return sqdz;
	}
	public void setSqdz(String sqdz) {
		this.sqdz = sqdz;
	}
	public String getGiftname() {
		return giftname;
	}
	public void setGiftname(String giftname) {
		this.giftname = giftname;
	}
	public float getDhje() {
		return dhje;
	}
	public void setDhje(float dhje) {
		this.dhje = dhje;
	}
}
