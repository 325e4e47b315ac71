/*
 * Holds nine string fields with plain getters and setters and no id. Nothing here ties the fields
 * together or checks them, and any field left unset reads as null.
 */
package com.obretix.entity;

public class Gsxx {

	private String jszx;
	/**
	 * The two gsmc fields differ only by the _cn and _en suffix, which the accessors keep verbatim
	 * as getGsmc_cn and getGsmc_en.
	 */
	private String gsmc_cn;
	private String gsmc_en;
	private String gswz;
	private String kfxx;
	private String qt;
	private String zcdz;
	private String wxewmlj;
	private String gy;
	
	public String getJszx() {
		return jszx;
	}
	public void setJszx(String jszx) {
		this.jszx = jszx;
	}
	public String getGsmc_cn() {
		return gsmc_cn;
	}
	public void setGsmc_cn(String gsmc_cn) {
		this.gsmc_cn = gsmc_cn;
	}
	public String getGsmc_en() {
		return gsmc_en;
	}
	public void setGsmc_en(String gsmc_en) {
		this.gsmc_en = gsmc_en;
	}
	public String getGswz() {
		return gswz;
	}
	public void setGswz(String gswz) {
		this.gswz = gswz;
	}
	public String getKfxx() {
		return kfxx;
	}
	public void setKfxx(String kfxx) {
		this.kfxx = kfxx;
	}
	public String getQt() {
		return qt;
	}
	public void setQt(String qt) {
		this.qt = qt;
	}
	public String getZcdz() {
		return zcdz;
	}
	public void setZcdz(String zcdz) {
		this.zcdz = zcdz;
	}
	public String getWxewmlj() {
		return wxewmlj;
	}
	public void setWxewmlj(String wxewmlj) {
		this.wxewmlj = wxewmlj;
	}
	public String getGy() {
		return gy;
	}
	public void setGy(String gy) {
		this.gy = gy;
	}
}
