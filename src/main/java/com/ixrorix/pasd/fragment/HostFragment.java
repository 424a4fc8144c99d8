/*
 * Confirmation dialog for an agent booking, filled entirely from its arguments: view_id picks the
 * layout, and address, time, phone and user fill four text views. The owning AgentOrderFragment is
 * set as the target fragment in the owner constructor and read back in onCreate. This is needed
 * because a re-created dialog is built through the empty public constructor and would otherwise
 * lose its owner. The cancel and ok views each get a listener object built with this dialog.
 */
package com.ixrorix.pasd.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorix.pasd.R;

public final class HostFragment extends DialogFragment {

	AgentOrderFragment owner;

	public HostFragment() {}

	HostFragment(AgentOrderFragment owner) {
		super();
		this.owner = owner;
		// the framework keeps the target when it rebuilds this dialog
		setTargetFragment(owner, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		owner = (AgentOrderFragment) getTargetFragment();
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int viewId = getArguments().getInt("view_id");
		String address = getArguments().getString("address");
		String time = getArguments().getString("time");
		String phone = getArguments().getString("phone");
		String user = getArguments().getString("user");
		View view = inflater.inflate(viewId, null);
		((TextView) view.findViewById(R.id.address)).setText(address);
		((TextView) view.findViewById(R.id.date)).setText(time);
		((TextView) view.findViewById(R.id.phone)).setText(phone);
		((TextView) view.findViewById(R.id.host_user)).setText(user);

		view.findViewById(R.id.cancel).setOnClickListener(new SubmitOrderClickListener(HostFragment.this));
		view.findViewById(R.id.ok).setOnClickListener(new RemoveFragmentClickListener(HostFragment.this));
		return view;

	}
}
