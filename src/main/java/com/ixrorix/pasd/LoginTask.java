/*
 * Verifies a login in the background and applies the reply on the UI thread. onPreExecute shows
 * the progress dialog and cancels the task when no network is available, and doInBackground posts
 * the request. onPostExecute dismisses the dialog and clears the activity's loginTask. On status
 * "0" it stores the user, reports success and sends a login log; otherwise it marks the
 * plate-number field and shows a toast.
 */
package com.ixrorix.pasd;

import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;
import com.ixrorix.pasd.util.network.NetworkUtils;
import com.ixrorix.pasd.util.network.HttpPostThread;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步登录task
 */
public final class LoginTask extends AsyncTask {
    HashMap<String, String> errorMessages = new HashMap();
    final UnPingAnLoginActivity activity;

    public LoginTask(UnPingAnLoginActivity unPingAnLoginActivity) {
        this.activity = unPingAnLoginActivity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Only the first String[][] is posted. The cast needs execute's argument array to be a
        // String[][][] at runtime, or it throws ClassCastException.
        return BaseBean.postRequest(((String[][][]) params)[0]);
    }

    @Override
    protected final void onCancelled() {
        this.activity.loginTask = null;
        this.activity.loginCallback.onLoginCancelled(false);
    }

    @Override
    protected final void onPostExecute(Object result) {
        JSONObject jo = (JSONObject) result;
        this.activity.progressDialog.dismiss();
        this.activity.loginTask = null;
        try {
            if (jo != null) {
                // A reply with no status or desc throws JSONException and ends up in the catch
                // block.
                String status = jo.getString("status");
                if ("0".equals(status)) {
                    UserBean.saveUserInfoToPreference(this.activity, UserBean.bean4Json(jo.getJSONObject("desc")));
                    this.activity.loginCallback.onLoginSuccess(false);
                    String[][] str = {{"http://api.example:8080/safetyServer/user_insertLoginLog"},{"ifPingan","hphm","mobile"}, {"0",jo.getJSONObject("desc").getString("HPHM"),jo.getJSONObject("desc").getString("PHONE")}};
                    // The log post runs on its own thread and reports to the activity's handler.
                    // Success has already been reported before it starts.
                    new HttpPostThread(activity,this.activity.handler,str,"status",0).start();
                } else {
                    // A status that is missing from codeMessages gives null, and setError(null)
                    // clears the error instead of showing one.
                    this.activity.plateNumberEdit.setError(LoginActivity.codeMessages.get(status));
                    this.activity.plateNumberEdit.requestFocus();
                    ToastUtils.show(this.activity, "该车辆，验证不通过!", POSITION.BOTTOM);
                }
            } else {
                ToastUtils.show(this.activity, "该车辆，验证不通过!", POSITION.BOTTOM);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.plateNumberEdit.setError(this.activity.getString(R.string.alido_verfiycar_failed));
            this.activity.plateNumberEdit.requestFocus();
            ToastUtils.show(this.activity, "该车辆，验证不通过!", POSITION.BOTTOM);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog.show();
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            this.activity.loginTask.cancel(true);
        	this.activity.loginCallback.onNetworkUnavailable();
        }
    }
}
