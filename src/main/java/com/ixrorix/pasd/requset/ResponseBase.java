/*
 * Holds a response code and message; success means the code equals "0", and a null code counts as
 * failure because equals is called on the literal.
 */
package com.ixrorix.pasd.requset;

/**
 * 返回数据基类：status与desc
 */
public class ResponseBase {

	private String code;

	private String message;

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * status为"0"时成功
	 */
	public boolean isSucceed() {
		return "0".equals(code);
	}
}
