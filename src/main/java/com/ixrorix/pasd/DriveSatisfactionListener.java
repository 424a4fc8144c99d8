/*
 * Writes DriveDetailActivity's satisfaction code whenever the checked button in the group changes,
 * for the comment submit to read.
 */
package com.ixrorix.pasd;

import android.widget.RadioGroup;

/**
 * Maps the checked radio button to a satisfaction code: good 1, medium 2, bad 3. Any other id keeps
 * satisfaction.
 */
final class DriveSatisfactionListener implements RadioGroup.OnCheckedChangeListener {
    final DriveDetailActivity activity;

    DriveSatisfactionListener(DriveDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // The default branch comes first but is taken only for unmatched ids, such as -1 when the
        // group is cleared.
        switch(checkedId) {
        default:
            break;
        	case R.id.radio_good:
            activity.satisfaction = 1;
            break;
        	case R.id.radio_medium:
            activity.satisfaction = 2;
            break;
        	case R.id.radio_bad:
            activity.satisfaction = 3;
        }
    }
}
