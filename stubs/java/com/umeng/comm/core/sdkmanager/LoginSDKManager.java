// Stands in for UMeng community's LoginSDKManager: keeps the login provider in use.
package com.umeng.comm.core.sdkmanager;

public class LoginSDKManager {
    private static final LoginSDKManager INSTANCE = new LoginSDKManager();

    private Object current;

    public static LoginSDKManager getInstance() {
        return INSTANCE;
    }

    public void addAndUse(Object provider) {
        current = provider;
    }
}
