/*
 * Copies the address edit's text into the activity's address field after every change and then
 * re-runs validateForm, so the form's state always follows the latest input.
 */
package com.ixrorix.pasd;

import android.text.Editable;
import android.text.TextWatcher;

final class AddressTextWatcher implements TextWatcher {
    final DrivingInfoActivity activity;

    AddressTextWatcher(DrivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.address = activity.addressEdit.getText().toString();
        activity.validateForm();

    }
}
