/*
 * Holds the purchase constants: item IDs that callers pass to PayTool.pay, the billing code for
 * each item, the credentials given to the purchase SDK, and the preference keys where results are
 * kept.
 */
package com.cyritec.threekindomsrun;

public interface PayConstants {

	/**
	 * Each ID picks a billing code in PayTool.pay and a branch in PayTool.success; ID_JB has no
	 * billing code and is only written as the shared result of every JB_* item.
	 */
	public static final int ID_JB_10     = 1;
	public static final int ID_JB_1000   = 2;
	public static final int ID_JB_2000   = 3;
	public static final int ID_JB_3000   = 4;
	public static final int ID_DLW       = 5;
	public static final int ID_JB_5000   = 6;
	public static final int ID_JZZ       = 7;
	public static final int ID_JB_8000   = 8;
	public static final int ID_JB_10000  = 9;
	public static final int ID_JB_20000  = 10;
	public static final int ID_FH        = 11;
	public static final int ID_JB        = 12;

	/** 计费参数 **/
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	
	/**
	 * PayTool.pay sends one of these codes to Purchase.order.
	 */
	public static final String JB_10     = "30000893209001";
	public static final String JB_1000   = "30000893209002";
	public static final String JB_2000   = "30000893209003";
	public static final String JB_3000   = "30000893209004";
	public static final String DLW       = "30000893209007";
	public static final String JZZ       = "30000893209005";
	public static final String JB_5000   = "30000893209006";
	public static final String JB_8000   = "30000893209008";
	public static final String JB_10000  = "30000893209009";
	public static final String JB_20000  = "30000893209010";
	public static final String FH        = "30000893209011";


	/**
	 * CONFIG_DLW and CONFIG_JZZ are counters that rise by 5 per purchase; BUYRESULT holds the last
	 * purchase outcome.
	 */
	public static final String COCOS2D_CONFIG = "Cocos2dxPrefsFile";
	public static final String CONFIG_DLW = "defense";
	public static final String CONFIG_JZZ = "bolus";
	public static final String BUYRESULT = "buyResult";
	
}
