/*
 * Tells the login activity which user type was chosen: true for personal, false for company.
 */
package com.ixrorix.pasd.fragment;

/**
 * 接口标识登录时的 用户类型回调
 */
public interface LoginChooseCallback {
    public void onChoose(Boolean choosePerson);
}
