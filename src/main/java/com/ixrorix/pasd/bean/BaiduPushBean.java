/*
 * Keeps the push registration ids and a bind flag in the SP_BAIDU SharedPreferences file and
 * exposes them through one shared static instance. getBaiduPushBean reloads that instance from
 * preferences on every call, so it mirrors what saveToSP and setBindUserInfo last wrote. The
 * instance setters change only memory and are overwritten on the next reload.
 */
package com.ixrorix.pasd.bean;

import android.content.Context;
import android.content.SharedPreferences;

public class BaiduPushBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    public static final String SP_BAIDU = "SP_BAIDU";
    public static final String USER_ID = "USER_ID";
    public static final String CHANEL_ID = "CHANEL_ID";
    public static final String USER_INFO_IS_BIND = "isBind";
    private boolean isbind = false;
    private String userId;
    private String channelId;
    private static BaiduPushBean mBaiduPushBean;

    /**
     * Private, so instances come only from getBaiduPushBean.
     */
    private BaiduPushBean() {

    }

    public static BaiduPushBean getBaiduPushBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_BAIDU,
                Context.MODE_PRIVATE);
        // Created once on first use; later calls reuse the instance and overwrite its fields.
        if (mBaiduPushBean == null) {
            mBaiduPushBean = new BaiduPushBean();
        }
        // Missing keys give "" for the ids and false for the flag.
        mBaiduPushBean.userId = sp.getString(USER_ID, "");
        mBaiduPushBean.channelId = sp.getString(CHANEL_ID, "");
        mBaiduPushBean.isbind = sp.getBoolean(USER_INFO_IS_BIND, false);
        return mBaiduPushBean;
    }

    public static boolean isBindUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_BAIDU,
                Context.MODE_PRIVATE);
        // getBaiduPushBean has already loaded the flag, so this second read stores the same value
        // before it is returned.
        getBaiduPushBean(context).isbind = sp.getBoolean(USER_INFO_IS_BIND, false);

        return mBaiduPushBean.isbind;
    }

    public static void setBindUserInfo(Context context, boolean isBind) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                SP_BAIDU, Context.MODE_PRIVATE).edit();
        editor.putBoolean(USER_INFO_IS_BIND, isBind);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static void saveToSP(Context context, String userId, String channelId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                SP_BAIDU, Context.MODE_PRIVATE).edit();
        editor.putString(USER_ID, userId);
        editor.putString(CHANEL_ID, channelId);
        editor.apply();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

}
