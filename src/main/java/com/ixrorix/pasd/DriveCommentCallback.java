/*
 * Handles the xUtils response to a comment post made by DriveCommentRequest and reports through
 * the DriveDetailActivity that the request holds. onStart shows a cancelable progress dialog and
 * stores it on the activity, and onSuccess dismisses it. onSuccess then parses the body as JSON
 * and treats status "0" as success, showing a toast. Any other status shows the server's desc, and
 * a parse failure shows a generic error.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixrorix.pasd.bean.DriveOrderBean;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

final class DriveCommentCallback extends RequestCallBack<String> {
    final DriveCommentRequest request;
    private final boolean isComment = true;

    DriveCommentCallback(DriveCommentRequest request) {

        this.request = request;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        request.activity.progressDialog = ProgressDialog.show(request.activity, null, "加载中...", true, true);
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        // Relies on onStart having already stored the dialog on the activity.
        request.activity.progressDialog.dismiss();
        if (responseInfo != null) {
            try {
                JSONObject json = new JSONObject(responseInfo.result);
                // Status is compared as a string; a missing status key throws JSONException and
                // lands in the catch below.
                if ("0".equals(json.getString("status"))) {
                    if (isComment) {
                        Toast.makeText(request.activity, "评论完成", Toast.LENGTH_SHORT).show();
                    } else {
                        List<DriveOrderBean> list = JsonBeanParser.parseList(json.getJSONObject("rs").getJSONArray("orderStatusList"), DriveOrderBean.class);

                        request.activity.orderChangeList.addAll(list);
                        request.activity.addTimelineItems();
                    }
                } else {
                    request.activity.showError(json.getString("desc") + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                request.activity.showError("出现错误");
            }
        }
    }
}
