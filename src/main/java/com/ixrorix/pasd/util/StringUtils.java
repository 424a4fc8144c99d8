/*
 * Whitespace-only text, such as a single space, is not treated as empty.
 */
package com.ixrorix.pasd.util;

public final class StringUtils {

	/**
	 * null、空串与"null"都算空
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0 || "null".equals(s);
	}
}
