/*
 * Root of the bean classes. It makes them Serializable and holds the shared server base URLs, the
 * request timeout and postRequest, the one helper they use to send form-encoded POSTs and read
 * JSON replies.
 */
package com.ixrorix.pasd.bean;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean implements Serializable {

	/**
	 * 用于基类的序列化
	 */
	private static final long serialVersionUID = 1L;
	
    public static final String BASE_URL = "http://server.example:8080/";
    public static final String TEMP_LOGIN_URL = "http://server.example:8080/";
	/**
	 * 120000 milliseconds, applied to both the connect timeout and the read timeout.
	 */
	public static final Integer REQ_OUT_TIME = 1000 * 120;

	/**
	 * Values pair with names by index, so reqArr[2] needs at least as many entries as reqArr[1] or
	 * the loop throws. Returns null when the array is not three rows long, when the HTTP status is
	 * not 200, or on an encoding, protocol, I/O or JSON error.
	 */
	public static JSONObject postRequest(String[][] reqArr) {
		try {
			if (reqArr != null && reqArr.length == 3) {//第一个参数为访问的url,第二个参数为url后面跟随参数的名字集合,第三个参数为url后面跟随参数的值的集合
				// Each call builds a new client and blocks the calling thread until the reply
				// arrives or the timeout passes, so it has to run off the Android main thread.
				HttpClient client = new DefaultHttpClient();
				HttpPost post = new HttpPost(reqArr[0][0]);
				List<NameValuePair> postParams = new ArrayList<NameValuePair>();
				for (int i = 0; i < reqArr[1].length; i++) {
					postParams.add(new BasicNameValuePair(reqArr[1][i], reqArr[2][i]));
				}
				post.setEntity(new UrlEncodedFormEntity(postParams, "UTF-8"));
				client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, REQ_OUT_TIME);
				client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, REQ_OUT_TIME);
				HttpResponse response = client.execute(post);
				if (response.getStatusLine().getStatusCode() == 200) {
					String strResult = EntityUtils.toString(response.getEntity());
					return new JSONObject(strResult);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
