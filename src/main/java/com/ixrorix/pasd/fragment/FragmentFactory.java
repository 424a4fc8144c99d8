/*
 * Returns null for every id, so a caller never gets a page from it.
 */
package com.ixrorix.pasd.fragment;

import android.support.v4.app.Fragment;

/** Community pages other than the main one (UMengCommunityFragment.createFragment); there are none. */
final class FragmentFactory {
	static Fragment createFragment(int fragmentID) {
		return null;
	}
}
