/*
 * Posts a new message through RequestTask. Callers build the uid, title and content map with
 * buildInterParams and pass it to send, which creates a task, attaches the callback and executes
 * it. The private constructor leaves send as the only way to create one.
 */
package com.ixrorix.pasd.server;

import android.content.Context;

import com.ixrorix.pasd.requset.ObjectRequester;
import com.ixrorix.pasd.requset.RequestCallback;
import com.ixrorix.pasd.requset.RequestTask;

import java.util.HashMap;

/**
 * 新增留言
 */
public final class InsertInterTask extends RequestTask<Void, Void> {

	private InsertInterTask(Context context) {
		super(context, "http://server.example:8080/safetyServer/inter_insertInterAction");
		// Installs a Void ObjectRequester into the inherited requester field.
		requester = new ObjectRequester<Void>();
	}

	public static HashMap<String, String> buildInterParams(String uid, String title, String content) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("title", title);
		params.put("content", content);
		return params;
	}

	@SuppressWarnings("unchecked")
	public static void send(Context context, RequestCallback callback, HashMap<String, String> params) {
		InsertInterTask task = new InsertInterTask(context);
		task.setListener(callback);
		task.execute(params);
	}
}
