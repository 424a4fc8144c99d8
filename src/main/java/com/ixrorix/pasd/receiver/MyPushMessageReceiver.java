/*
 * Handles Baidu Frontia push callbacks: bind and unbind results update preferences and start
 * PushBindService, and pass-through messages are parsed from JSON into a system notification. Tag
 * callbacks and each pass-through message go through appendLog. appendLog adds a time-stamped line
 * to PrefsHelper.messageLog and then launches SplashActivity in a new task, so each of these
 * callbacks also brings that activity up. A successful bind sets the bound flag and saves the user
 * and channel ids before the user-info check runs.
 */
package com.ixrorix.pasd.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.ixrorix.pasd.HomeTabActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.SplashActivity;
import com.ixrorix.pasd.WebViewActivity;
import com.ixrorix.pasd.bean.BaiduPushBean;
import com.ixrorix.pasd.bean.MessageVO;
import com.ixrorix.pasd.service.PushBindService;
import com.ixrorix.pasd.util.prefs.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。 onBind处理绑定结果； onMessage用来接收透传消息；
 * onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind处理解除绑定的结果
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	/** TAG to Log */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * 绑定请求的结果回调。绑定成功时保存user id和channel id，
	 * 未绑定用户信息时启动绑定服务。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		// Only errorCode 0 counts as success; any other code leaves preferences untouched and
		// starts no service.
		if (errorCode == 0) {
			// 绑定成功
			PrefsHelper.setBound(context, true);
			BaiduPushBean.saveToSP(context, userId, channelId);
			// The service is started only while isBindUserInfo reports no bound user info, so
			// later successful binds skip it once that holds.
			if (!BaiduPushBean.isBindUserInfo(context)) {
				// bind_type true here and false in onUnbind let the one service tell a bind
				// request from an unbind request.
				Intent intent = new Intent(context, PushBindService.class)
						.putExtra("bind_type", true);
				context.startService(intent);
			}
		}
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		appendLog(context, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		appendLog(context, responseString);
	}

	/**
	 * 透传消息，要在通知栏弹出消息，则需要自己解析后代码创建通知栏
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;

		// 收到透传消息，解析后在通知栏添加一条通知
		if (message != null && !"".equals(message)) {
			// Expected shape is {"status":"0","desc":{"title","summary","time","url","img"}}; any
			// missing key throws JSONException, caught below, so no notification is shown for that
			// message.
			try {
				JSONObject jsonObject = new JSONObject(message);
				String status = jsonObject.getString("status");
				// Status is compared as a string; any value other than "0" is ignored without a
				// notification.
				if ("0".equals(status)) {
					JSONObject descObj = jsonObject.getJSONObject("desc");
					String title = "";
					String summary = "";
					String issuetime = "";
					// 消息实体，无链接时保存到数据库
					MessageVO messageVO = new MessageVO();
					title = descObj.getString("title");
					messageVO.setTitle(title);
					summary = descObj.getString("summary");
					messageVO.setSummary(summary);
					issuetime = descObj.getString("time");
					messageVO.setIssueTime(issuetime);
					String url = descObj.getString("url");
					// The img key must be present, because getString throws when it is absent,
					// which drops the whole message through the catch.
					descObj.getString("img");
					
					
					NotificationManager nm = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);

					// Uses the pre-builder Notification API, with the constructor here and
					// setLatestEventInfo in both branches below.
					Notification notification = new Notification(
							R.drawable.ic_launcher,
							context.getString(R.string.app_name),
							System.currentTimeMillis());
					// FLAG_AUTO_CANCEL removes the notification once tapped; DEFAULT_ALL adds the
					// default sound, vibration and lights.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.defaults = Notification.DEFAULT_ALL;
					PendingIntent pendingIntent;
					// 判断是否有链接，有链接就到WebViewActivity
					if (url != null && !"".equalsIgnoreCase(url)
							&& !"null".equalsIgnoreCase(url)) {
						// Reached only for a real link: an empty url and the text "null" in any
						// letter case, such as "Null", take the else branch. The tap opens
						// WebViewActivity with title and url extras.
						pendingIntent = PendingIntent
								.getActivity(
										context,
										1,
										new Intent(context,
												WebViewActivity.class)
												.putExtra("title", title)
												.putExtra("url", url),
										PendingIntent.FLAG_UPDATE_CURRENT);
						notification.setLatestEventInfo(context,
								context.getString(R.string.app_name), title,
								pendingIntent);
						// Notification id 0 and request code 1 are the same in both branches, so a
						// new message replaces the previous notification and FLAG_UPDATE_CURRENT
						// overwrites the earlier intent's extras.
						nm.notify(0, notification);
					} else {
						// Only link-less messages are stored in the database, typed "1"; tapping
						// them opens HomeTabActivity.
						messageVO.setType("1");
						MessageVO.save2db(messageVO,context,"1");
						pendingIntent = PendingIntent.getActivity(context, 1,
								new Intent(context, HomeTabActivity.class),
								PendingIntent.FLAG_UPDATE_CURRENT);
						notification.setLatestEventInfo(context,
								context.getString(R.string.app_name), title,
								pendingIntent);
						nm.notify(0, notification);
					}
				}
			} catch (Exception e) {
				// Any failure in parsing or posting is only printed; the log line at the end of
				// this method is still appended.
				e.printStackTrace();
			}
		}

		// 解析自定义内容中的mykey
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Runs even when message is null or empty, so every pass-through message opens
		// SplashActivity.
		appendLog(context, messageString);
	}

	/**
	 * 通知点击回调。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，json格式的String
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		// 解析自定义内容中的mykey
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		appendLog(context, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		// Only a successful unbind clears the bound flag and starts PushBindService with bind_type
		// false.
		if (errorCode == 0) {
			// 解绑定成功
			PrefsHelper.setBound(context, false);
			Intent intent = new Intent(context, PushBindService.class).putExtra(
					"bind_type", false);
			context.startService(intent);
		}
	}

	/**
	 * 日志记录，追加带时间的消息后启动SplashActivity
	 */
	private static void appendLog(Context context, String msg) {
		String msgShowStr = "" + PrefsHelper.messageLog;
		// Entries are separated by a newline, with none added before the first entry while the log
		// is empty.
		if (!msgShowStr.equals("")) {
			msgShowStr += "\n";
		}
		// Time of day only, for example "14-05-09: ", with no date.
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
		msgShowStr += sdf.format(new Date()) + ": ";
		PrefsHelper.messageLog = msgShowStr + msg;
		Intent intent = new Intent();
		intent.setClass(context.getApplicationContext(), SplashActivity.class);
		// The activity is started from the application context, which has no activity task, so
		// FLAG_ACTIVITY_NEW_TASK is required.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.getApplicationContext().startActivity(intent);
	}

}
