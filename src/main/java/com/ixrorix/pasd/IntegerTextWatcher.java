/*
 * Turns the exchange count field into an int after each edit and passes it to
 * HealthExchangeActivity.updateCount.
 */
package com.ixrorix.pasd;

import android.text.Editable;
import android.text.TextWatcher;

final class IntegerTextWatcher implements TextWatcher{
	final HealthExchangeActivity activity;

	IntegerTextWatcher(HealthExchangeActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		if (editable == null) {
			activity.updateCount(0);
		} else {
			int i;
			// Any text Integer.parseInt rejects counts as 0: "12" gives 12, while "abc", an
			// emptied field or "99999999999", which overflows int, all give 0.
			try {
				i = Integer.parseInt(editable.toString());
			} catch (NumberFormatException e) {
				i = 0;
			}
			activity.updateCount(i);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { 
		
	} 
}
