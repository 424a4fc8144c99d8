/*
 * Supplies a new typed object; ResponseObject.parse returns it without reading the JSON.
 */
package com.ixrorix.pasd.requset;

/**
 * java对象数据
 */
public interface ObjectParser<T> {
	public T create();
}
