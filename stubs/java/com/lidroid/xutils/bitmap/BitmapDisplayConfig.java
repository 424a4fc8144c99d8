// Stands in for xUtils' BitmapDisplayConfig: the loading and failure images of one load.
package com.lidroid.xutils.bitmap;

/**
 * Holds only two resource ids, unlike xUtils, whose config also carries drawables, a maximum size
 * and an animation.
 */
public class BitmapDisplayConfig {
    public final int loadingImage;
    public final int failedImage;

    public BitmapDisplayConfig(int loadingImage, int failedImage) {
        this.loadingImage = loadingImage;
        this.failedImage = failedImage;
    }
}
