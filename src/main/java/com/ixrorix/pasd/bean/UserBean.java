/*
 * Keeps the signed-in user's profile in memory and mirrors it into the "user_info"
 * SharedPreferences file. bean4Json builds a bean from the login response,
 * saveUserInfoToPreference writes all five fields, and getUserInfoToPreference reads them back, so
 * callers share the stored values rather than one instance. Credits (JIFEN) can change later:
 * saveCredits updates both the bean and the file, and getCredits(Context) refreshes the bean from
 * the file. A boolean flag in the same file tells a screen to fetch credits again.
 */
package com.ixrorix.pasd.bean;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * 登录用户信息，保存在SharedPreferences中
 */
public class UserBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Every method here opens this one file in mode 0 (private), so the profile fields and the
	 * refresh flag live side by side.
	 */
	private static final String PREFS = "user_info";
	private static final String NEED_REFRESH = "need_refresh_credit";

	private String USERID;
	private String HPHM;
	private String PHONE;
	/** "1" 平安用户, "0" 非平安用户 */
	private String PINGAN_FLAG;
	/** 积分 */
	private String JIFEN;

	/**
	 * 由登录返回的desc构造
	 */
	public static UserBean bean4Json(JSONObject desc) {
		UserBean user = new UserBean();
		// A missing key leaves the field null, the same as getUserInfoToPreference gives when
		// nothing was saved; only credits fall back to "0".
		user.USERID = desc.optString("USERID", null);
		user.HPHM = desc.optString("HPHM", null);
		user.PHONE = desc.optString("PHONE", null);
		user.PINGAN_FLAG = desc.optString("PINGAN_FLAG", null);
		user.JIFEN = desc.optString("JIFEN", "0");
		return user;
	}

	public static void saveUserInfoToPreference(Context context, UserBean user) {
		// commit() writes on the calling thread and replaces every stored field, including credits
		// saved earlier with saveCredits.
		context.getSharedPreferences(PREFS, 0).edit().putString("USERID", user.USERID)
				.putString("HPHM", user.HPHM).putString("PHONE", user.PHONE)
				.putString("PINGAN_FLAG", user.PINGAN_FLAG).putString("JIFEN", user.JIFEN).commit();
	}

	/**
	 * 未登录时各字段为null
	 */
	public static UserBean getUserInfoToPreference(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, 0);
		UserBean user = new UserBean();
		user.USERID = sp.getString("USERID", null);
		user.HPHM = sp.getString("HPHM", null);
		user.PHONE = sp.getString("PHONE", null);
		user.PINGAN_FLAG = sp.getString("PINGAN_FLAG", null);
		user.JIFEN = sp.getString("JIFEN", "0");
		return user;
	}

	/**
	 * 积分变动后标记“我的”页面需要重新获取积分
	 */
	public static void saveIfNeedRefreshUserCredit(Context context, boolean need) {
		context.getSharedPreferences(PREFS, 0).edit().putBoolean(NEED_REFRESH, need).commit();
	}

	public static boolean getIfNeedRefreshUserCredit(Context context) {
		return context.getSharedPreferences(PREFS, 0).getBoolean(NEED_REFRESH, false);
	}

	public String getUSERID() {
		return USERID;
	}

	public String getHPHM() {
		return HPHM;
	}

	public String getPHONE() {
		return PHONE;
	}

	public String getPINGAN_FLAG() {
		return PINGAN_FLAG;
	}

	public boolean isPingAn() {
		// Only the exact string "1" counts; null, "0" or any other value gives false.
		return "1".equals(PINGAN_FLAG);
	}

	public String getCredits() {
		return JIFEN;
	}

	/**
	 * 读取最新保存的积分
	 */
	public String getCredits(Context context) {
		// Overwrites the in-memory value as well, so a later getCredits() without arguments
		// returns this same number.
		JIFEN = context.getSharedPreferences(PREFS, 0).getString("JIFEN", "0");
		return JIFEN;
	}

	public void saveCredits(Context context, String credits) {
		JIFEN = credits;
		// The bean and the file are kept in step, but any other bean read earlier keeps its old
		// JIFEN until it calls getCredits(Context).
		context.getSharedPreferences(PREFS, 0).edit().putString("JIFEN", credits).commit();
	}
}
