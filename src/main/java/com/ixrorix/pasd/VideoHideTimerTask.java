/*
 * Calls the activity's hideCustomView when the timer fires; this runs on the Timer's own thread.
 */
package com.ixrorix.pasd;

import java.util.TimerTask;

final class VideoHideTimerTask extends TimerTask {
    final WebViewActivity activity;

    VideoHideTimerTask(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public final void run() {
        activity.hideCustomView();
    }
}
