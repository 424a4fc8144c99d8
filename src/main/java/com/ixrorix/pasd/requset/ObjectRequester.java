/*
 * Posts a request through requestJson and returns only the status code and description in a plain
 * ResponseBase; no payload is parsed.
 */
package com.ixrorix.pasd.requset;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回对象执行类
 */
public final class ObjectRequester<Result> extends RequestExecutor<Result> {

    @Override
    public final ResponseBase execute(String url, HashMap<String, String> params) {
        // 对象

        ResponseBase response = new ResponseBase();
        JSONObject result = requestJson(url, params);
        if (result != null) {
            try {
                response.setCode(result.getString(statusKey));
                response.setMessage(result.getString(descKey));
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing status or desc key yields null, the same result as no reply at all.
                return null;
            }
            return response;
        }
        return null;
    }

}
