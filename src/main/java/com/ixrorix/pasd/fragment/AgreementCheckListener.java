/*
 * Re-runs the owner's submit check on every toggle; updateSubmitState reads the checkbox itself
 * rather than the isChecked argument.
 */
package com.ixrorix.pasd.fragment;

import android.widget.CompoundButton;

final class AgreementCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final AgentOrderFragment owner;

	AgreementCheckListener(AgentOrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(
			CompoundButton buttonView, boolean isChecked) {
		owner.updateSubmitState();
	}

}
