/*
 * Confirmation dialog that shows the address, time, phone and credits passed in its arguments, in
 * a layout whose id also comes from the arguments. Its confirm and cancel buttons are wired to
 * listeners that reach the host through the activity field. That field is captured in onAttach,
 * and each text is set through the host's setDialogText, so the fragment only works inside
 * DrivingInfoActivity.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CreditsDialogFragment extends DialogFragment {
    DrivingInfoActivity activity;

    /**
     * The public no-argument constructor lets the framework recreate the fragment; onAttach then
     * restores the activity reference.
     */
    public CreditsDialogFragment() {}

    CreditsDialogFragment(DrivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        this.activity = (DrivingInfoActivity) activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown; view_id is a layout resource id, and a
        // missing string key reaches setDialogText as null.
        int view_id = getArguments().getInt("view_id");
        String address = getArguments().getString("address");
        String time = getArguments().getString("time");
        String phone = getArguments().getString("phone");
        String credits = getArguments().getString("credits");

        View view = inflater.inflate(view_id, null);
        // 设置文字内容
        activity.setDialogText((TextView) view.findViewById(R.id.address_text), address);
        activity.setDialogText((TextView) view.findViewById(R.id.date_text), time);
        activity.setDialogText((TextView) view.findViewById(R.id.tel_text), phone);
        activity.setDialogText((TextView) view.findViewById(R.id.credits_text), credits);

        view.findViewById(R.id.confirm).setOnClickListener(new DrivingInfoConfirmListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new DrivingInfoCancelListener(this));

        return view;
    }
}
