/*
 * Holds one raw-resource ID, beep, first in the 0x7f06 range.
 */
package com.ixrorix.pasd;

public final class R$raw {
	public static final int beep = 0x7f060000;
}
