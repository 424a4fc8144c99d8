package com.ixrorix.pasd.fragment;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * The request starts in the constructor. The callback reaches the fragment through this object.
 */
final class EvaluationPoster {
	final OrderEvaluationFragment fragment;

	public EvaluationPoster(OrderEvaluationFragment fragment, String url,
			com.lidroid.xutils.http.d params) {
		this.fragment = fragment;

		new com.lidroid.xutils.g().a(
				HttpMethod.POST, url, params, new EvaluationCallback(this));
	}
}
