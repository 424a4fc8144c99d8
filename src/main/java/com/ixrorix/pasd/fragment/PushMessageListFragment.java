/*
 * Lists the messages that MessageListAdapter loads and swaps in an empty-state text when there are
 * none. The list's pull gestures are switched off, so this fragment's listener methods are never
 * needed.
 */
package com.ixrorix.pasd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.widget.XListView;
import com.ixrorix.pasd.widget.XListViewListener;

/**
 * Shows locally stored messages with pull-to-refresh and load-more turned off, so the XListView
 * callbacks do nothing.
 */
public class PushMessageListFragment extends Fragment implements XListViewListener {
	private XListView listView;
	private MessageListAdapter adapter;
	private View rootView;
	private TextView emptyView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated with no parent, so the root's layout_ attributes from XML are not
		// applied.
		rootView = inflater.inflate(R.layout.message_listview, null);
		listView = (XListView) rootView.findViewById(R.id.message_list);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		adapter = new MessageListAdapter(this);
		listView.setAdapter(adapter);
		// Messages load once in the adapter constructor, so the empty view is chosen only when the
		// view is created.
		if (adapter.messages.size() == 0){
			listView.setVisibility(View.GONE);
			// emptyView is looked up only on this branch, so it stays null when messages exist.
			emptyView = (TextView) rootView.findViewById(R.id.message_empty); 
			emptyView.setVisibility(View.VISIBLE);
		}
		return rootView;
	}

	@Override
	public void onRefresh() {
			
	}

	@Override
	public void onLoadMore() {
		
	}


}
