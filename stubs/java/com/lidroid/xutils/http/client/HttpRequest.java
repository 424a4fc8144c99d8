// Stands in for xUtils' HttpRequest, for its method enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        /**
         * Only POST exists, unlike xUtils's full set of HTTP methods.
         */
        POST
    }
}
