/*
 * Confirms a booking: it closes the HostFragment dialog and starts SubmitOrderTask on the dialog's
 * owner with that owner's user, name, phone, timestamp and agent.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;

final class SubmitOrderClickListener implements View.OnClickListener {

	final HostFragment dialogFragment;

	SubmitOrderClickListener(HostFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	public void onClick(View v) {
		// The dialog is removed before the request starts.
		dialogFragment
				.getActivity()
				.getSupportFragmentManager()
				.beginTransaction()
				.remove(dialogFragment).commit();

		// The task is kept on the owner. The three rows are the endpoint, the parameter names, and
		// the values in the same order; "appointment" is epoch seconds and "type" is fixed at "0".
		dialogFragment.owner.task = new SubmitOrderTask(dialogFragment.owner);
		// The outer array is the varargs list, so SubmitOrderTask receives this single String[][]
		// as params[0].
		String [][][] params = { 
				{
					{ "http://server.example:8080/safetyServer/examines_insertExamines" }, 
					{ "uid", "name", "mobile","appointment" ,"type" , "id"}, 
					{	dialogFragment.owner.user.getUSERID(), 
						dialogFragment.owner.name,
						dialogFragment.owner.phone, 
						dialogFragment.owner.timestamp, 
						"0", 
						dialogFragment.owner.agent.getId() },
				} };
		// An AsyncTask runs only once, which is why a fresh task is built above on every click.
		dialogFragment.owner.task.execute(params);
	}
}
