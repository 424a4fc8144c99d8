/*
 * ResponseBase carrying a single typed payload, its entity class and two possible parsers.
 * entityClass is read when the object is built, from the first type argument of the runtime
 * class's direct generic superclass. It therefore resolves when a subclass fixes T, as in class X
 * extends ResponseObject<Foo>, and setEntityClass can replace it afterwards.
 */
package com.ixrorix.pasd.requset;

import java.lang.reflect.ParameterizedType;

import org.json.JSONObject;

/**
 * 封装返回对象
 */
public class ResponseObject<T> extends ResponseBase {

	/**
	 * 反射获取类型
	 */
	private Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass()
			.getGenericSuperclass()).getActualTypeArguments()[0];

	private ParseJsonUtil<T> mParseJsonUtil;

	private ObjectParser<T> mParser;

	public ObjectParser<T> getmParser() {
		return mParser;
	}

	public void setmParser(ObjectParser<T> mParser) {
		this.mParser = mParser;
	}

	private T data;

	/**
	 * 解析json数据
	 */
	public T parse(JSONObject object) {
		// ObjectParser takes precedence, and its create() result is returned without reading
		// object. Otherwise ParseJsonUtil parses object, and with neither parser set the method
		// returns null.
		if (mParser != null) {
			return mParser.create();
		} else if (mParseJsonUtil != null) {
			return mParseJsonUtil.parse(object);
		}
		return null;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	/**
	 * 获得实体类
	 */
	public Class<T> getEntityClass() {
		return entityClass;
	}

	/**
	 * 设置实体类型
	 */
	public void setEntityClass(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	public ParseJsonUtil<T> getmParseJsonUtil() {
		return mParseJsonUtil;
	}

	public void setmParseJsonUtil(ParseJsonUtil<T> mParseJsonUtil) {
		this.mParseJsonUtil = mParseJsonUtil;
	}

}
