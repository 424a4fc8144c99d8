/*
 * Extends SimpleFetchListener with Object results; the constructor drops the fragment argument and
 * onComplete ignores the response.
 */
package com.ixrorix.pasd.fragment;

import com.umeng.comm.core.listeners.Listeners;

/** Fetch listener of UMengCommunityFragment.loadCommunityData, which nothing calls. */
final class RecommendedTopicsListener extends Listeners.SimpleFetchListener<Object> {
	RecommendedTopicsListener(UMengCommunityFragment fragment) {
	}

	@Override
	public void onComplete(Object response) {
	}
}
