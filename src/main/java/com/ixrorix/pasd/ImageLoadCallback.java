package com.ixrorix.pasd;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.a;

final class ImageLoadCallback extends a {
    final SplashActivity activity;

    ImageLoadCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * Shows the loaded bitmap, then starts the splash animation on it. activity.animation must be
     * set before any load completes.
     */
    @Override
    public final void a(View view, Bitmap bitmap,
            com.lidroid.xutils.bitmap.c_2 config) {
        ImageView iv = (ImageView) view;
        iv.setImageBitmap(bitmap);
        iv.startAnimation(this.activity.animation);
    }

    @Override
    public final void a(View view, Drawable drawable) {
    }
}
