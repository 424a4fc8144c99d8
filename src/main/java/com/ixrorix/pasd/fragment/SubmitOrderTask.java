/*
 * Disables the owner's submit button and shows a progress dialog, posts the request rows in the
 * background, then restores the button and clears owner.task whether the task finishes or is
 * cancelled. A failed booking ends in a toast.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.AgentOrderBean;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the annual-review booking; on success the new order goes to the host through
 * OrderCallback.onOrderSelected.
 */
final class SubmitOrderTask extends AsyncTask<String[][], Void, JSONObject> {
	final AgentOrderFragment owner;

	SubmitOrderTask(AgentOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	protected JSONObject doInBackground(String[][]... params) {
		return BaseBean.postRequest(params[0]);
	}

	@Override
	protected void onPreExecute() {
		owner.submitButton.setEnabled(false);
		// This dialog is cancelable, unlike the one shown while an address is saved.
		owner.progressDialog = ProgressDialog.show(owner.getActivity(), null, "提交中...", true, true);
	}

	@Override
	protected void onCancelled() {
		// Clearing owner.task here mirrors onPostExecute, so the owner sees no running task after
		// a cancel.
		owner.task = null;
		owner.progressDialog.dismiss();
		owner.submitButton.setEnabled(true);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		owner.task = null;
		owner.progressDialog.dismiss();
		owner.submitButton.setEnabled(true);
		// This default stays when result is null or the JSON lacks a key; a reply with a non-"0"
		// status and a desc shows that desc instead.
		String msg = "提交失败";
		try {
			if (result != null) {
				// On "0" the "rs" object becomes an AgentOrderBean for the host, and the return
				// skips the toast.
				if ("0".equals(result.getString("status"))) {
					owner.activityCallback.onOrderSelected(JsonBeanParser.parse(result.getJSONObject("rs"), AgentOrderBean.class));
					return;
				}
				msg = result.getString("desc");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ToastUtils.show(owner.getActivity(), msg, ToastUtils.POSITION.BOTTOM);
	}
}
