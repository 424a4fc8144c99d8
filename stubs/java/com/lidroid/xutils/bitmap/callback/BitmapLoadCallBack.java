// Stands in for xUtils' BitmapLoadCallBack: told when an image has loaded or failed.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * Not generic, and given no URI or load source, unlike xUtils's BitmapLoadCallBack<T extends
 * View>.
 */
public abstract class BitmapLoadCallBack {
    public abstract void onLoadCompleted(View view, Bitmap bitmap, BitmapDisplayConfig config);

    public abstract void onLoadFailed(View view, Drawable failedImage);
}
