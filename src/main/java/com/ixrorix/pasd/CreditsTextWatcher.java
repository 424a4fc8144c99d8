/*
 * Passes the number typed in the credits field to the exchange activity after every edit.
 */
package com.ixrorix.pasd;

import android.text.Editable;
import android.text.TextWatcher;

final class CreditsTextWatcher implements TextWatcher{
    final CreditsExchangeActivity activity;

    CreditsTextWatcher(CreditsExchangeActivity  activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
	public final void afterTextChanged(Editable editable)
    {
        int i = 0;
        if(editable == null) {
        	
        	activity.setCount(i);
        
        } else {
        	try {
        		// Empty, non-numeric or out-of-range text throws here and leaves i at 0. For
        		// example, "12" gives 12 and "abc" gives 0.
        		i = Integer.parseInt(editable.toString());
        	}
        	catch(NumberFormatException e){
        		
        	}
        	activity.setCount(i);
        }
    }

    @Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
