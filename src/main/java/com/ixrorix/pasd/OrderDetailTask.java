/*
 * Background POST that loads an order's detail for DriveDetailActivity. onPreExecute shows a
 * cancelable progress dialog, doInBackground sends the first request array through
 * BaseBean.postRequest, and both onPostExecute and onCancelled call onDetailTaskFinished and
 * dismiss the dialog. On status "0" the task appends the order status list to orderChangeList,
 * restores the saved satisfaction into the matching radio button and rebuilds the timeline. Any
 * other status shows desc.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.DriveOrderBean;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

final class OrderDetailTask extends AsyncTask {
    final DriveDetailActivity activity;
    private boolean isComment = false;

    public OrderDetailTask(DriveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // params[0] must be a String[][][] whose first element holds the URL, keys and values
        // rows; the result must be a JSONObject or null for the cast in onPostExecute.
        return BaseBean.postRequest(((String[][][]) params)[0]);
    }


    @Override
    protected final void onCancelled() {
        super.onCancelled();
        activity.onDetailTaskFinished();
        activity.progressDialog.dismiss();
    }

    @Override
    protected final void onPostExecute(Object result) {
        JSONObject json = (JSONObject) result;
        super.onPostExecute(json);
        activity.onDetailTaskFinished();
        activity.progressDialog.dismiss();
        if (json != null) {
            try {
                if ("0".equals(json.getString("status"))) {
                    if (isComment) {
                        Toast.makeText(activity, "评论完成", Toast.LENGTH_SHORT).show();

                    } else {
                        List<DriveOrderBean> list = JsonBeanParser.parseList(json.getJSONObject("rs").getJSONArray("orderStatusList"), DriveOrderBean.class);

                        activity.orderChangeList.addAll(list);
                        // Satisfaction codes "1", "2" and "3" check the good, medium and bad
                        // radios; any other value leaves the radios untouched.
                        activity.savedSatisfaction = json.getJSONObject("rs").getJSONObject("orderDesc").getString("satisfaction");
                        if ("1".equals(activity.savedSatisfaction)) {
                            activity.goodRadio.setChecked(true);
                        } else if ("2".equals(activity.savedSatisfaction)) {
                            activity.mediumRadio.setChecked(true);
                        } else if ("3".equals(activity.savedSatisfaction)) {
                            activity.badRadio.setChecked(true);
                        }
                        activity.addTimelineItems();
                    }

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
        activity.progressDialog = ProgressDialog.show(activity, null, "加载中...", true, true);
    }
}
