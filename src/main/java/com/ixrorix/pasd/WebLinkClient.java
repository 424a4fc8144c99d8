/*
 * Keeps every clicked link inside this WebView by loading it here and returning true, so no other
 * app handles it.
 */
package com.ixrorix.pasd;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebLinkClient extends WebViewClient {
    final WebViewActivity activity;

    public WebLinkClient(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
