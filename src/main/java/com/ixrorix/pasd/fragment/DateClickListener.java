/*
 * Opens a date picker preset to the owner's year, month and day. The chosen day goes to a
 * DateSetListener, which reaches the owner through this listener's owner field.
 */
package com.ixrorix.pasd.fragment;

import android.app.DatePickerDialog;
import android.view.View;

final class DateClickListener implements View.OnClickListener {

	final AgentOrderFragment owner;

	DateClickListener(AgentOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		DatePickerDialog datePicker = 
				new DatePickerDialog(owner.getActivity(), 
						new DateSetListener(this),
						owner.year, owner.month, owner.day);
		datePicker.show();
	}

}
