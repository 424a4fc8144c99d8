/*
 * Copies the name field into the owner's name after every edit and re-runs the submit check. Only
 * afterTextChanged acts, and it reads the EditText rather than the Editable it is given.
 */
package com.ixrorix.pasd.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class NameTextWatcher implements TextWatcher {

	final AgentOrderFragment owner;

	NameTextWatcher(AgentOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.name = owner.nameEdit.getText().toString();
		owner.updateSubmitState();
	}

}
