/*
 * Receivers get the reply only as text and must parse it again. A failed request arrives as an
 * object mapping statusKey to the string false, so code that reads statusKey sees false.
 */
package com.ixrorix.pasd.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixrorix.pasd.bean.BaseBean;

import org.json.JSONObject;

/**
 * 后台POST请求，返回内容以字符串放在Message的Bundle "result"中；请求失败时为{statusKey:"false"}
 */
public class HttpRequestTask extends Thread {
	private final Handler handler;
	private final String[][] params;
	private final String statusKey;

	/**
	 * @param params {{url},{参数名},{参数值}}
	 */
	public HttpRequestTask(Context context, Handler handler, String[][] params, String statusKey) {
		this.handler = handler;
		this.params = params;
		this.statusKey = statusKey;
	}

	@Override
	public void run() {
		JSONObject result = BaseBean.postRequest(params);
		// obtainMessage leaves what at 0.
		Message msg = handler.obtainMessage();
		msg.getData().putString("result", result != null ? result.toString() : "{\"" + statusKey + "\":\"false\"}");
		handler.sendMessage(msg);
	}
}
