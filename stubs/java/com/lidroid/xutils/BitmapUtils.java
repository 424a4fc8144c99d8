// Stands in for xUtils' BitmapUtils: loads an image URL over HTTP into a view, with loading and failure images.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

/**
 * A load missing from BitmapTask.CACHE starts its own new thread and no disk cache is kept, unlike
 * xUtils, which pools loads and caches on disk.
 */
public class BitmapUtils {
    private final Context context;
    private int loadingImage;
    private int failedImage;

    public BitmapUtils(Context context) {
        this.context = context; // activities hand it in before they are attached
    }

    /** Sets the image shown while loading. */
    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    /** Sets the image shown when loading fails. */
    public void configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
    }

    public void display(View view, String url) {
        display(view, url, null);
    }

    public void display(View view, String url, BitmapLoadCallBack callBack) {
        BitmapDisplayConfig config = new BitmapDisplayConfig(loadingImage, failedImage);
        BitmapTask task = new BitmapTask(context.getApplicationContext(), view, url, config, callBack);
        Bitmap cached = BitmapTask.CACHE.get(String.valueOf(url));
        if (cached != null) {
            task.deliver(cached);
        } else {
            BitmapTask.show(view, config.loadingImage);
            new Thread(task).start();
        }
    }
}
