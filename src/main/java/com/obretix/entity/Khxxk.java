/*
 * Holds two ints, id and userid, plus a username and three kh-prefixed strings, all behind plain
 * getters and setters.
 */
package com.obretix.entity;

public class Khxxk {

	private int id;
	/**
	 * userid is separate from id; both default to 0 when unset, so a 0 cannot tell an absent value
	 * from a real zero.
	 */
	private int userid;
	private String username;
	private String khdh;
	private String khdz;
	private String khxm;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getKhdh() {
		return khdh;
	}
	public void setKhdh(String khdh) {
		this.khdh = khdh;
	}
	public String getKhdz() {
		return khdz;
	}
	public void setKhdz(String khdz) {
		this.khdz = khdz;
	}
	public String getKhxm() {
		return khxm;
	}
	public void setKhxm(String khxm) {
		this.khxm = khxm;
	}
}
