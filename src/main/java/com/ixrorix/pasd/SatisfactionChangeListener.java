/*
 * Turns the checked satisfaction radio button into the fragment's satisfaction code: good is 1,
 * medium 2 and bad 3.
 */
package com.ixrorix.pasd;

import android.widget.RadioGroup;

final class SatisfactionChangeListener implements RadioGroup.OnCheckedChangeListener{
    final CommentFragment fragment;

    SatisfactionChangeListener(CommentFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
        // Any other id leaves the current value unchanged. The position of the default label makes
        // no difference.
        default:
            break;
        	case R.id.radio_good:
            fragment.satisfaction = 1;
            break;
        	case R.id.radio_medium:
            fragment.satisfaction = 2;
            break;
        	case R.id.radio_bad:
            fragment.satisfaction = 3;
        }
    }
}
