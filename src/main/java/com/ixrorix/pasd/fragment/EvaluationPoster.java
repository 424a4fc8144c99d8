/*
 * Sends an evaluation form as a POST as soon as it is constructed; EvaluationCallback reads the
 * fragment from this object to update the form.
 */
package com.ixrorix.pasd.fragment;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

final class EvaluationPoster {
	final OrderEvaluationFragment fragment;

	public EvaluationPoster(OrderEvaluationFragment fragment, String url,
			RequestParams params) {
		this.fragment = fragment;

		new HttpUtils().send(
				HttpMethod.POST, url, params, new EvaluationCallback(this));
	}
}
