// Stands in for ShareSDK's OnekeyShare: hands the text (and image, if any) to the system share sheet.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> values = new HashMap<String, Object>();

    public void setNotification(int icon, String title) {
        values.put("notificationIcon", icon);
        values.put("notificationTitle", title);
    }

    public void setTitle(String title) {
        values.put("title", title);
    }

    public void setSite(String site) {
        values.put("site", site);
    }

    public void setTitleUrl(String url) {
        values.put("titleUrl", url);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setAddress(String address) {
        values.put("address", address);
    }

    public void setComment(String comment) {
        values.put("comment", comment);
    }

    public void setImagePath(String path) {
        values.put("imagePath", path);
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, (String) values.get("title"))
                .putExtra(Intent.EXTRA_TEXT, (String) values.get("text"));
        String image = (String) values.get("imagePath");
        if (image != null && new File(image).exists()) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image)));
        }
        Intent chooser = Intent.createChooser(send, (String) values.get("title"));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
