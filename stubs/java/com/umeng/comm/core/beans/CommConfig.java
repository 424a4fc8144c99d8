// Stands in for UMeng community's CommConfig: no one is logged in to the community.
package com.umeng.comm.core.beans;

public class CommConfig {
    private static final CommConfig CONFIG = new CommConfig();

    /**
     * Null unless a caller sets it, since no login fills it in here.
     */
    public CommUser loginedUser;

    public static CommConfig getConfig() {
        return CONFIG;
    }
}
