// Stands in for Baidu search's GeoCoder: answers reverse geocoding, on the main thread, with an address made from the point.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener == null || option.location == null) {
            return false;
        }
        // Never fails here; the real GeoCoder asks a server and can answer with a result marked as
        // an error.
        handler.post(new ReverseGeoCodeAnswer(listener, new ReverseGeoCodeResult(String.format(Locale.US,
                "北纬%.6f 东经%.6f", option.location.latitude, option.location.longitude))));
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
