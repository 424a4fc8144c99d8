/*
 * Submits the driving form in the background for DrivingInfoActivity. onPreExecute disables the
 * submit button and shows a cancelable dialog, and doInBackground posts the first request array
 * through BaseBean.postRequest. Both onPostExecute and onCancelled clear activity.submitTask,
 * re-enable the button and dismiss the dialog. On status "0" the task parses rs into a
 * DriveOrderBean, saves its credits for the user, opens DriveDetailActivity with the bean and
 * finishes this screen.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.DriveOrderBean;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitDrivingTask extends AsyncTask {
    final DrivingInfoActivity activity;

    SubmitDrivingTask(DrivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return BaseBean.postRequest(((String[][][]) params)[0]);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        activity.submitButton.setEnabled(true);
        activity.submitTask = null;
        activity.progressDialog.dismiss();
    }

    @Override
    protected final void onPostExecute(Object result) {
        JSONObject json = (JSONObject) result;
        super.onPostExecute(json);
        // Clearing submitTask lets a later confirm create a fresh task, because an AsyncTask
        // instance can run only once.
        activity.submitTask = null;
        activity.progressDialog.dismiss();
        activity.submitButton.setEnabled(true);
        if (json != null) {
            try {
                if ("0".equals(json.getString("status"))) {
                    DriveOrderBean drivingOrderBean = JsonBeanParser.parse(json.getJSONObject("rs"), DriveOrderBean.class);
                    activity.user.saveCredits(activity, drivingOrderBean.getJifen());
                    Intent intent = new Intent(activity, DriveDetailActivity.class);
                    intent.putExtra("bean", drivingOrderBean);
                    activity.startActivity(intent);
                    // finish comes after startActivity, so the detail screen takes this form's
                    // place in the back stack.
                    activity.finish();
                } else {
                    activity.showError(json.getString("desc") + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showError("出现错误");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.submitButton.setEnabled(false);
        activity.progressDialog = ProgressDialog.show(activity, null, "提交中...", true, true);
    }

}
