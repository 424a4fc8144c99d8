/*
 * Reuses PendingOrderAdapter's rows and changes only the status label, which statusText returns as
 * 已办结.
 */
package com.ixrorix.pasd;

import android.content.Context;

/**
 * Rows of the finished handling orders.
 */
final class DoneOrderAdapter extends PendingOrderAdapter {
	DoneOrderAdapter(Context context, MyWzcxOrderActivity activity) {
		super(context, activity);
	}

	@Override
	String statusText() {
		return "已办结";
	}
}
