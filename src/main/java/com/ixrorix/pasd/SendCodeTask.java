/*
 * Sends a verification-code request for ForgetPasswordActivity and reacts to the status the server
 * returns. Both completion paths clear the activity's sendCodeTask reference.
 */
package com.ixrorix.pasd;

import android.os.AsyncTask;
import android.view.View;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.network.NetworkUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendCodeTask extends AsyncTask {
	final ForgetPasswordActivity activity;
	HashMap<String, String> errorMessages;

	public SendCodeTask(ForgetPasswordActivity activity) {
		super();
		this.errorMessages = new HashMap<String, String>();
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		return BaseBean.postRequest(((String[][][]) params)[0]);
	} 

	protected final void onCancelled() {
		activity.sendCodeTask = null;
	}

	protected final void onPostExecute(Object jsonObject) {
		JSONObject jsonObj = (JSONObject)jsonObject;
		activity.sendCodeTask = null;

		// A null result leaves the screen unchanged.
		if (jsonObj != null) {
			try {
				String status = jsonObj.getString("status");
				// Status "0" shows the progress view and starts the 60-second resend lockout; any
				// other status puts LoginActivity's message for that code on the phone field.
				if ("0".equals(status)) {
					this.activity.progressView.setVisibility(View.VISIBLE);
					new ResendCountDownTimer(activity).start();
				} else {
					this.activity.phoneEdit.setError(LoginActivity.codeMessages.get(status));
					this.activity.phoneEdit.requestFocus();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				this.activity.phoneEdit.setError(this.activity.getString(R.string.alert));
				this.activity.phoneEdit.requestFocus();
			}
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		if (!NetworkUtils.isConnected(activity)){
			// This cancels through the activity's field, so that field must already point at this
			// task before execute is called; AsyncTask then delivers onCancelled instead of
			// onPostExecute.
			this.activity.sendCodeTask.cancel(true);
		}
	}
}
