/*
 * Sends an asynchronous POST of the given params to url as soon as it is constructed.
 * DriveCommentCallback reports the result back to the activity kept in this object.
 */
package com.ixrorix.pasd;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

final class DriveCommentRequest {
    final DriveDetailActivity activity;

    public DriveCommentRequest(DriveDetailActivity activity, String url, RequestParams requestParams) {
        this.activity = activity;
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new DriveCommentCallback(this));
    }
}
