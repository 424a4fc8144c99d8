// Stands in for Baidu location's LocationClientOption: how often to locate.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;

    /** Below 1000 ms a single fix is given, otherwise one every span. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    // The stand-in device always knows the address, direction and mode do not change its fix.
    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setNeedDeviceDirect(boolean needDirect) {
    }

    /**
     * Ignored here; the real option decides whether GPS may be used.
     */
    public void setOpenGps(boolean openGps) {
    }
}
