/*
 * Holds four ints (id, status, objectid, objecttype) and three strings (bt, sj, object) behind
 * plain getters and setters.
 */
package com.obretix.entity;

public class MsgCenter {

	private int id;
	private String bt;
	private String sj;
	private int status;
	/**
	 * The field named object is a String, not java.lang.Object, so getObject returns text;
	 * objectid and objecttype are separate ints beside it.
	 */
	private String object;
	private int objectid;
	private int objecttype;
	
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
	public String getSj() {
		return sj;
	}
	public void setSj(String sj) {
		this.sj = sj;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getObject() {
		return object;
	}
	public void setObject(String object) {
		this.object = object;
	}
	public int getObjectid() {
		return objectid;
	}
	public void setObjectid(int objectid) {
		this.objectid = objectid;
	}
	public int getObjecttype() {
		return objecttype;
	}
	public void setObjecttype(int objecttype) {
		this.objecttype = objecttype;
	}
}
