/*
 * Loads rule text in the background and shows it in the activity's content view. onPreExecute
 * creates the progress dialog and stores it on the activity. Both onPostExecute and onCancelled
 * clear the activity's loadTask and cancel that dialog.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取规则
 */
final class RuleLoadTask extends AsyncTask {
    final RuleActivity activity;

    RuleLoadTask(RuleActivity ruleActivity) {
        this.activity = ruleActivity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Only the first String[][] passed to execute is posted.
        return BaseBean.postRequest(((String[][][]) params)[0]);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        this.activity.loadTask = null;
        this.activity.progressDialog.cancel();
    }

    @Override
    protected final void onPostExecute(Object result) {
        JSONObject jo = (JSONObject) result;
        super.onPostExecute(jo);
        this.activity.loadTask = null;
        this.activity.progressDialog.cancel();
        try {
            if (jo != null) {
                String status = jo.getString("status");
                // A status other than "0", or a null reply, leaves the content view unchanged.
                if ("0".equals(status)) {
                    this.activity.contentView.setText("" + jo.getJSONObject("rs").getString("content"));
                }
            }
        } catch (JSONException e) {
            ToastUtils.show(this.activity, "请求失败！", POSITION.BOTTOM);
            e.printStackTrace();
            this.activity.contentView.setText("加载失败");
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is indeterminate and cancelable. No cancel listener is set, so dismissing it
        // with back does not stop the task.
        this.activity.progressDialog = ProgressDialog.show(this.activity, null, "卖力的加载中...", true,true);
    }
}
