/*
 * Whole-string regex match: 11 digits, the second being 3 to 9; a null argument throws.
 */
package com.ixrorix.pasd.util;

public final class PhoneUtil {

	/**
	 * 11位手机号，1开头
	 */
	public static boolean isPhoneNumber(String phone) {
		return phone.matches("1[3-9]\\d{9}");
	}
}
