/*
 * Handles the enter button of the lead screen. A user with no saved HPHM is sent to LoginActivity.
 * Otherwise GetPeccancyService is started, and HomeTabActivity is opened unless fromSetting is
 * true. The lead activity finishes in every case, using a slide-from-right transition.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.service.GetPeccancyService;

final class LeadEnterClickListener implements View.OnClickListener {

	final LeadActivity activity;

	LeadEnterClickListener(LeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (UserBean.getUserInfoToPreference(activity.context).getHPHM() == null) {
			activity.startActivity(new Intent(activity.context, LoginActivity.class));
			activity.overridePendingTransition(R.anim.lab_change_fromright_in, R.anim.lab_change_fromright_out);
		} else {
			activity.startService(new Intent(activity.context, GetPeccancyService.class));
			activity.overridePendingTransition(R.anim.lab_change_fromright_in, R.anim.lab_change_fromright_out);
			// When fromSetting is true, no new screen is opened; finishing the lead activity is
			// all that happens.
			if (!activity.fromSetting)
				activity.startActivity(new Intent(activity.context, HomeTabActivity.class));
		}
		activity.finish();
	}

}
