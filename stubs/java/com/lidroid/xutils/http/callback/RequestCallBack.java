// Stands in for xUtils' RequestCallBack: onStart() before sending, then onSuccess or onFailure on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    public void onStart() {
    }

    public abstract void onSuccess(ResponseInfo<T> response);

    /**
     * Gets no exception or message, unlike xUtils's onFailure(HttpException, String).
     */
    public abstract void onFailure();
}
