// Stands in for UMeng community's LoginSDKManager: there is no community server to log in to.
package com.umeng.comm.core.sdkmanager;

public class LoginSDKManager {
    private static final LoginSDKManager INSTANCE = new LoginSDKManager();

    public static LoginSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * The provider is ignored, so no login is set up, unlike UMeng, which registers and uses it.
     */
    public void addAndUse(Object provider) {
    }
}
