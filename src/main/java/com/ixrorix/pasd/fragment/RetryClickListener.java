/*
 * Retries a failed list load; refresh runs first so the progress dialog exists before
 * setViewState(0) shows it.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

	final BaseListFragment fragment;

	RetryClickListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.refresh(); // 刷新列表
		fragment.setViewState(0);
	}
}
