// Part of the xUtils stand-in: one image load of BitmapUtils, fetched on a background thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;

final class BitmapTask implements Runnable {
    /**
     * At most 32 bitmaps, in memory only; xUtils' BitmapUtils sizes its memory cache by bytes and
     * also caches on disk.
     */
    static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(32);
    // The last URL asked for each view, so a late answer for a reused list row is dropped.
    private static final WeakHashMap<View, String> LATEST = new WeakHashMap<View, String>();

    private final Context context;
    private final View view;
    private final String url;
    private final BitmapDisplayConfig config;
    private final BitmapLoadCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean done;
    private Bitmap bitmap;

    BitmapTask(Context context, View view, String url, BitmapDisplayConfig config, BitmapLoadCallBack callBack) {
        this.context = context;
        this.view = view;
        this.url = String.valueOf(url);
        this.config = config;
        this.callBack = callBack;
        LATEST.put(view, this.url);
    }

    @Override
    public void run() {
        if (done) {
            if (url.equals(LATEST.get(view))) {
                deliver(bitmap);
            }
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            InputStream in = conn.getInputStream();
            try {
                // Decoded at full size; BitmapUtils scales images down to its configured maximum
                // size.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            CACHE.put(url, bitmap);
        }
        done = true;
        main.post(this);
    }

    void deliver(Bitmap result) {
        if (result == null) {
            if (callBack != null) {
                callBack.onLoadFailed(view, config.failedImage == 0 ? null : context.getResources().getDrawable(config.failedImage));
            } else {
                show(view, config.failedImage);
            }
        } else if (callBack != null) {
            callBack.onLoadCompleted(view, result, config);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(result);
        } else {
            view.setBackground(new BitmapDrawable(context.getResources(), result));
        }
    }

    static void show(View view, int resId) {
        if (resId == 0) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }
}
