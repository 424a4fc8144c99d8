/*
 * Base of the request executors: it holds the JSON key names status, desc and rs that subclasses
 * read, and a static helper that posts form parameters and parses the reply into a JSONObject.
 * Subclasses implement execute, which RequestTask calls on its background thread, and turn that
 * JSONObject into a ResponseBase or null.
 */
package com.ixrorix.pasd.requset;

import com.ixrorix.pasd.bean.BaseBean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求执行顶级类
 * 
 * @param <Result> 返回数据
 */
public abstract class RequestExecutor<Result> {

	protected String statusKey = "status";

	protected String descKey = "desc";

	protected String resultKey = "rs";

	protected abstract ResponseBase execute(String url,
			HashMap<String, String> params);

	/**
	 * 请求底层，POST请求并解析返回的json
	 */
	public static JSONObject requestJson(String url,
			HashMap<String, String> params) {
		// A null or empty url returns null before any HTTP client is created.
		if (url == null || url.isEmpty()) {
			return null;
		}

		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);

		// With null or empty params the POST is sent with no body; otherwise each entry becomes a
		// UTF-8 URL-encoded form field.
		if (params != null && !params.isEmpty()) {
			// 设置请求参数
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				parameters.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
			}
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
		}

		// 请求超时
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
				BaseBean.REQ_OUT_TIME);
		// 请求数据等超时
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				BaseBean.REQ_OUT_TIME);

		HttpResponse response = null;
		JSONObject result = null;
		try {
			response = client.execute(httpPost);
			// A status other than 200, an IO failure, and a body that is not a JSON object all
			// return null, so callers cannot tell these cases apart.
			if (response.getStatusLine().getStatusCode() == 200) {
				// 获取
				String entity = EntityUtils.toString(response.getEntity());
				result = new JSONObject(entity);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
