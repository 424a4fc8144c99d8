/*
 * Writes a bitmap to disk as a PNG and reports the absolute path.
 */
package com.ixrorix.pasd.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapFileUtil {

	/**
	 * 以PNG保存到dir/name，返回文件路径；失败时返回null
	 */
	public static String saveBitmap(Bitmap bitmap, String dir, String name) {
		File file = new File(dir, name);
		try {
			// The mkdirs result is ignored; if the folder is still missing, opening the stream
			// throws and null is returned.
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
