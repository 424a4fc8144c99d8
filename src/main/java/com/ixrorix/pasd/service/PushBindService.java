/*
 * Keeps the server's record of this device's BaiduPushBean ids in step with the local bind state.
 * Binding with no channel id yet only calls PushManager.startWork with the manifest's api_key
 * meta-data and returns without posting. Only a "0" reply records the new state through
 * setBindUserInfo; a null reply or another status leaves it unchanged.
 */
package com.ixrorix.pasd.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.ixrorix.pasd.bean.BaiduPushBean;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.prefs.PrefsHelper;

import org.json.JSONObject;

/**
 * bind_type true (the default): tells the server the user's push ids; without ids yet it starts
 * push, whose bind result comes back here. false: clears them on the server.
 */
public class PushBindService extends IntentService {
	public PushBindService() {
		super("PushBindService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		boolean bind = intent.getBooleanExtra("bind_type", true);
		BaiduPushBean push = BaiduPushBean.getBaiduPushBean(this);
		if (bind && TextUtils.isEmpty(push.getChannelId())) {
			PushManager.startWork(getApplicationContext(), 0, PrefsHelper.getMetaData(this, "api_key"));
			return;
		}
		JSONObject result = BaseBean.postRequest(new String[][] { { BaseBean.BASE_URL + "safetyServer/user_updatePushInfo" },
				{ "uid", "userId", "channelId" },
				{ UserBean.getUserInfoToPreference(this).getUSERID(), bind ? push.getUserId() : "", bind ? push.getChannelId() : "" } });
		try {
			if (result != null && "0".equals(result.getString("status")))
				BaiduPushBean.setBindUserInfo(this, bind);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
