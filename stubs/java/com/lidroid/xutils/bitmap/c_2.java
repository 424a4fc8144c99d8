// Stands in for xUtils' BitmapDisplayConfig (obfuscated, renamed c_2): the loading and failure images of one load.
package com.lidroid.xutils.bitmap;

public class c_2 {
    public final int loadingImage;
    public final int failedImage;

    public c_2(int loadingImage, int failedImage) {
        this.loadingImage = loadingImage;
        this.failedImage = failedImage;
    }
}
