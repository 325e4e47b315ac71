/*
 * Loads the province, city and district lists on a pooled background thread and reports back
 * through an Android Handler message. In that message what is the caller's code, arg1 is 1 on
 * success or -1 on failure, and obj holds the list or an error text. Each loader first serves a
 * non-empty in-memory list. Otherwise it reads a stored dataset version from a preference file and
 * sends it, with the app version code, to a web service. It then either rebuilds the local SQLite
 * table from the returned list or, when the versions match, reads the table instead. All three
 * loaders lock the one shared instance, so only one runs at a time.
 */
package com.obretix.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import cn.trinea.android.common.util.PackageUtils;
import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.SqliteUtils;

import com.obretix.entity.WebServiceSet;
import com.obretix.utility.Consts;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.WsTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;

public class PubDataFactory {

	/**
	 * 删除省份表
	 */
	public static final String SQL_DROP_TABLE_PROVINCE = "drop table if exists t_province";
	/**
	 * 创建省份表
	 */
	public static final String SQL_CREATE_TABLE_PROVINCE = "create table if not exists t_province(code text primary key, name text)";
	/**
	 * 省份表名
	 */
	public static final String SQL_TABLENAME_PROVINCE = "t_province";
	/**
	 * 删除城市表
	 */
	public static final String SQL_DROP_TABLE_CITY = "drop table if exists t_city";
	/**
	 * 创建城市表t_city
	 */
	public static final String SQL_CREATE_TABLE_CITY = "create table if not exists t_city(code text primary key, name text, pcode text)";
	/**
	 * 城市表名
	 */
	public static final String SQL_TABLENAME_CITY = "t_city";
	/**
	 * 删除区县表
	 */
	public static final String SQL_DROP_TABLE_DISTRICT = "drop table if exists t_district";
	/**
	 * 创建区县表t_district
	 */
	public static final String SQL_CREATE_TABLE_DISTRICT = "create table if not exists t_district(code text primary key, name text, pcode text)";
	/**
	 * 区县表名
	 */
	public static final String SQL_TABLENAME_DISTRICT = "t_district";
	
	
	/**
	 * 创建近期经销商表t_dealers
	 */
	public static final String SQL_CREATE_TABLE_DEALERS = "create table if not exists t_dealers(userid integer primary key, phone text, name text, address text, lasttime text)";
	/**
	 * 近期经销商表名
	 */
	public static final String SQL_TABLENAME_DEALERS = "t_dealers";
	
	
	/**
	 * 创建近期客户表t_customers
	 */
	public static final String SQL_CREATE_TABLE_CUSTOMERS = "create table if not exists t_customers(phone text primary key, name text, address text, lasttime text)";
	/**
	 * 近期客户表名
	 */
	public static final String SQL_TABLENAME_CUSTOMERS = "t_customers";
	
	
	/**
	 * Created on the first getInstance call; the worker threads reach the cached lists both
	 * through it and through PubDataFactory.this, which are the same object.
	 */
	private static PubDataFactory instance = null;
	/**
	 * 省份列表(缓存)
	 */
	private List<Province> provinceList;
	/**
	 * 城市列表(缓存)<省份代码,城市列表>
	 */
	private Map<String, List<City>> cityMap = new HashMap<String, List<City>>();
	/**
	 * 区县列表(缓存)<城市代码,区县列表>
	 */
	private Map<String, List<District>> districtMap = new HashMap<String, List<District>>();
	/**
	 * 是否正在加载省份列表（防止重复加载）
	 */
	private boolean isLoadProvince = false;
	/**
	 * 是否正在加载城市列表（防止重复加载）
	 */
	private boolean isLoadCity = false;
	/**
	 * 是否正在加载区县列表（防止重复加载）
	 */
	private boolean isLoadDistrict = false;
	
	private PubDataFactory(){
	}
	
	/**
	 * Returns the shared instance, creating it when none exists yet.
	 */
	public static PubDataFactory getInstance(){
		if(instance == null)
			instance = new PubDataFactory();
		return instance;
	}
	
	/**
	 * 获取省份
	 */
	public Province getProvinceInstance(){
		// Province is a non-static inner class, so outside code needs an enclosing instance to
		// build one; this returns one with the placeholder name and code "-1".
		return new Province();
	}
	
