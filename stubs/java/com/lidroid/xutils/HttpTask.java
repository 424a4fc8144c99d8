// Part of the xUtils stand-in: one request of HttpUtils (urlencoded form, or multipart when it has files).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * run() executes twice. First it runs on the worker thread, where it performs the request and sets
 * done. Then it is posted to the main looper, where it reports body to the callback. An
 * IOException or a non-2xx status leaves body null and yields onFailure().
 */
final class HttpTask implements Runnable {
    private final HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<String> callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean done;
    private String body;

    HttpTask(HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        if (done) {
            if (body == null) {
                callBack.onFailure();
            } else {
                callBack.onSuccess(new ResponseInfo<String>(body));
            }
            return;
        }
        try {
            body = request();
        } catch (IOException e) {
            e.printStackTrace();
        }
        done = true;
        main.post(this);
    }

    private String request() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod(method.name());
        conn.setDoOutput(true);
        // The whole body, files included, is built in memory before sending, and no progress is
        // reported, unlike xUtils, which gives its callbacks onLoading updates.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params.files.isEmpty()) {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            for (Map.Entry<String, String> e : params.fields.entrySet()) {
                write(out, (out.size() > 0 ? "&" : "") + URLEncoder.encode(e.getKey(), "UTF-8") + "="
                        + URLEncoder.encode(value(e.getValue()), "UTF-8"));
            }
        } else {
            String boundary = "----xutils" + System.nanoTime();
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            for (Map.Entry<String, String> e : params.fields.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + value(e.getValue()) + "\r\n");
            }
            for (Map.Entry<String, File> e : params.files.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + e.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                copy(new FileInputStream(e.getValue()), out);
                write(out, "\r\n");
            }
            write(out, "--" + boundary + "--\r\n");
        }
        OutputStream os = conn.getOutputStream();
        out.writeTo(os);
        os.close();
        try {
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            copy(conn.getInputStream(), in);
            return in.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static String value(String v) {
        return v == null ? "" : v;
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
