/*
 * Posts a reply: send puts uid, id and content into a map and runs a fresh task with the caller's
 * callback, since the constructor is private.
 */
package com.ixrorix.pasd.server;

import android.content.Context;

import com.ixrorix.pasd.requset.ObjectRequester;
import com.ixrorix.pasd.requset.RequestCallback;
import com.ixrorix.pasd.requset.RequestTask;

import java.util.HashMap;

/**
 * 回复留言
 */
public final class InsertReplyTask extends RequestTask<Void, Void> {

	private InsertReplyTask(Context context) {
		super(context, "http://server.example:8080/safetyServer/inter_insertReply");
		// Installs a Void ObjectRequester in the inherited requester field.
		requester = new ObjectRequester<Void>();
	}

	@SuppressWarnings("unchecked")
	public static void send(Context context, RequestCallback callback, String uid, String id, String content) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("id", id);
		params.put("content", content);
		InsertReplyTask task = new InsertReplyTask(context);
		task.setListener(callback);
		task.execute(params);
	}
}
