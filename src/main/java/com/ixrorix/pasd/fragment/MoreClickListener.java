/*
 * Opens MoreActivity from the home screen's More button only when moKuaiList grants the JKYY
 * module; otherwise it shows the can_not_use toast.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixrorix.pasd.MoreActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.MoKuaiVO;

final class MoreClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	MoreClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The list is read at tap time, so the latest ModuleListHandler reply applies.
		if (MoKuaiVO.isCanUseMoKuai("JKYY", fragment.moKuaiList)) {
			fragment.startActivity(new Intent(fragment.getActivity(), MoreActivity.class));
		} else {
			Toast.makeText(fragment.getActivity(), fragment.getString(R.string.can_not_use), 3000).show();
		}
	}
}
