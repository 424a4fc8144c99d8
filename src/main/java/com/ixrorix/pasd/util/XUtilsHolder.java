/*
 * Lazily builds one xUtils BitmapUtils under the class lock; only the first call's context reaches
 * its constructor.
 */
package com.ixrorix.pasd.util;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

/**
 * 全应用共用一个图片加载器
 */
public final class XUtilsHolder {
	private static BitmapUtils instance;

	public static synchronized BitmapUtils getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapUtils(context);
		}
		return instance;
	}
}
