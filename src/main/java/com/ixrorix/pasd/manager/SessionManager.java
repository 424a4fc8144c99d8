/*
 * Keeps one process-wide identifier. init loads it from the "session" preferences or, on the first
 * run, makes and stores a new one, and getImei returns the cached copy.
 */
package com.ixrorix.pasd.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 本机标识，用作违章代办数据的加密密钥并随订单发给服务器
 */
public final class SessionManager {
	/**
	 * Created eagerly when the class loads, so every caller shares this instance.
	 */
	private static final SessionManager instance = new SessionManager();
	private String imei;

	public static SessionManager getInstance() {
		return instance;
	}

	/**
	 * 应用启动时调用：读取本机标识，首次运行时生成并保存
	 */
	public void init(Context context) {
		SharedPreferences sp = context.getSharedPreferences("session", 0);
		imei = sp.getString("imei", null);
		if (imei == null) {
			// A UUID string is 36 characters; removing the four dashes leaves 32 lowercase hex
			// digits, and the first 16 are kept.
			imei = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			// commit writes synchronously, so the new value is stored before init returns.
			sp.edit().putString("imei", imei).commit();
		}
	}

	/**
	 * 未init时为null
	 */
	public String getImei() {
		return imei;
	}
}
