// Stands in for xUtils' RequestCallBack: b() before sending, then onSuccess or c() (failure) on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    public void b() {
    }

    public abstract void onSuccess(ResponseInfo<T> response);

    public abstract void c();
}
