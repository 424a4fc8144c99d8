/*
 * Removes the HostFragment it was given from its activity's support fragment manager when clicked.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;

/**
 * Closes the booking confirmation dialog without sending anything.
 */
final class RemoveFragmentClickListener implements View.OnClickListener {
	final HostFragment dialogFragment;

	RemoveFragmentClickListener(HostFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	public void onClick(View v) {
		// commit only schedules the removal; it runs on the main thread after this click returns.
		dialogFragment.getActivity().getSupportFragmentManager().beginTransaction().remove(dialogFragment).commit();
	}
}
