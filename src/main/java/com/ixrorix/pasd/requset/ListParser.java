/*
 * Converts the JSONArray found under the rs key into a typed list for ListRequester.
 */
package com.ixrorix.pasd.requset;

import java.util.List;

import org.json.JSONArray;

/**
 * 数组数据
 */
public interface ListParser<T> {
	public List<T> parseArray(JSONArray json);
}
