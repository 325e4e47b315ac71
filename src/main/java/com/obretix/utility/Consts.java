package com.obretix.utility;

/**
 * App-wide constants: preference file names of the cached region data sets and request codes.
 */
public class Consts {
	public static final String PREFERENCE_NAME_PROVINCEDATAINFO = "provincedatainfo";
	public static final String PREFERENCE_NAME_CITYDATAINFO = "citydatainfo";
	public static final String PREFERENCE_NAME_DISTRICTDATAINFO = "districtdatainfo";
	/**
	 * 互动交流-回答
	 */
	public static final int REQUESTCODE_HDJL_HD = 101;
}
