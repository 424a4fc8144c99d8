/*
 * Lazily created singleton that decodes a local image in two passes, bounds first, then a
 * subsampled bitmap.
 */
package com.ixrorix.pasd.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 显示本地图片文件
 */
public final class ImageLoaderHelper {
	private static ImageLoaderHelper instance;

	public static synchronized ImageLoaderHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	/**
	 * 按视图宽度缩小解码，避免照片过大
	 */
	public void displayImage(ImageView view, String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
		// Integer division: a 4000-pixel-wide photo in a 1080-pixel view gives 3; images narrower
		// than the view give 0, raised to 1.
		opts.inSampleSize = Math.max(1, opts.outWidth / width);
		opts.inJustDecodeBounds = false;
		view.setImageBitmap(BitmapFactory.decodeFile(path, opts));
	}
}
