/*
 * Called once per HttpPostTask, on the UI thread, from onPostExecute.
 */
package com.ixrorix.pasd.task;

import org.json.JSONObject;

/**
 * HttpPostTask的结果回调，请求失败时result为null
 */
public interface ResultListener {
	void onResult(JSONObject result);
}
