package com.ixrorix.pasd;

/**
 * Creating this object sends the POST at once. The callback reaches the fragment through it.
 */
final class CommentUploader {
	final CommentFragment fragment;

	public CommentUploader(CommentFragment commentfragment, String url,
			com.lidroid.xutils.http.d params) {
		super();
		fragment = commentfragment;
		com.lidroid.xutils.g httputils = new com.lidroid.xutils.g();
		httputils.a(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				url, params, new CommentCallback(this));
	}
}
