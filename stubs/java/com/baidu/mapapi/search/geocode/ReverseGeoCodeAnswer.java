// Part of the Baidu search stand-in: hands one reverse-geocoding result to the listener.
package com.baidu.mapapi.search.geocode;

final class ReverseGeoCodeAnswer implements Runnable {
    private final OnGetGeoCoderResultListener listener;
    private final ReverseGeoCodeResult result;

    ReverseGeoCodeAnswer(OnGetGeoCoderResultListener listener, ReverseGeoCodeResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onGetReverseGeoCodeResult(result);
    }
}
