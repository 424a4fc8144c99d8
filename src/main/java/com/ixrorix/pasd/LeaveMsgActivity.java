/*
 * Form for posting a message with a title and content. onCommit trims both fields, marks the first
 * empty one with an error and focus, then sends them with the preference user's id through
 * InsertInterTask, with this activity as the RequestCallback. Success shows a toast, sets
 * RESULT_OK and finishes; failure shows the server's message; no response shows a generic toast.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.requset.RequestCallback;
import com.ixrorix.pasd.requset.ResponseBase;
import com.ixrorix.pasd.server.InsertInterTask;

public class LeaveMsgActivity extends BaseActivity implements RequestCallback {

	private TextView contentEdit;
	private TextView titleEdit;

	@Override
	public final void onNoResponse() {
		Toast.makeText(this, "请求服务器失败", Toast.LENGTH_SHORT).show();
		return;
	}

	@Override
	public final void onSuccess(ResponseBase data) {
		Toast.makeText(this, "留言成功", Toast.LENGTH_SHORT).show();
		// A caller that started this activity for a result receives RESULT_OK.
		setResult(Activity.RESULT_OK);
		finish();
		return;
	}

	@Override
	public final void onFailure(ResponseBase data) {
		// The server's message is shown exactly as returned.
		Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
	}

	public void onCommit(View view) {
		String title = this.titleEdit.getText().toString().trim();
		// The title is validated first, so when both fields are empty only the title shows an
		// error.
		if (title.isEmpty()) {
			this.titleEdit.setError("请输入一个标题！");
			this.titleEdit.requestFocus();
			return;
		}
		String content = this.contentEdit.getText().toString().trim();
		if (content.isEmpty()) {
			this.contentEdit.setError("请输入正确的内容");
			this.contentEdit.requestFocus();
			return;
		}
		InsertInterTask.send(this, this,
				InsertInterTask.buildInterParams(UserBean.getUserInfoToPreference(this).getUSERID(), title, content));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_msg);
		this.contentEdit = ((TextView) findViewById(R.id.edt_content));
		this.titleEdit = ((TextView) findViewById(R.id.edt_title));
	}
}
