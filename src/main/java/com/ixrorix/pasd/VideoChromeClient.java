/*
 * Chrome client for WebViewActivity that handles fullscreen video, load progress and page titles.
 * onShowCustomView swaps the web view for the video view in the activity's container and switches
 * to landscape; onHideCustomView reverses this and returns to portrait. The activity's customView
 * and customViewCallback fields hold the fullscreen state between the two calls.
 */
package com.ixrorix.pasd;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class VideoChromeClient extends WebChromeClient {
    private Bitmap defaultPoster;
    private View loadingView;
    final WebViewActivity activity;

    public VideoChromeClient(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // Decoded once and reused on every later call.
        if (defaultPoster == null) {
            defaultPoster = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.default_video_poster);
        }
        return defaultPoster;
    }

    @Override
    public final View getVideoLoadingProgressView() {
        // The progress view is inflated once and returned again on each later call.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(activity).inflate(R.layout.video_loading_progress,
                    null);
        }
        return loadingView;
    }

    @Override
    public final void onHideCustomView() {
        // With no video showing there is nothing to undo, so the orientation is left unchanged.
        if (this.activity.customView == null)
            return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.activity.customView.setVisibility(View.GONE);
        this.activity.customViewContainer.removeView(this.activity.customView);
        this.activity.customView = null;
        this.activity.customViewContainer.setVisibility(View.GONE);
        // The callback tells the WebView that the fullscreen view is gone.
        this.activity.customViewCallback.onCustomViewHidden();
        this.activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Below 100 the bar is shown with the current value. At 100 it is set full and then
        // hidden.
        if (newProgress < 100) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.progressBar.setProgress(newProgress);
        } else {
            this.activity.progressBar.setProgress(newProgress);
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }

    @Override
    public final void onShowCustomView(View view,
            CustomViewCallback viewCallback) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.activity.webView.setVisibility(View.GONE);
        // A second video that arrives while one is showing is rejected at once through its own
        // callback. The web view stays hidden and landscape is kept.
        if (this.activity.customView != null) {
            viewCallback.onCustomViewHidden();
        } else {
            this.activity.customViewContainer.addView(view);
            this.activity.customView = view;
            this.activity.customViewCallback = viewCallback;
            this.activity.customViewContainer.setVisibility(View.VISIBLE);
        }
    }

}
