/*
 * Posts the request off the UI thread with BaseBean.postRequest and reports back to
 * RecommandFriendActivity on the UI thread.
 */
package com.ixrorix.pasd;

import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;

import org.json.JSONObject;

/**
 * Sends a friend recommendation; args[0] is {url}, {keys}, {values}.
 */
final class RecommendTask extends AsyncTask<String[][], Void, JSONObject> {
	final RecommandFriendActivity activity;

	RecommendTask(RecommandFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(String[][]... args) {
		return BaseBean.postRequest(args[0]);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// Cleared first, so every outcome lets the user submit again.
		activity.task = null;
		// Status "0" is success; a non-null reply with any other status shows its own "desc" text
		// instead.
		if (result != null && "0".equals(result.optString("status"))) {
			activity.showToast("推荐成功");
			activity.finish();
		} else {
			activity.showToast(result == null ? "推荐失败，请稍后重试" : result.optString("desc"));
		}
	}
}
