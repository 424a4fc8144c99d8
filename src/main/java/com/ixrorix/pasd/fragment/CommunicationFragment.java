/*
 * Container screen. onCreate adds a MessageListFragment into the layout's communication_list slot
 * through the child fragment manager. onCreateView wires the help-phone and leave-message buttons
 * to listeners that receive this fragment. The list is kept in a field so onActivityResult can
 * reload it.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.R;

/**
 * The "setting" tab: the user's interactions with customer service, the help phones and a button
 * to leave a message.
 */
public class CommunicationFragment extends Fragment {
	private MessageListFragment listFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added once; the child keeps its place across tab switches.
		listFragment = new MessageListFragment();
		getChildFragmentManager().beginTransaction().add(R.id.communication_list, listFragment).commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.communication_layout_1, container, false);
		view.findViewById(R.id.btn_help_phone).setOnClickListener(new HelpPhoneClickListener(this));
		view.findViewById(R.id.btn_leave_msg).setOnClickListener(new LeaveMsgClickListener(this));
		return view;
	}

	/** A message left with LeaveMsgActivity (request 0) shows up in the list at once. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			listFragment.reload();
		}
	}
}
