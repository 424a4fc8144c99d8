/*
 * Runs one form POST through RequestExecutor.requestJson on a background thread and hands the
 * JSONObject to the listener on the UI thread.
 */
package com.ixrorix.pasd.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixrorix.pasd.requset.RequestExecutor;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * POST表单请求，结果交给ResultListener
 */
public class HttpPostTask extends AsyncTask<HashMap<String, String>, Void, JSONObject> {
	private final String url;
	private ResultListener listener;

	public HttpPostTask(Context context, String url) {
		this.url = url;
	}

	public void setResultListener(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	protected JSONObject doInBackground(HashMap<String, String>... params) {
		// Only the first map passed to execute is sent, and at least one must be passed.
		return RequestExecutor.requestJson(url, params[0]);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}
}
