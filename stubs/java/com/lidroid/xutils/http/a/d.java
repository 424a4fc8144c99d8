// Stands in for xUtils' RequestCallBack under its obfuscated name: success comes as a(f).
package com.lidroid.xutils.http.a;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.f;

public abstract class d<T> extends RequestCallBack<T> {
    public abstract void a(f<T> response);

    @Override
    public void onSuccess(ResponseInfo<T> response) {
        a((f<T>) response);
    }
}
