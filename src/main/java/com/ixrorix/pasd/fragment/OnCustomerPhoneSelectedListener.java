/*
 * Implemented by the activity that hosts CustomerServiceFragment, to receive the tapped customer
 * phone.
 */
package com.ixrorix.pasd.fragment;

import com.ixrorix.pasd.bean.CustomerPhone;

public interface OnCustomerPhoneSelectedListener {
    public void onCustomerPhoneSelected(CustomerPhone customerPhone);
}
