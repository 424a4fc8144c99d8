/*
 * Extends SimpleFetchListener with Object results; it stores nothing and ignores each response.
 */
package com.ixrorix.pasd.fragment;

import com.umeng.comm.core.listeners.Listeners;

/** Fetch listener of UMengCommunityFragment.loadCommunityData, which nothing calls. */
final class TopicsListener extends Listeners.SimpleFetchListener<Object> {
	TopicsListener(UMengCommunityFragment fragment) {
	}

	@Override
	public void onComplete(Object response) {
	}
}
