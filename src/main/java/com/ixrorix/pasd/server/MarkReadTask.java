/*
 * Posts a message id and expects a list of CommReplyBean back. The task is its own ListParser: the
 * constructor registers it with the inherited requester, and parseArray turns each array element
 * into a CommReplyBean through JsonBeanParser. send builds the one-entry map and runs a fresh
 * task.
 */
package com.ixrorix.pasd.server;

import android.content.Context;

import com.ixrorix.pasd.bean.CommReplyBean;
import com.ixrorix.pasd.requset.ListParser;
import com.ixrorix.pasd.requset.ListRequestTask;
import com.ixrorix.pasd.requset.ListRequester;
import com.ixrorix.pasd.requset.RequestCallback;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 标记留言为已读，返回该留言的回复列表
 */
public final class MarkReadTask extends ListRequestTask<Void, CommReplyBean> implements ListParser<CommReplyBean> {

	private MarkReadTask(Context context) {
		// The super call must leave requester as a ListRequester, since the cast that follows
		// registers this task as its parser and a different type fails there.
		super(context, "http://server.example:8080/safetyServer/inter_updateRead");
		((ListRequester<CommReplyBean>) requester).setListParser(this);
	}

	@Override
	public List<CommReplyBean> parseArray(JSONArray json) {
		// Each element of the reply array becomes one CommReplyBean.
		return JsonBeanParser.parseList(json, CommReplyBean.class);
	}

	@SuppressWarnings("unchecked")
	public static void send(Context context, RequestCallback callback, String id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		MarkReadTask task = new MarkReadTask(context);
		task.setListener(callback);
		task.execute(params);
	}
}
