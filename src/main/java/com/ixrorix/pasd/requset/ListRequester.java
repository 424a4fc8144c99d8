/*
 * Posts a request through requestJson and wraps the reply in a ResponseList holding the status
 * code, the description and, when a parser is set, the parsed rs array. execute only delegates to
 * requestList. setListParser must be called before the task runs, or data stays null.
 */
package com.ixrorix.pasd.requset;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回集合执行类
 */
public final class ListRequester<Result> extends RequestExecutor<Result> {

	private ListParser<Result> listParser;

	@SuppressWarnings({ "unused", "unchecked" })
	private ResponseList<Result> requestList(String url,
			HashMap<String, String> params) {
		ResponseList<Result> response = new ResponseList<Result>();
		// 设置解析器
		response.setmListParser(listParser);

		JSONObject result = requestJson(url, params);
		if (result != null) {
			try {
				response.setCode(result.getString(statusKey));
				response.setMessage(result.getString(descKey));
				// Status "10" returns the code and message with data left null.
				if ("10".equals(result.getString(statusKey))) {
					// 状态码为10时不解析数据
					return response;
				}
				// result.get throws JSONException when rs is absent, so a reply without rs returns
				// null rather than a response without data.
				if (listParser != null && result.get(resultKey) != null) {
					response.setData(listParser.parseArray(result
							.getJSONArray(resultKey)));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A missing status or desc key, or an rs value that is not an array, makes the
				// call return null, which RequestTask reports through onNoResponse.
				return null;
			}
			return response;
		}
		return null;
	}

	public final void setListParser(ListParser<Result> listParser) {
		this.listParser = listParser;
	}

	@Override
	public final ResponseBase execute(String url,
			HashMap<String, String> params) {
		// 集合
		return requestList(url, params);
	}

}
