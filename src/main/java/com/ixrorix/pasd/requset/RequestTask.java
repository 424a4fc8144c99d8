/*
 * AsyncTask base that runs a RequestExecutor against url with one form map and reports the outcome
 * to a RequestCallback. onPreExecute cancels the task when requester, url, context or network is
 * missing; otherwise it shows a modal progress dialog. doInBackground passes the first parameter
 * map to requester.execute. onPostExecute dismisses the dialog and sends a null result to
 * onNoResponse, an isSucceed result to onSuccess, and anything else to onFailure. Subclasses must
 * assign requester in their constructor, as ListRequestTask does.
 */
package com.ixrorix.pasd.requset;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ixrorix.pasd.util.network.NetworkUtils;

import java.util.HashMap;

/**
 * 请求接口API通用类
 */
public abstract class RequestTask<Progress, Result> extends
        AsyncTask<HashMap<String, String>, Progress, ResponseBase> {

    /**
     * 请求路径
     */
    protected String url;

    /**
     * 回调函数
     */
    protected RequestCallback listener;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 执行器
     */
    protected RequestExecutor<Result> requester;

    /**
     * 加载中提示窗口
     */
    private ProgressDialog progressDialog;

    public RequestTask(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ResponseBase doInBackground(HashMap<String, String>... params) {
        HashMap<String, String> form = null;
        // Only the first map is used; extra maps are ignored, and passing none sends a null form,
        // so the POST has no body.
        if (params != null && params.length != 0) {
            form = params[0];
        }
        return requester.execute(url, form);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // The dialog is also dismissed here because a cancelled task gets onCancelled instead of
        // onPostExecute.
        dismissProgress();
    }

    @Override
    protected void onPostExecute(ResponseBase result) {
        super.onPostExecute(result);
        dismissProgress();
        // A null result means the executor got no usable reply, whether from the network, a
        // non-200 status or bad JSON.
        if (result != null) {
            if (result.isSucceed()) { // 成功
                if (listener != null) {
                    listener.onSuccess(result);
                }
            } else {
                if (listener != null) {
                    listener.onFailure(result);
                }
            }
        } else {
            // 无响应
            if (listener != null) {
                listener.onNoResponse();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (requester == null) {
            // Each early cancel leaves progressDialog null and skips every listener callback,
            // because onCancelled replaces onPostExecute.
            cancel(true);
            return;
        }

        // 判断路径
        if (url == null || url.isEmpty()) {
            cancel(true);
            return;
        }

        // 判断网络
        if (context == null || !NetworkUtils.isNetworkAvailable(context)) {
            cancel(true);
            return;
        }
        // The indeterminate dialog needs a context that can show windows, such as an Activity.
        progressDialog = ProgressDialog.show(context, "", "加载中...", true);
    }

}
