/*
 * Wraps a single string nr with one getter and one setter.
 */
package com.obretix.entity;

public class Tfbg {

	private String nr;
	
	public String getNr() {
		return nr;
	}
	public void setNr(String nr) {
		this.nr = nr;
	}
}
