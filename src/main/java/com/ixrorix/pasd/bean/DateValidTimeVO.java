/*
 * Minimal holder that pairs a first-registration date with a row id. Both are kept as unparsed
 * strings, and the class adds no behaviour beyond field access.
 */
package com.ixrorix.pasd.bean;

/**
 * 初次登记日期，有效时间 & 主键id
 * 
 */
public class DateValidTimeVO extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * 初次登记日期
	 */
	private String IN_DATE;

	/** 主键id */
	private String id;

	public String getIN_DATE() {
		return IN_DATE;
	}

	public String getId() {
		return id;
	}

	public void setIN_DATE(String iN_DATE) {
		IN_DATE = iN_DATE;
	}

	public void setId(String id) {
		this.id = id;
	}

}
