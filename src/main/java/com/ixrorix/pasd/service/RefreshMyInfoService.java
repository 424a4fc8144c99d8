/*
 * Posts the stored USERID to user_selUserById and, on status "0", hands the "jifen" field of "rs"
 * to UserBean.saveCredits; a null reply or another status changes nothing, and a missing field is
 * caught and logged.
 */
package com.ixrorix.pasd.service;

import android.app.IntentService;
import android.content.Intent;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;

import org.json.JSONObject;

/**
 * Refreshes the stored user's points from the server.
 */
public class RefreshMyInfoService extends IntentService {
	public RefreshMyInfoService() {
		super("RefreshMyInfoService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		UserBean user = UserBean.getUserInfoToPreference(this);
		JSONObject result = BaseBean.postRequest(new String[][] { { BaseBean.BASE_URL + "safetyServer/user_selUserById" },
				{ "uid" }, { user.getUSERID() } });
		try {
			if (result != null && "0".equals(result.getString("status")))
				user.saveCredits(this, result.getJSONObject("rs").getString("jifen"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
