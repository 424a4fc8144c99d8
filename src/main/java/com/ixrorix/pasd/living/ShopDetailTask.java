/*
 * Loads a shop's detail in the background for ShopMaintenanceDetialActivity. The activity's
 * progress dialog is shown in onPreExecute and dismissed when the task finishes or is cancelled.
 * doInBackground posts the request held in the first element of its argument. onPostExecute writes
 * avg, commentCount and the parsed rs list into the activity, then calls showServices.
 */
package com.ixrorix.pasd.living;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.OwnerLifeBean;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ShopDetailTask extends AsyncTask {
    final ShopMaintenanceDetialActivity activity;

    ShopDetailTask(ShopMaintenanceDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        // The cast holds because execute received the String[][][] itself as the varargs array;
        // element 0 is the request.
        return OwnerLifeBean.postRequest(((String[][][]) args)[0]);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        activity.progressDialog.dismiss();
    }

    @Override
    protected final void onPostExecute(Object result) {
        JSONObject json = (JSONObject) result;
        super.onPostExecute(json);
        activity.progressDialog.dismiss();
        if (json == null) {
            return;
        }
        try {
            // A status other than "0" leaves the screen without rating or services. A missing key
            // throws and lands in the catch.
            if (!("0".equals(json.getString("status")))) {
                return;
            }
            activity.avgRating = json.getString("avg");
            activity.commentCount = json.getString("commentCount");

            JSONArray array = new JSONArray(json.getString("rs"));
            activity.beans = JsonBeanParser.parseList(array, OwnerLifeBean.class);

            activity.showServices(activity.beans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = ProgressDialog
                .show(activity, null,
                        "数据加载中...", true, true);
    }
}
