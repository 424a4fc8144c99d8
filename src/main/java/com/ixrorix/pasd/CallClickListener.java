/*
 * Opens the phone dialer with the number of the fragment's bean when clicked; ACTION_DIAL only
 * fills the number in, so no call is placed without the user.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the registration's phone number.
 */
final class CallClickListener implements View.OnClickListener {
	final ShopDetailFragment fragment;

	CallClickListener(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.bean.getTel())));
	}
}
