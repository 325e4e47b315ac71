/*
 * Bundles eight lists: six of ImageData, one of t_information_wz and one of t_information_qyxx.
 * Each is exposed by a getter and setter that pass the same list reference straight through,
 * without copying.
 */
package com.obretix.entity;

import java.util.List;

public class HomepageData {

	/**
	 * Each list starts null until its setter runs, so callers must check before iterating; an
	 * empty list and a missing one are different states here.
	 */
	private List<ImageData> slideImageList;
	private List<ImageData> tjImageList;
	private List<ImageData> zzImageList;
	private List<ImageData> nyImageList;
	private List<ImageData> hfImageList;
	private List<ImageData> njImageList;
	/**
	 * The six ImageData lists share one element type, so a single loop or adapter over ImageData
	 * can serve any of them.
	 */
	private List<t_information_wz> hyzxList;
	private List<t_information_qyxx> qyppbList;
	
	public List<ImageData> getSlideImageList() {
		return slideImageList;
	}
	public void setSlideImageList(List<ImageData> slideImageList) {
		this.slideImageList = slideImageList;
	}
	public List<ImageData> getTjImageList() {
		return tjImageList;
	}
	public void setTjImageList(List<ImageData> tjImageList) {
		this.tjImageList = tjImageList;
	}
	public List<ImageData> getZzImageList() {
		return zzImageList;
	}
	public void setZzImageList(List<ImageData> zzImageList) {
		this.zzImageList = zzImageList;
	}
	public List<ImageData> getNyImageList() {
		return nyImageList;
	}
	public void setNyImageList(List<ImageData> nyImageList) {
		this.nyImageList = nyImageList;
	}
	public List<ImageData> getHfImageList() {
		return hfImageList;
	}
	public void setHfImageList(List<ImageData> hfImageList) {
		this.hfImageList = hfImageList;
	}
	public List<ImageData> getNjImageList() {
		return njImageList;
	}
	public void setNjImageList(List<ImageData> njImageList) {
		this.njImageList = njImageList;
	}
	public List<t_information_wz> getHyzxList() {
		return hyzxList;
	}
	public void setHyzxList(List<t_information_wz> hyzxList) {
		this.hyzxList = hyzxList;
	}
	public List<t_information_qyxx> getQyppbList() {
		return qyppbList;
	}
	public void setQyppbList(List<t_information_qyxx> qyppbList) {
		this.qyppbList = qyppbList;
	}
}
