/*
 * Holds an int userId and four strings (nickname, fullname, phone and address), each behind a
 * plain getter and setter with no format checks.
 */
package com.obretix.entity;

public class PUB_USER {

	/**
	 * The field is userId in camel case, unlike the lowercase userid in other records of this
	 * package.
	 */
	private int userId;
	private String nickname;
	private String fullname;
	private String phone;
	private String address;
	
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
