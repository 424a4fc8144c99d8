/*
 * Stores the picked day in the owner's fields, with the month still counted from 0 as Calendar
 * does. It then calls updateDate, which formats the day, fills timestamp and may replace a day
 * before tomorrow with tomorrow.
 */
package com.ixrorix.pasd.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final DateClickListener dateClickListener;

	DateSetListener(DateClickListener dateClickListener) {
		this.dateClickListener = dateClickListener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		dateClickListener.owner.year = year;
		dateClickListener.owner.month = monthOfYear;
		dateClickListener.owner.day = dayOfMonth;
		dateClickListener.owner.updateDate();
	}
}
