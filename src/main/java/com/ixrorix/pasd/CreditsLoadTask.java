/*
 * Posts one request off the main thread while a progress dialog shows, then fills
 * GetCreditsActivity's adapter from the reply's rs array when status is "0". Only the first
 * element of params is used, in the form BaseBean.postRequest takes. A null reply or malformed
 * JSON shows the same failure toast.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.CreditsListBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the ways to earn points into GetCreditsActivity's list.
 */
final class CreditsLoadTask extends AsyncTask<String[][], Void, JSONObject> {
	final GetCreditsActivity activity;
	private ProgressDialog progressDialog;

	CreditsLoadTask(GetCreditsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		// Indeterminate and cancelable: back closes the dialog, but the task keeps running.
		progressDialog = ProgressDialog.show(activity, null, "加载中...", true, true);
	}

	@Override
	protected final JSONObject doInBackground(String[][]... params) {
		return BaseBean.postRequest(params[0]);
	}

	@Override
	protected final void onPostExecute(JSONObject json) {
		// Dismissed first so every outcome below, failure included, clears it.
		progressDialog.dismiss();
		if (json == null) {
			ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
			return;
		}
		try {
			// Any other status (e.g. "10", no ways) shows the server's desc.
			if ("0".equals(json.getString("status"))) {
				// A missing rs array throws before setItems is reached, so the old rows stay and
				// the failure toast shows.
				activity.adapter.setItems(JsonBeanParser.parseList(json.getJSONArray("rs"), CreditsListBean.class));
				activity.adapter.refresh();
			} else {
				ToastUtils.show(activity, json.getString("desc"), ToastUtils.POSITION.BOTTOM);
			}
		} catch (JSONException e) {
			ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
		}
	}
}
