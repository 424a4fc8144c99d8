// Stands in for xUtils' ResponseInfo under its obfuscated name; a is the body.
package com.lidroid.xutils.http;

public class f<T> extends ResponseInfo<T> {
    public final T a;

    public f(T result) {
        super(result);
        a = result;
    }
}
