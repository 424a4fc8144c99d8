/*
 * Handles the login response for LoginByNewCarActivity, dismissing the progress dialog before
 * anything else. On status "0", it saves the user parsed from "desc", clears the activity's own
 * preferences and opens HomeTabActivity. It also finishes the login screen, starts
 * GetPeccancyService, and starts push work with the "api_key" metadata. Other statuses show the
 * message mapped in LoginActivity.codeMessages. A malformed response or a request failure shows a
 * generic failure toast.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.service.GetPeccancyService;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.prefs.PrefsHelper;

import org.json.JSONObject;

final class LoginCallback extends RequestCallBack<String> {

	final LoginByNewCarActivity activity;

	LoginCallback(LoginByNewCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(ResponseInfo<String> response) {
		this.activity.progressDialog.dismiss();
		try {
			JSONObject result = new JSONObject(response.result);
			String status = result.getString("status");
			if ("0".equals(status)) {
				UserBean user = UserBean.bean4Json(result
						.getJSONObject("desc"));
				UserBean.saveUserInfoToPreference(
						this.activity, user);
				// Clears the preferences file named after LoginByNewCarActivity, where
				// VerifyCodeCallback stores the mobile number and code, so they do not remain
				// after a successful login.
				this.activity.getSharedPreferences(
						LoginByNewCarActivity.class.getSimpleName(), Context.MODE_PRIVATE)
						.edit().clear().commit();
				this.activity.startActivity(new Intent(
						this.activity, HomeTabActivity.class));
				this.activity.finish();
				this.activity.startService(new Intent(this.activity,
						GetPeccancyService.class));
				PushManager.startWork(
						this.activity.getApplicationContext(), 0,
						PrefsHelper.getMetaData(this.activity,
								"api_key"));
			} else {
				// The message shown is looked up by the status string in
				// LoginActivity.codeMessages.
				ToastUtils.show(this.activity,
							LoginActivity.codeMessages.get(status),
							ToastUtils.POSITION.BOTTOM);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(this.activity, "登录失败，请检查输入信息!",
					ToastUtils.POSITION.BOTTOM);
		}
	}

	@Override
	public final void onFailure() {
		this.activity.progressDialog.dismiss();
		ToastUtils.show(this.activity, "登录失败，请检查输入信息!",
				ToastUtils.POSITION.BOTTOM);
	}

}
