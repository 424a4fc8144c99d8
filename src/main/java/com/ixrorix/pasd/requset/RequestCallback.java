/*
 * Receives exactly one of three outcomes from RequestTask.onPostExecute on the UI thread.
 */
package com.ixrorix.pasd.requset;

/**
 * 请求回调
 */
public interface RequestCallback {
	void onNoResponse();

	void onSuccess(ResponseBase response);

	void onFailure(ResponseBase response);
}
