/*
 * Holds an int id and eight strings behind plain accessors: ids and names for province, city and
 * district levels, plus dh and address.
 */
package com.obretix.entity;

public class Szzxx {

	private int id;
	/**
	 * The province, city and district ids are Strings, not ints, so leading zeros survive and
	 * comparisons must use equals.
	 */
	private String provinceid;
	private String provincename;
	private String cityid;
	private String cityname;
	private String districtid;
	/**
	 * The third-level name is countryname, not districtname, even though its id field is
	 * districtid; its accessors keep that name as getCountryname.
	 */
	private String countryname;
	private String dh;
	private String address;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getProvinceid() {
		return provinceid;
	}
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	public String getProvincename() {
		return provincename;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public String getDistrictid() {
		return districtid;
	}
	public void setDistrictid(String districtid) {
		this.districtid = districtid;
	}
	public String getCountryname() {
		return countryname;
	}
	public void setCountryname(String countryname) {
		this.countryname = countryname;
	}
	public String getDh() {
		return dh;
	}
	public void setDh(String dh) {
		this.dh = dh;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
