// Stands in for UMeng update's UmengUpdateAgent: checks and finds no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    /**
     * The settings above are dropped and update returns at once, unlike UMeng, which asks its
     * server for a new version.
     */
    public static void update(Context context) {
    }
}