	/**
	 * 获取城市
	 */
	public City getCityInstance(){
		return new City();
	}
	
	/**
	 * 获取区县
	 */
	public District getDistrictInstance(){
		return new District();
	}
	
	/**
	 * 根据服务器公共数据功能获取地区基础数据
	 */
	public void getProvinceList(final Context context, final Handler handler, final int whatCode){
		// The work runs on the cached pool, so this method returns at once and the result arrives
		// only through the handler; with a null handler the list is still cached and stored but
		// nobody is told.
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			public void run() {
				// One loader at a time: the three lists share the cache, the preference file name
				// and the local tables.
				synchronized (PubDataFactory.this) {
					Message msg = Message.obtain();
					// arg1 stays -1 unless a success path sets it to 1; on the failure paths obj
					// carries the error text instead.
					msg.arg1 = -1;//默认执行失败
					msg.what = whatCode;
					//如果有其他线程正在加载数据(防止重复加载)
					if(isLoadProvince){
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					//如果缓存中的数据存在,直接返回缓存中的数据
					if(provinceList != null && provinceList.size() != 0){
						msg.arg1 = 1;
						msg.obj =  PubDataFactory.getInstance().provinceList;
						if(handler != null)
							handler.sendMessage(msg);
						return;
					}
					provinceList = new ArrayList<Province>();
					// 从本地偏好设置文件获取数据集版本号
					PreferencesUtils.PREFERENCE_NAME = Consts.PREFERENCE_NAME_PROVINCEDATAINFO;
					// -1 when no version has been stored yet, so any version the server returns
					// differs from it and forces a full download.
					int dataVersion = PreferencesUtils.getInt(context, "dataVersion", -1);
					int versioncode = PackageUtils.getAppVersionCode(context);
				
					//开始同步操作
					WebServiceSet webServiceSet = null;
					// The address, namespace and method name go to WsTool; properties and values
					// are parallel arrays matched by index, so the order in both must stay the
					// same.
					String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/pubdataWebService", "http://system.webservice.app.example/", "provinces"};
					String[] properties = new String[] { "dataversion", "versioncode" };
					Object[] values = new Object[] { dataVersion, versioncode };
					isLoadProvince = true;
					webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
					isLoadProvince = false;
				
					// Three outcomes: a transport failure sends the WsTool error text, a
					// resultcode below zero sends the server's resultmsg, and anything else goes
					// on to the version check.
					if(webServiceSet.isSuccess()){
						JsonNode jNode = webServiceSet.getResultDataForJson();// 获取数据
						if(jNode.get("resultcode").getIntValue() < 0){
							if (handler != null) {
								msg.obj = jNode.get("resultmsg").getTextValue();
								handler.sendMessage(msg);
							}
							return;
						}
						if (jNode != null) {
							int newDataVersion = jNode.get("dataversion").getIntValue();// 数据集版本号
							// Example: stored version 3 and returned version 4 rebuild the table
							// from the returned list and store 4; a returned 3 ignores the list
							// and reads the table.
							if (newDataVersion != dataVersion) {// 版本号不一致,需要更新
								JsonNode dataNodeList = jNode.get("list");
								Province entity = null;
								for (int i=0;i<dataNodeList.size();i++) {
									entity = new Province();
									entity.setCode(dataNodeList.get(i).get("code").getTextValue());
									entity.setName(dataNodeList.get(i).get("name").getTextValue());
									provinceList.add(entity);
								}
								//更新本地数据库,版本号同步
								SQLiteDatabase db = SqliteUtils.getInstance(context).getWDb();
								// The whole province table is dropped and recreated because
								// provinces have no parent key to delete by; the inserts then run
								// in one transaction.
								db.execSQL(PubDataFactory.SQL_DROP_TABLE_PROVINCE);
								db.execSQL(PubDataFactory.SQL_CREATE_TABLE_PROVINCE);
								db.beginTransaction();
								try {
									for(Province entity2 : provinceList){
										ContentValues cv = new ContentValues();
										cv.put("code", entity2.getCode());
										cv.put("name", entity2.getName());
										db.insert(PubDataFactory.SQL_TABLENAME_PROVINCE, null, cv);
									}
									// The new version is stored only after every row went in; if
									// anything in the loop throws, the old version stays and the
									// next cache miss downloads again.
									db.setTransactionSuccessful();
									//设置数据集版本号
									PreferencesUtils.putInt(context, "dataVersion", newDataVersion);
								} catch (Exception e) {
								
								}finally{
									// endTransaction commits only when setTransactionSuccessful
									// was reached, otherwise it rolls the inserts back.
									db.endTransaction();
								}
							}else{
								//从本地数据库缓存查询数据
								SQLiteDatabase db = SqliteUtils.getInstance(context).getRDb();
								// Reads every stored province ordered by code; an empty table
								// yields an empty list, which the next call treats as a miss.
								Cursor cursor = db.query(PubDataFactory.SQL_TABLENAME_PROVINCE, new String[]{"code", "name"}, null, null, null, null, "code");
								while(cursor.moveToNext()){
									Province entity = new Province();
									entity.setCode(cursor.getString(0));
									entity.setName(cursor.getString(1));
									provinceList.add(entity);
								}
								cursor.close();
							}
						}
					}else{
						if (handler != null) {
							msg.obj = webServiceSet.getErrorMessage();
							handler.sendMessage(msg);
						}
						return;
					}
					// Reached after a rebuild or a table read; obj is the field's own list.
					msg.arg1 = 1;
					msg.obj =  PubDataFactory.getInstance().provinceList;
					if(handler != null)
						handler.sendMessage(msg);
				}
			}
		});
	}
	

	/**
	 * 根据服务器公共数据功能获取地区基础数据
	 */
	public void getCityList(final Context context, final Handler handler, final int whatCode, final String pCode){
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			public void run() {
				// One loader at a time, as in getProvinceList.
				synchronized (PubDataFactory.this) {
					Message msg = Message.obtain();
					msg.arg1 = -1;//默认执行失败
					msg.what = whatCode;
					//如果有其他线程正在加载数据(防止重复加载)
					if(isLoadCity){
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					//如果缓存中的数据存在,直接返回缓存中的数据
					if(cityMap.get(pCode) != null && cityMap.get(pCode).size() != 0){
						msg.arg1 = 1;
						msg.obj =  PubDataFactory.getInstance().cityMap.get(pCode);
						if(handler != null)
							handler.sendMessage(msg);
						return;
					}
					//开始同步操作
					// 从本地偏好设置文件获取数据集版本号
					PreferencesUtils.PREFERENCE_NAME = Consts.PREFERENCE_NAME_CITYDATAINFO;
					int dataVersion = PreferencesUtils.getInt(context, "version_" + pCode, -1);
					int versioncode = PackageUtils.getAppVersionCode(context);
				
					WebServiceSet webServiceSet = null;
					String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/pubdataWebService", "http://system.webservice.app.example/", "city" };
					String[] properties = new String[] { "pcode", "dataversion", "versioncode" };
					// pCode is sent first to match the "pcode" entry in properties.
					Object[] values = new Object[] { pCode, dataVersion, versioncode };
					isLoadCity = true;
					webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
					isLoadCity = false;
					if (webServiceSet.isSuccess()) {
						JsonNode jNode = webServiceSet.getResultDataForJson();// 获取数据
						if(jNode.get("resultcode").getIntValue() < 0){
							if (handler != null) {
								msg.obj = jNode.get("resultmsg").getTextValue();
								handler.sendMessage(msg);
							}
							return;
						}
						if (jNode != null) {
							int newDataVersion = jNode.get("dataversion").getIntValue();// 数据集版本号
							if (newDataVersion != dataVersion) {// 版本号不一致,需要更新
								List<City> list = new ArrayList<City>();
								City entity = null;
								JsonNode dataNodeList = jNode.get("list");
								for (int i=0;i<dataNodeList.size();i++) {
									entity = new City();
									entity.setCode(dataNodeList.get(i).get("code").getTextValue());
									entity.setName(dataNodeList.get(i).get("name").getTextValue());
									entity.setPcode(dataNodeList.get(i).get("pcode").getTextValue());
									list.add(entity);
								}
								// The map is filled before the table write, so this call returns
								// the downloaded list whatever the write does.
								cityMap.put(pCode, list);
								//更新本地数据库
								SQLiteDatabase db = SqliteUtils.getInstance(context).getWDb();
								// Created only if absent, not dropped, because the table holds the
								// cities of every province.
								db.execSQL(PubDataFactory.SQL_CREATE_TABLE_CITY);
								db.beginTransaction();
								try {
									// Only this province's rows are deleted and reinserted inside
									// the transaction, so other provinces' rows and their stored
									// versions stay valid.
									db.delete(PubDataFactory.SQL_TABLENAME_CITY, "pcode=?", new String[]{pCode});//删除同一个省份下面的所有城市
									for(City entity2 : list){
										ContentValues cv = new ContentValues();
										cv.put("code", entity2.getCode());
										cv.put("name", entity2.getName());
										cv.put("pcode", entity2.getPcode());
										db.insert(PubDataFactory.SQL_TABLENAME_CITY, null, cv);
									}
									db.setTransactionSuccessful();
									//设置数据集版本号
									PreferencesUtils.putInt(context, "version_" + pCode, newDataVersion);
								} catch (Exception e) {
								
								}finally{
									db.endTransaction();
								}
							}else{
								//从本地数据库缓存查询数据
								SQLiteDatabase db = SqliteUtils.getInstance(context).getRDb();
								// Only rows whose pcode matches are read, ordered by code.
								Cursor cursor = db.query(PubDataFactory.SQL_TABLENAME_CITY, new String[]{"code", "name", "pcode"}, "pcode=?", new String[]{pCode}, null, null, "code");
								List<City> list = new ArrayList<City>();
								while(cursor.moveToNext()){
									City entity = new City();
									entity.setCode(cursor.getString(0));
									entity.setName(cursor.getString(1));
									entity.setPcode(cursor.getString(2));
									list.add(entity);
								}
								cursor.close();
								cityMap.put(pCode, list);
							}
						}
					}else{
						if (handler != null) {
							msg.obj = webServiceSet.getErrorMessage();
							handler.sendMessage(msg);
						}
						return;
					}
					msg.arg1 = 1;
					msg.obj =  PubDataFactory.getInstance().cityMap.get(pCode);
					if(handler != null)
						handler.sendMessage(msg);
				}
			}
		});
	}

	/**
	 * 根据服务器公共数据功能获取地区基础数据
	 */
	public void getDistrictList(final Context context, final Handler handler, final int whatCode, final String pCode){
		// Same flow as getCityList, with pCode being the city code and the district file and table
		// in place of the city ones.
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			public void run() {
				// One loader at a time, as in getProvinceList.
				synchronized (PubDataFactory.this) {
					Message msg = Message.obtain();
					msg.arg1 = -1;//默认执行失败
					msg.what = whatCode;
					//如果有其他线程正在加载数据(防止重复加载)
					if(isLoadDistrict){
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					//如果缓存中的数据存在,直接返回缓存中的数据
					if(districtMap.get(pCode) != null && districtMap.get(pCode).size() !=0){
						msg.arg1 = 1;
						msg.obj =  PubDataFactory.getInstance().districtMap.get(pCode);
						if(handler != null)
							handler.sendMessage(msg);
						return;
					}
					//开始同步操作
					// 从本地偏好设置文件获取数据集版本号
					PreferencesUtils.PREFERENCE_NAME = Consts.PREFERENCE_NAME_DISTRICTDATAINFO;
					int dataVersion = PreferencesUtils.getInt(context, "version_" + pCode, -1);
					int versioncode = PackageUtils.getAppVersionCode(context);
				
					WebServiceSet webServiceSet = null;
					String[] set = new String[] { "http://203.0.113.10:8080/appserver/webservice/pubdataWebService", "http://system.webservice.app.example/", "district"};
					String[] properties = new String[] { "pcode", "dataversion", "versioncode" };
					Object[] values = new Object[] { pCode, dataVersion, versioncode };
					isLoadDistrict = true;
					webServiceSet = WsTool.getInstance().callWebServiceForJson(context, set, properties, values);
					isLoadDistrict = false;

					if (webServiceSet.isSuccess()) {
						JsonNode jNode = webServiceSet.getResultDataForJson();// 获取数据
						if(jNode.get("resultcode").getIntValue() < 0){
							if (handler != null) {
								msg.obj = jNode.get("resultmsg").getTextValue();
								handler.sendMessage(msg);
							}
							return;
						}
						if (jNode != null) {
							int newDataVersion = jNode.get("dataversion").getIntValue();// 数据集版本号
							if (newDataVersion != dataVersion) {// 版本号不一致,需要更新
								List<District> list = new ArrayList<District>();
								District entity = null;
								JsonNode dataNodeList = jNode.get("list");
								for (int i=0;i<dataNodeList.size();i++) {
									entity = new District();
									entity.setCode(dataNodeList.get(i).get("code").getTextValue());
									entity.setName(dataNodeList.get(i).get("name").getTextValue());
									entity.setPcode(dataNodeList.get(i).get("pcode").getTextValue());
									list.add(entity);
								}
								districtMap.put(pCode, list);
								//更新本地数据库
								SQLiteDatabase db = SqliteUtils.getInstance(context).getWDb();
								db.execSQL(PubDataFactory.SQL_CREATE_TABLE_DISTRICT);
								db.beginTransaction();
								try {
									db.delete(PubDataFactory.SQL_TABLENAME_DISTRICT, "pcode=?", new String[]{pCode});//删除同一个城市下面的所有区县
									for(District entity2 : list){
										ContentValues cv = new ContentValues();
										cv.put("code", entity2.getCode());
										cv.put("name", entity2.getName());
										cv.put("pcode", entity2.getPcode());
										db.insert(PubDataFactory.SQL_TABLENAME_DISTRICT, null, cv);
									}
									db.setTransactionSuccessful();
									//设置数据集版本号
									PreferencesUtils.putInt(context, "version_" + pCode, newDataVersion);
								} catch (Exception e) {
								
								}finally{
									db.endTransaction();
								}
							}else{
								//从本地数据库缓存查询数据
								SQLiteDatabase db = SqliteUtils.getInstance(context).getRDb();
								// Reads only this city's districts, ordered by code, and caches
								// them under the same key.
								Cursor cursor = db.query(PubDataFactory.SQL_TABLENAME_DISTRICT, new String[]{"code", "name", "pcode"}, "pcode=?", new String[]{pCode}, null, null, "code");
								List<District> list = new ArrayList<District>();
								while(cursor.moveToNext()){
									District entity = new District();
									entity.setCode(cursor.getString(0));
									entity.setName(cursor.getString(1));
									entity.setPcode(cursor.getString(2));
									list.add(entity);
								}
								cursor.close();
								districtMap.put(pCode, list);
							}
						}
					}else{
						if (handler != null) {
							msg.obj = webServiceSet.getErrorMessage();
							handler.sendMessage(msg);
						}
						return;
					}
					msg.arg1 = 1;
					msg.obj =  PubDataFactory.getInstance().districtMap.get(pCode);
					if(handler != null)
						handler.sendMessage(msg);
				}
			}
		});
	}
	
	/**
	 * 省份
	 */
	public class Province{
		/**
		 * Placeholder values until the setters fill in data from the server or the table; toString
		 * returns the name.
		 */
		private String name = "省份";
		private String code = "-1";
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String toString(){
			return this.name;
		}
	}
	
	/**
	 * 城市
	 */
	public class City{
		/**
		 * pcode holds the parent province code, matching the t_city pcode column and the cityMap
		 * key.
		 */
		private String name = "城市";
		private String code = "-1";
		private String pcode = "-1";
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getPcode() {
			return pcode;
		}
		public void setPcode(String pcode) {
			this.pcode = pcode;
		}
		public String toString(){
			return this.name;
		}
	}
	
	/**
	 * 区县
	 */
	public class District{
		/**
		 * pcode holds the parent city code, matching the t_district pcode column and the
		 * districtMap key.
		 */
		private String name = "区县";
		private String code = "-1";
		private String pcode = "-1";
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getPcode() {
			return pcode;
		}
		public void setPcode(String pcode) {
			this.pcode = pcode;
		}
		public String toString(){
			return this.name;
		}
	}
	
}
