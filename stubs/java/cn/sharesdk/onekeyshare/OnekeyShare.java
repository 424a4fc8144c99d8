// Stands in for ShareSDK's OnekeyShare: hands the text (and image, if any) to the system share sheet.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OnekeyShare {
    private String title;
    private String text;
    private String imagePath;

    // The share sheet takes a subject, a text and an image: no notification, site, link, address or comment.
    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSite(String site) {
    }

    public void setTitleUrl(String url) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAddress(String address) {
    }

    public void setComment(String comment) {
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    /**
     * The real show opens ShareSDK's own platform grid and shares through each platform, whereas
     * here Android's chooser picks the receiving app.
     */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        if (imagePath != null && new File(imagePath).exists()) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        }
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
