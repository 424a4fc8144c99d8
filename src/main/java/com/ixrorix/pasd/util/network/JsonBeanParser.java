/*
 * parse creates the bean through its no-argument constructor and lets fillBean match each JSON key
 * to a public one-argument setter, converting the value by the setter's parameter type. parseList
 * and parseArray apply parse to each object element.
 */
package com.ixrorix.pasd.util.network;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按JSON键名调用bean的setter填充bean，如键"name"调用setName
 */
public final class JsonBeanParser {

	public static <T> T parse(JSONObject json, Class<T> cls) {
		try {
			T bean = cls.newInstance();
			fillBean(json, cls, bean);
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 数组中每个对象解析为一个cls实例
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> parseList(JSONArray array, Class<?> cls) {
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			// Non-object elements are skipped, but a failed parse still adds null.
			if (json != null) {
				list.add((T) parse(json, cls));
			}
		}
		return list;
	}

	public static <T> List<T> parseArray(JSONArray array, Class<T> cls) {
		return parseList(array, cls);
	}

	/**
	 * 用json的值覆盖bean中对应的属性，json中没有的属性保持不变
	 */
	public static void fillBean(JSONObject json, Class<?> cls, Object bean) {
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (key.length() == 0) {
				continue;
			}
			// Key "hphm" becomes setHphm; names are compared case-sensitively, so a setter called
			// setHPHM is not matched.
			String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
			Object value = json.opt(key);
			for (Method m : cls.getMethods()) {
				if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
					try {
						m.invoke(bean, convert(value, m.getParameterTypes()[0]));
					} catch (Exception e) {
						// 类型不符的值不填
					}
					break;
				}
			}
		}
	}

	private static Object convert(Object value, Class<?> type) {
		if (value == JSONObject.NULL) {
			return null;
		} else if (type == String.class) {
			return String.valueOf(value);
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(String.valueOf(value));
		}
		// Numbers pass through as they are: an Integer suits an int setter by unboxing, but a Long
		// for an int setter makes invoke fail and the key is skipped.
		return value;
	}
}
