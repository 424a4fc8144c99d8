/*
 * Loads the page into a WebView with JavaScript on, a VideoChromeClient for full-screen video and
 * a WebLinkClient. Back and the timer task both go through this activity to leave full screen on
 * the UI thread.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.Timer;

/**
 * Shows the page at the "url" extra under the "title" extra; videos can go full screen.
 */
public class WebViewActivity extends BaseActivity implements Runnable {
	View customView;
	ViewGroup customViewContainer;
	WebChromeClient.CustomViewCallback customViewCallback;
	WebView webView;
	ProgressBar progressBar;
	private VideoChromeClient chromeClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		setTitle(getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.web_view);
		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		customViewContainer = (ViewGroup) findViewById(R.id.video_container);
		webView.getSettings().setJavaScriptEnabled(true);
		chromeClient = new VideoChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(new WebLinkClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/** Leaves full-screen video; called by VideoHideTimerTask on its timer thread. */
	void hideCustomView() {
		// The activity itself is the Runnable, so run() below does the hiding on the UI thread,
		// where view changes must happen.
		runOnUiThread(this);
	}

	@Override
	public void run() {
		chromeClient.onHideCustomView();
	}

	/** Back leaves full-screen video first, then steps back through the page history. */
	@Override
	public void onBackPressed() {
		// A non-null customView is taken as full-screen video showing.
		if (customView != null) {
			// Hidden through a daemon Timer with no delay rather than directly here; the timer
			// task then comes back through hideCustomView.
			new Timer(true).schedule(new VideoHideTimerTask(this), 0);
		} else if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
