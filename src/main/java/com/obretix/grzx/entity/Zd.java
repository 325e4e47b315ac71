/*
 * Plain data holder with getters and setters for an int id, a datetime string and a float money
 * amount; nothing is checked.
 */
package com.obretix.grzx.entity;

public class Zd {

	private int id;
	private String datetime;
	private float money;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public float getMoney() {
		return money;
	}
	public void setMoney(float money) {
		this.money = money;
	}
}
