// Stands in for xUtils' ResponseInfo: the body of a finished request.
package com.lidroid.xutils.http;

/**
 * Carries only the body, without xUtils's status code and headers.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
