// Stands in for xUtils' HttpUtils: sends a form on a background thread and answers on the main thread.
package com.lidroid.xutils;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class HttpUtils {
    /**
     * Each call starts a new thread and returns nothing, unlike xUtils, which returns an
     * HttpHandler that can cancel the request.
     */
    public void send(HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
        callBack.onStart();
        new Thread(new HttpTask(method, url, params, callBack)).start();
    }
}
