/*
 * Shows one message with its replies and lets the user post a reply. On creation it broadcasts
 * "refresh_data" with the message if the message was unread, fills a list header with the title
 * and content, and sends MarkReadTask with this activity as the callback. onSuccess expects a
 * ResponseList, loads its data into the reply adapter and hides the keyboard. Replies go through
 * InsertReplyTask with a separate ReplyCallback. onNoResponse shows a connection-failure toast,
 * and onFailure does nothing.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorix.pasd.bean.CommMsgBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.requset.RequestCallback;
import com.ixrorix.pasd.requset.ResponseBase;
import com.ixrorix.pasd.requset.ResponseList;
import com.ixrorix.pasd.server.InsertReplyTask;
import com.ixrorix.pasd.server.MarkReadTask;

public class CommunicationReplyActivity extends BaseActivity implements RequestCallback {
	EditText replyInput;
	CommMsgBean message;
	private ReplyAdapter adapter;
	private ListView listView;
	private TextView contentView;
	private TextView titleView;
	private View emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_communication_new);
		message = (CommMsgBean) getIntent().getSerializableExtra("data");
		// Only unread messages trigger the broadcast, so already-read messages cause no list
		// refresh elsewhere.
		if (!message.isRead()) {
			sendBroadcast(new Intent("refresh_data").putExtra("entity", message));
		}		

		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		emptyView = findViewById(R.id.empty);
		replyInput = (EditText) findViewById(android.R.id.edit);
		listView = (ListView) findViewById(R.id.list);
		titleView.setText(message.getTitle());
		contentView.setText(message.getContent());
		
		adapter = new ReplyAdapter(this);
		// Inflated with a null parent, so the root layout params declared in the header's XML are
		// not applied.
		View view = getLayoutInflater().inflate(R.layout.communication_header, null);
		((TextView)view.findViewById(R.id.title)).setText(message.getTitle());
		((TextView)view.findViewById(R.id.content)).setText(message.getContent());
		listView.addHeaderView(view);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// The reply to this request arrives in onSuccess, which fills the reply list.
		MarkReadTask.send(this, this, message.getId());
	}
	public void onReply(View view) {
		String content = replyInput.getText().toString();
		// Empty input sends nothing; whitespace-only text is not empty and is sent.
		if (!content.isEmpty()) {
			InsertReplyTask.send(this, new ReplyCallback(this), UserBean.getUserInfoToPreference(this).getUSERID(), message.getId(), content);
		}
	}
	@Override
	public final void onSuccess(ResponseBase data) {
		// Any ResponseBase that is not a ResponseList makes this cast throw ClassCastException.
		ResponseList response = (ResponseList) data;
		adapter.setItems(response.getData());
		adapter.notifyDataSetChanged();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
	}

	@Override
	public final void onNoResponse() {
		Toast.makeText(this, "连接服务器失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onFailure(ResponseBase data) {
	}
}
