/*
 * ResponseBase carrying a list payload together with the parsers that can build it.
 */
package com.ixrorix.pasd.requset;

import java.util.List;

import org.json.JSONArray;

/**
 * 封装返回List数据
 */
public class ResponseList<T> extends ResponseBase {

	private List<T> data;

	private ParseJsonUtil<T> mParseJsonUtil;

	private ListParser<T> mListParser;

	/**
	 * 解析json数据
	 */
	public List<T> parse(JSONArray array) {
		// ListParser takes precedence when both are set, and with neither the method returns null;
		// parse only converts the array and does not store it into data.
		if (mListParser != null) {
			return mListParser.parseArray(array);
		} else if (mParseJsonUtil != null) {
			return mParseJsonUtil.parse(array);
		}
		return null;
	}

	public ListParser<T> getmListParser() {
		return mListParser;
	}

	public void setmListParser(ListParser<T> mListParser) {
		this.mListParser = mListParser;
	}

	public ParseJsonUtil<T> getmParseJsonUtil() {
		return mParseJsonUtil;
	}

	public void setmParseJsonUtil(ParseJsonUtil<T> mParseJsonUtil) {
		this.mParseJsonUtil = mParseJsonUtil;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

}
