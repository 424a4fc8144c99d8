/*
 * Holds a page's fragment class and argument bundle until TabPagerAdapter creates the fragment.
 */
package com.ixrorix.pasd.fragment;

import android.os.Bundle;

final class TabEntry {
	Bundle args;
	Class<?> type;

	public TabEntry(Class<?> type, Bundle args) {
		this.type = type;
		this.args = args;
	}
}
