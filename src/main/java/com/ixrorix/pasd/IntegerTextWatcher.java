package com.ixrorix.pasd;

import android.text.Editable;
import android.text.TextWatcher;

final class IntegerTextWatcher implements TextWatcher{
	final HealthExchangeActivity activity;

	IntegerTextWatcher(HealthExchangeActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable paramEditable) {
		if (paramEditable == null) {
			activity.updateCount(0);
		} else {
			int i;
			try {
				i = Integer.parseInt(paramEditable.toString());
			} catch (NumberFormatException localNumberFormatException) {
				i = 0;
			}
			activity.updateCount(i);
		}
	}

	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) { 
		
	} 
}
