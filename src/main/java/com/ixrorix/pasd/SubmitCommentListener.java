/*
 * Builds a POST body from the detail activity's order number, user id, comment text, score and
 * satisfaction, and attaches the chosen image when there is one. The body is handed to
 * DriveCommentRequest, whose constructor sends it at once.
 */
package com.ixrorix.pasd;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;

final class SubmitCommentListener implements View.OnClickListener {
    final DriveDetailActivity activity;

    SubmitCommentListener(DriveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", activity.order.getOrderNo());
        requestParams.addBodyParameter("uid", activity.user.getUSERID());
        requestParams.addBodyParameter("pDescription", activity.commentText);
        requestParams.addBodyParameter("pPingfen", String.valueOf(activity.score));
        requestParams.addBodyParameter("satisfaction", String.valueOf(activity.satisfaction));
        // The image goes in the avatar field only when imagePath is non-null and non-empty;
        // otherwise the request carries text fields only.
        if (!"".equals(activity.imagePath) && activity.imagePath != null) {
            File file = new File(activity.imagePath);
            requestParams.addBodyParameter("avatar", file);
        }
        new DriveCommentRequest(activity, "http://api.example:8080/safetyServer/driving_updateDrivingByorderId", requestParams);
    }
}
