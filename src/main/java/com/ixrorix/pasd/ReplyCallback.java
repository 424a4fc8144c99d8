/*
 * Reacts to the result of posting a reply. Success clears the input box and sends a mark-read
 * request for the current message. No response, or a failure carrying the server's message, shows
 * a toast.
 */
package com.ixrorix.pasd;

import android.widget.Toast;

import com.ixrorix.pasd.server.MarkReadTask;
import com.ixrorix.pasd.requset.RequestCallback;
import com.ixrorix.pasd.requset.ResponseBase;

final class ReplyCallback implements RequestCallback {
	final CommunicationReplyActivity activity;

	ReplyCallback(CommunicationReplyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onNoResponse() {
		Toast.makeText(activity, "连接服务器失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(ResponseBase data) {
		activity.replyInput.setText("");
		MarkReadTask.send(activity, activity, activity.message.getId());
	}

	@Override
	public final void onFailure(ResponseBase data) {
		Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT)
				.show();
	}
}
