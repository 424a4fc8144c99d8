/*
 * Performs the login POST off the UI thread. onPreExecute cancels the task when there is no
 * network and tells the callback. onPostExecute unlocks the inputs and hides the progress view. On
 * status "0" it saves the user from "desc", reports the sign-in and posts a login-log request. Any
 * other status, a null reply or a JSON error shows an error instead. onCancelled repeats the
 * unlock and hide steps so a cancelled run leaves the screen usable.
 */
package com.ixrorix.pasd.fragment;

import android.os.AsyncTask;

import com.ixrorix.pasd.LoginActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;
import com.ixrorix.pasd.util.network.HttpPostThread;
import com.ixrorix.pasd.util.network.NetworkUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginTask extends AsyncTask<String[][],Void,JSONObject> {
	final PingAnUserLoginFragment fragment;
	public LoginTask(PingAnUserLoginFragment fragment) {
		this.fragment = fragment;
	}
	HashMap<String, String> params = new HashMap<String, String>();
	@Override
	protected final JSONObject doInBackground(String[][]... args) {
		
		 // Only the first argument is used: the three-row array of URL, parameter names and
		 // values.
		 return BaseBean.postRequest(args[0]);
	}
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			// Cancels through the fragment's loginTask field, so that field must refer to this
			// task; once cancelled, onCancelled runs instead of onPostExecute.
			fragment.loginTask.cancel(true);
			fragment.callback.onNetworkUnavailable();
		}
	}
	@Override
	protected final void onPostExecute(JSONObject data) {
		fragment.unLockInputView();
		fragment.callback.onVisibilityChanged(false);
		try {

			if (data != null) {
				String status = data.getString("status");
				// Status "0" is the only success value; every other status is looked up in
				// LoginActivity.codeMessages for the error text.
				if ("0".equals(status)) {
					//保存用户信息到SharedPreference
					UserBean.saveUserInfoToPreference(fragment.getActivity(),
							UserBean.bean4Json(data.getJSONObject("desc")));
					
					fragment.callback.onSignedIn(false);
					//记录登录日志
					String[][] requestParams = {{"http://server.example:8080/safetyServer/user_insertLoginLog"}, {"uid", "ifPingan" }, { data.getJSONObject("desc").getString("USERID"), "1" } };

					// The log request sends the USERID from "desc" and "1" for ifPingan; its reply
					// goes to the fragment's handler.
					new HttpPostThread(fragment.getActivity(), fragment.handler, requestParams, "status", 0).start();
					
				} else {
					fragment.plateInput.setError(LoginActivity.codeMessages.get(status));
					fragment.plateInput.requestFocus();
					
					ToastUtils.show(fragment.getActivity(), "登录失败，请检查输入信息!",
							POSITION.BOTTOM);
				}
			} else {

				ToastUtils.show(fragment.getActivity(), "登录失败，请稍后重试!",
						POSITION.BOTTOM);
			}
		} catch (JSONException e) {
			// A missing USERID lands here after the user has already been saved and the success
			// reported.
			e.printStackTrace();
			// Parse failures show the json_error string on the plate field and a retry toast.
			fragment.plateInput.setError(fragment.getString(R.string.json_error));
			fragment.plateInput.requestFocus();
			ToastUtils.show(fragment.getActivity(), "登录失败，请稍后重试!", POSITION.BOTTOM);
		}
	}
	@Override
	protected final void onCancelled() {
		// Mirrors the first two steps of onPostExecute.
		fragment.unLockInputView();
		fragment.callback.onVisibilityChanged(false);
		
	}
	

}
