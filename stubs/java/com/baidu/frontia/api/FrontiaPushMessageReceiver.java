// Stands in for Baidu push's FrontiaPushMessageReceiver: turns the intents a push service sends into on* calls.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
    /** Results of requests; extra "method" names which (method_bind, method_unbind, method_set_tags, method_del_tags, method_list_tags). */
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String method = intent.getStringExtra("method");
        int error = intent.getIntExtra("error", 0);
        String requestId = intent.getStringExtra("request_id");
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom_content"));
        } else if (ACTION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
                    intent.getStringExtra("custom_content"));
        } else if (!ACTION_RECEIVE.equals(action)) {
            return;
        } else if ("method_bind".equals(method)) {
            onBind(context, error, intent.getStringExtra("appid"), intent.getStringExtra("user_id"),
                    intent.getStringExtra("channel_id"), requestId);
        } else if ("method_unbind".equals(method)) {
            onUnbind(context, error, requestId);
        } else if ("method_set_tags".equals(method)) {
            onSetTags(context, error, intent.getStringArrayListExtra("success_tags"),
                    intent.getStringArrayListExtra("fail_tags"), requestId);
        } else if ("method_del_tags".equals(method)) {
            onDelTags(context, error, intent.getStringArrayListExtra("success_tags"),
                    intent.getStringArrayListExtra("fail_tags"), requestId);
        } else if ("method_list_tags".equals(method)) {
            onListTags(context, error, intent.getStringArrayListExtra("tags"), requestId);
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
            String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
            String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
            String customContentString);
}
