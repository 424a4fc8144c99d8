/*
 * A named customer service phone number; both values are kept as strings with plain getters and
 * setters, and the bean adds no logic of its own.
 */
package com.ixrorix.pasd.bean;

/**
 * 客服电话
 */
public class CustomerPhone extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String customerName;
	private String customerPhone;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
}
