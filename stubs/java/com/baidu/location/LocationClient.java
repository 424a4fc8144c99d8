// Stands in for Baidu location's LocationClient: a device that reports a set point (by default in 济南) on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements Runnable {
    /** The point every client reports; null reports a failed fix. */
    public static BDLocation location = new BDLocation(36.65, 117.12, 30f, "济南市", "山东省济南市历下区");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored; the real client needs it to bind its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(this);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(this, option.scanSpan);
        }
    }
}
