/*
 * Extends SimpleFetchListener with Object results; the fragment argument is not kept and
 * onComplete does nothing.
 */
package com.ixrorix.pasd.fragment;

import com.umeng.comm.core.listeners.Listeners;

/** Fetch listener of UMengCommunityFragment.loadCommunityData, which nothing calls. */
final class TopicFeedListener extends Listeners.SimpleFetchListener<Object> {
	TopicFeedListener(UMengCommunityFragment fragment) {
	}

	@Override
	public void onComplete(Object response) {
	}
}
