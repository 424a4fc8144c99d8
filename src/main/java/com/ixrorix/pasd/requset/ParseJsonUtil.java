/*
 * Generic parser contract with one overload that turns a JSON array into a list and one that turns
 * a single object into a value.
 */
package com.ixrorix.pasd.requset;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json数据解析
 */
public interface ParseJsonUtil<T> {

	List<T> parse(JSONArray array);

	T parse(JSONObject object);
}
