/*
 * Created and stored in loginTask by UnPingAnUserLoginFragment.onClick before execute. The task
 * cancels itself in onPreExecute when there is no network. Both end callbacks clear the fragment's
 * busy flag and hide the progress state. A status of "0" saves the user from the reply's desc
 * object and then either reports the sign-in to the host or opens HomeTabActivity.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.os.AsyncTask;

import com.ixrorix.pasd.HomeTabActivity;
import com.ixrorix.pasd.LoginActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;
import com.ixrorix.pasd.util.network.NetworkUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the login request off the main thread and turns the JSON reply into navigation or an error
 * shown on the plate number field.
 */
public final class UnPingAnLoginTask extends AsyncTask {

	final UnPingAnUserLoginFragment fragment;

	HashMap<String, String> errorMap = new HashMap<String, String>();


	public UnPingAnLoginTask(UnPingAnUserLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The first execute() argument must be the String[][] request parameters; any other
		// argument type fails this cast.
		return BaseBean.postRequest(((String[][][]) params)[0]);
	}

	@Override
	protected final void onCancelled() {
		// Cancellation skips onPostExecute, so this resets the same UI state that onPostExecute
		// resets.
		fragment.unLockInputView();
		fragment.callbacks.onVisibilityChanged(false);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		// postRequest's result is a JSONObject or null.
		JSONObject response = (JSONObject) obj;
		// Unlocking before parsing means every path below, including a JSONException, leaves the
		// plate field usable again.
		fragment.unLockInputView();
		fragment.callbacks.onVisibilityChanged(false);
		try {
			if (response != null) {
				String status = response.getString("status");
				if ("0".equals(status)) {
				    // The user is saved first so the flag check below reads the stored copy back,
				    // not the parsed one.
				    UserBean.saveUserInfoToPreference(fragment.getActivity(), UserBean.bean4Json(response.getJSONObject("desc")));
					// desc is read a second time here for its FLAG value.
					JSONObject jsonObject = response.getJSONObject("desc");
					UserBean userBean = UserBean.getUserInfoToPreference(fragment
							.getActivity());
					// The fragment stays open only when both FLAG in the reply and the stored
					// PINGAN_FLAG are "0"; any other pair opens HomeTabActivity and closes this
					// screen.
					if("0".equals(jsonObject.getString("FLAG"))&& "0".equals(userBean.getPINGAN_FLAG())) {
						fragment.callbacks.onSignedIn(true);
					}else{
						fragment.callbacks.onSignedIn(false);
						Intent intent = new Intent(fragment.getActivity(),
								HomeTabActivity.class);
						fragment.startActivity(intent);
						fragment.getActivity().finish();
					}
				} else {
					// Any non-"0" status is looked up in LoginActivity.codeMessages for the field
					// error.
					fragment.plateNumberInput.setError(LoginActivity.codeMessages
							.get(status));
					fragment.plateNumberInput.requestFocus();
					ToastUtils.show(
							fragment.getActivity(),
							"登录失败，请稍后重试!",
							POSITION.BOTTOM);
				}
			} else {
				// A null reply shows only the toast and no field error.
				ToastUtils.show(fragment.getActivity(), "登录失败，请稍后重试!",POSITION.BOTTOM);
			}
		} catch (JSONException e) {
			// A reply without the expected keys lands here and is reported as a network error.
			e.printStackTrace();
			fragment.plateNumberInput.setError(fragment
					.getString(R.string.error_network));
			fragment.plateNumberInput.requestFocus();
			ToastUtils.show(fragment.getActivity(), "登录失败，请稍后重试!",POSITION.BOTTOM);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if( !NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			// Cancelling before the background step means onCancelled, not onPostExecute, runs
			// afterwards.
			fragment.loginTask.cancel(true);
			fragment.callbacks.onNetworkUnavailable();
		}
	}
}
