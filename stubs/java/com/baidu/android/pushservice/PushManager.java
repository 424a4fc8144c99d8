// Stands in for Baidu push's PushManager: startWork binds at once and tells the app's push receiver, as the push service would.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
        // Made-up ids, the same for the same app and key.
        long id = Math.abs((long) (context.getPackageName() + apiKey).hashCode());
        // This always reports success at once. The real startWork binds only after reaching
        // Baidu's server, and it reports a failed bind with a non-zero error.
        Intent bound = new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE).putExtra("method", "method_bind")
                .putExtra("error", 0).putExtra("appid", String.valueOf(id % 10000000))
                .putExtra("user_id", String.valueOf(id * 1000 + 17)).putExtra("channel_id", String.valueOf(id * 1000 + 29))
                .putExtra("request_id", String.valueOf(System.currentTimeMillis()));
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo receiver : receivers == null ? new ActivityInfo[0] : receivers) {
                if (FrontiaPushMessageReceiver.class.isAssignableFrom(
                        Class.forName(receiver.name, false, context.getClassLoader()))) {
                    context.sendBroadcast(new Intent(bound).setClassName(context, receiver.name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
