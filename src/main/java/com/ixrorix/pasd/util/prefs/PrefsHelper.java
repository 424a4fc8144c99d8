/*
 * Reads manifest meta-data and writes a push flag to the "push" SharedPreferences file.
 */
package com.ixrorix.pasd.util.prefs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 配置与推送状态
 */
public final class PrefsHelper {
	/** 推送回调日志 */
	public static String messageLog = "";

	/**
	 * 读取AndroidManifest中application的meta-data，没有时返回null
	 */
	public static String getMetaData(Context context, String key) {
		try {
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// A numeric meta-data value is stored as a number, so getString returns null for it
			// too.
			return data == null ? null : data.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 记录推送服务是否已绑定
	 */
	public static void setBound(Context context, boolean bound) {
		// Mode 0 is MODE_PRIVATE; commit writes on the calling thread.
		context.getSharedPreferences("push", 0).edit().putBoolean("bound", bound).commit();
	}
}
