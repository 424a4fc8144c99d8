package com.ixrorix.pasd.util;

import android.content.Context;

import com.lidroid.xutils.a;

/**
 * 全应用共用一个图片加载器
 */
public final class XUtilsHolder {
	private static a instance;

	public static synchronized a getInstance(Context context) {
		if (instance == null) {
			instance = new a(context);
		}
		return instance;
	}
}
