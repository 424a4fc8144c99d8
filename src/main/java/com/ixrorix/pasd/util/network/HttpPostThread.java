/*
 * Background POST that hands the handler a JSONObject as Message.obj, with the caller's what code,
 * so one Handler can serve several requests. Because a failure is replaced by a one-key object,
 * receivers can read statusKey without a null check.
 */
package com.ixrorix.pasd.util.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixrorix.pasd.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台POST请求，返回的JSONObject作为Message.obj发给handler；请求失败时obj为{statusKey:"404"}
 */
public class HttpPostThread extends Thread {
	private final Handler handler;
	private final String[][] params;
	private final String statusKey;
	private final int what;

	public HttpPostThread(Context context, Handler handler, String[][] params, String statusKey) {
		// Callers that need no code get what 0.
		this(context, handler, params, statusKey, 0);
	}

	/**
	 * @param params {{url},{参数名},{参数值}}
	 * @param what   Message.what
	 */
	public HttpPostThread(Context context, Handler handler, String[][] params, String statusKey, int what) {
		this.handler = handler;
		this.params = params;
		this.statusKey = statusKey;
		this.what = what;
	}

	@Override
	public void run() {
		JSONObject result = BaseBean.postRequest(params);
		if (result == null) {
			result = new JSONObject();
			try {
				result.put(statusKey, "404");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The message is delivered on the handler's looper thread, not this one.
		handler.sendMessage(handler.obtainMessage(what, result));
	}
}
