/*
 * Holds an int id and the strings xm, dz and imageUrl behind plain accessors; unset strings read
 * as null and an unset id as 0.
 */
package com.obretix.entity;

public class Bndk {

	private int id;
	private String xm;
	private String dz;
	private String imageUrl;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public String getDz() {
		return dz;
	}
	public void setDz(String dz) {
		this.dz = dz;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
