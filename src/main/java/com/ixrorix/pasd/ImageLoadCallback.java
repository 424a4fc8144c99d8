/*
 * xUtils bitmap callback for the splash screen. On success it puts the bitmap into the target view
 * and starts the splash activity's animation on it. A failed load leaves the view unchanged.
 */
package com.ixrorix.pasd;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

final class ImageLoadCallback extends BitmapLoadCallBack {
    final SplashActivity activity;

    ImageLoadCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onLoadCompleted(View view, Bitmap bitmap,
            BitmapDisplayConfig config) {
        // The target view must be an ImageView, or this cast throws.
        ImageView iv = (ImageView) view;
        iv.setImageBitmap(bitmap);
        iv.startAnimation(this.activity.animation);
    }

    @Override
    public final void onLoadFailed(View view, Drawable drawable) {
    }
}
