/*
 * Posts the comment parameters to the given address as soon as it is constructed. It passes itself
 * to the callback so the callback can reach the fragment.
 */
package com.ixrorix.pasd;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

final class CommentUploader {
	final CommentFragment fragment;

	public CommentUploader(CommentFragment fragment, String url,
			RequestParams params) {
		super();
		this.fragment = fragment;
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				url, params, new CommentCallback(this));
	}
}
