/*
 * Callback through which the list hands a tapped registration entry to its host activity.
 */
package com.ixrorix.pasd.fragment;

import com.ixrorix.pasd.bean.RegistBean;

/**
 * <p>
 * 挂号页面回调接口
 * 
 */
public interface OnRegistSelectedListener {

	void onRegistSelected(RegistBean item);

}
