/*
 * Holds forty fields in one flat record, each behind a plain getter and setter: four ints, twelve
 * floats, twenty-three strings and a list of Pjxt entries. Nothing here computes one field from
 * another. avgscore and evaluationCount sit beside listpjxt but are set independently, so a caller
 * that edits the list must update them itself if it wants them to agree.
 */
package com.obretix.entity;

import java.util.List;

public class Sp {

	private int id;
	/**
	 * type is a plain int with no set of allowed values enforced here; any int is stored, and an
	 * unset field reads 0.
	 */
	private int type;
	private String mc;
	private String gg;
	private String jhl;
	private String jgdw;
	/**
	 * tp1 to tp5 are five separate string fields rather than a list, so code wanting all of them
	 * reads each getter and skips those left null.
	 */
	private String tp1;
	private float zl;
	/**
	 * zl and dj are floats, so multiplying them also yields a float that may round; 3 times 0.1f
	 * gives about 0.30000001192 when widened to double, not 0.3.
	 */
	private float dj;
	private int hasSaleCount;
	private String bm;
	private String pp;
	private String cptd;
	private String tp2;
	private String tp3;
	private String tp4;
	private String tp5;
	private String xxjs;
	private String dh;
	private float avgscore;
	private int evaluationCount;
	/**
	 * Scores one to five use spelled-out names while six to nine use digits, so the accessors run
	 * getScoreone to getScorefive and then getScore6 to getScore9; code that builds accessor names
	 * must handle both forms.
	 */
	private float scoreone;
	private float scoretwo;
	private float scorethree;
	private float scorefour;
	private float scorefive;
	private float score6;
	private float score7;
	private float score8;
	private float score9;
	private String sdbh;
	private String pzly;
	/**
	 * fl2name is a string held alongside the int type field; nothing here maps one to the other.
	 */
	private String fl2name;
	private String bjdp;
	/**
	 * qyIds is a single String, not a collection, so a caller needing separate ids has to parse
	 * it; this class does no splitting.
	 */
	private String qyIds;
	/**
	 * listpjxt holds Pjxt records nested in this object and starts null until set, so callers must
	 * check for null before iterating it.
	 */
	private List<Pjxt> listpjxt;
	private String zycf;
	private String hxs;
	private String dx;
	/**
	 * xxjsUrl is a separate field from xxjs; setting one does not change the other.
	 */
	private String xxjsUrl;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getMc() {
		return mc;
	}
	public void setMc(String mc) {
		this.mc = mc;
	}
	public String getGg() {
		return gg;
	}
	public void setGg(String gg) {
		this.gg = gg;
	}
	public String getJhl() {
		return jhl;
	}
	public void setJhl(String jhl) {
		this.jhl = jhl;
	}
	public String getJgdw() {
		return jgdw;
	}
	public void setJgdw(String jgdw) {
		this.jgdw = jgdw;
	}
	public String getTp1() {
		return tp1;
	}
	public void setTp1(String tp1) {
		this.tp1 = tp1;
	}
	public float getZl() {
		return zl;
	}
	public void setZl(float zl) {
		this.zl = zl;
	}
	public float getDj() {
		return dj;
	}
	public void setDj(float dj) {
		this.dj = dj;
	}
	public int getHasSaleCount() {
		return hasSaleCount;
	}
	public void setHasSaleCount(int hasSaleCount) {
		this.hasSaleCount = hasSaleCount;
	}
	public String getBm() {
		return bm;
	}
	public void setBm(String bm) {
		this.bm = bm;
	}
	public String getPp() {
		return pp;
	}
	public void setPp(String pp) {
		this.pp = pp;
	}
	public String getCptd() {
		return cptd;
	}
	public void setCptd(String cptd) {
		this.cptd = cptd;
	}
	public String getTp2() {
		return tp2;
	}
	public void setTp2(String tp2) {
		this.tp2 = tp2;
	}
	public String getTp3() {
		return tp3;
	}
	public void setTp3(String tp3) {
		this.tp3 = tp3;
	}
	public String getTp4() {
		return tp4;
	}
	public void setTp4(String tp4) {
		this.tp4 = tp4;
	}
	public String getTp5() {
		return tp5;
	}
	public void setTp5(String tp5) {
		this.tp5 = tp5;
	}
	public String getXxjs() {
		return xxjs;
	}
	public void setXxjs(String xxjs) {
		this.xxjs = xxjs;
	}
	public String getDh() {
		return dh;
	}
	public void setDh(String dh) {
		this.dh = dh;
	}
	public float getAvgscore() {
		return avgscore;
	}
	public void setAvgscore(float avgscore) {
		this.avgscore = avgscore;
	}
	public int getEvaluationCount() {
		return evaluationCount;
	}
	public void setEvaluationCount(int evaluationCount) {
		this.evaluationCount = evaluationCount;
	}
	public float getScoreone() {
		return scoreone;
	}
	public void setScoreone(float scoreone) {
		this.scoreone = scoreone;
	}
	public float getScoretwo() {
		return scoretwo;
	}
	public void setScoretwo(float scoretwo) {
		this.scoretwo = scoretwo;
	}
	public float getScorethree() {
		return scorethree;
	}
	public void setScorethree(float scorethree) {
		this.scorethree = scorethree;
	}
	public float getScorefour() {
		return scorefour;
	}
	public void setScorefour(float scorefour) {
		this.scorefour = scorefour;
	}
	public float getScorefive() {
		return scorefive;
	}
	public void setScorefive(float scorefive) {
		this.scorefive = scorefive;
	}
	public float getScore6() {
		return score6;
	}
	public void setScore6(float score6) {
		this.score6 = score6;
	}
	public float getScore7() {
		return score7;
	}
	public void setScore7(float score7) {
		this.score7 = score7;
	}
	public float getScore8() {
		return score8;
	}
	public void setScore8(float score8) {
		this.score8 = score8;
	}
	public float getScore9() {
		return score9;
	}
	public void setScore9(float score9) {
		this.score9 = score9;
	}
	public String getSdbh() {
		return sdbh;
	}
	public void setSdbh(String sdbh) {
		this.sdbh = sdbh;
	}
	public String getPzly() {
		return pzly;
	}
	public void setPzly(String pzly) {
		this.pzly = pzly;
	}
	public String getFl2name() {
		return fl2name;
	}
	public void setFl2name(String fl2name) {
		this.fl2name = fl2name;
	}
	public String getBjdp() {
		return bjdp;
	}
	public void setBjdp(String bjdp) {
		this.bjdp = bjdp;
	}
	public String getQyIds() {
		return qyIds;
	}
	public void setQyIds(String qyIds) {
		this.qyIds = qyIds;
	}
	public List<Pjxt> getListpjxt() {
		return listpjxt;
	}
	public void setListpjxt(List<Pjxt> listpjxt) {
		this.listpjxt = listpjxt;
	}
	public String getZycf() {
		return zycf;
	}
	public void setZycf(String zycf) {
		this.zycf = zycf;
	}
	public String getHxs() {
		return hxs;
	}
	public void setHxs(String hxs) {
		this.hxs = hxs;
	}
	public String getDx() {
		return dx;
	}
	public void setDx(String dx) {
		this.dx = dx;
	}
	public String getXxjsUrl() {
		return xxjsUrl;
	}
	public void setXxjsUrl(String xxjsUrl) {
		this.xxjsUrl = xxjsUrl;
	}
}
