// Stands in for xUtils' BitmapLoadCallBack (obfuscated): told when an image has loaded or failed.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.c_2;

public abstract class a {
    public abstract void a(View view, Bitmap bitmap, c_2 config);

    public abstract void a(View view, Drawable failedImage);
}
