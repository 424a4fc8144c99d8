/*
 * Interface that the activity hosting AgentOrderFragment must implement, or attaching throws.
 */
package com.ixrorix.pasd.fragment;

import com.ixrorix.pasd.bean.AgentOrderBean;

public interface OrderCallback {

	void onOrderSelected(AgentOrderBean itemAt);

}
