/*
 * Maps eleven menu names to int IDs that share the upper half 0x7f0f and run from 0x0000 to 0x000a
 * in name order.
 */
package com.ixrorix.pasd;

public final class R$menu {
	public static final int address_add = 0x7f0f0000;
	public static final int address_list = 0x7f0f0001;
	public static final int comment = 0x7f0f0002;
	/**
	 * The layout class's lead is 0x7f030068, a different ID.
	 */
	public static final int lead = 0x7f0f0003;
	public static final int login = 0x7f0f0004;
	public static final int regester_detail = 0x7f0f0005;
	public static final int regist_menu = 0x7f0f0006;
	public static final int register = 0x7f0f0007;
	public static final int unping_register_layout_menu = 0x7f0f0008;
	public static final int wz_gl_layout_menu = 0x7f0f0009;
	public static final int wz_list_layout_menu = 0x7f0f000a;
}
