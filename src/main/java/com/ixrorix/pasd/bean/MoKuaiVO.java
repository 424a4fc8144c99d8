/*
 * Holds only a module code, which the static lookup below checks.
 */
package com.ixrorix.pasd.bean;

import java.util.List;

/**
 * 对本应用开放的模块
 */
public class MoKuaiVO extends BaseBean {
	private static final long serialVersionUID = 1L;
	/** 模块代码, 如 WZCX */
	private String code;

	/**
	 * 模块代码在开放列表中时可用
	 */
	public static boolean isCanUseMoKuai(String code, List<MoKuaiVO> list) {
		// A linear scan by equals; an empty list gives false, and a null code or list throws
		// NullPointerException.
		for (MoKuaiVO vo : list) {
			if (code.equals(vo.code)) {
				return true;
			}
		}
		return false;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
