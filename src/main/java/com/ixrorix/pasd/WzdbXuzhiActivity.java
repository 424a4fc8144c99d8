/*
 * Requests the service notice from the server when the activity is created and shows it in a
 * single text view. The reply reaches handler, which parses the outer JSON, checks status, then
 * parses the "msg" string as a second JSON object and displays its "content" field.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ixrorix.pasd.util.net.HttpRequestTask;

import org.json.JSONObject;

/**
 * 违章代办 | 服务须知
 * 
 */
public class WzdbXuzhiActivity extends BaseActivity {

	TextView contentView;

	/**
	 * The handler is bound to the main thread when the activity is constructed, so setText runs on
	 * the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			String result = data.getString("result");
			try {
				JSONObject json = new JSONObject(result);
				String status = json.getString("status");
				// Any status other than "true" (case ignored), or any parse error, leaves the text
				// view unchanged.
				if (Boolean.valueOf(status)) {
					String msgStr = json.getString("msg");
					JSONObject msgJson = new JSONObject(msgStr);
					String content = msgJson.getString("content");
					contentView.setText(content);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wzdb_xuzhi);

		contentView = (TextView) findViewById(R.id.wzdb_xuzhi_content);

		// 请求服务须知
		String url = "http://api.example:8080/safetyServer/user_selWeiFaHandleInfo";
		// Empty name and value arrays send the request without parameters.
		String[][] args = { { url }, new String[0], new String[0] };
		HttpRequestTask task = new HttpRequestTask(this, handler, args, "status");
		task.start();

	}
}
