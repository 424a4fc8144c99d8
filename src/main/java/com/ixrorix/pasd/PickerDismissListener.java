/*
 * Closes the car-model popup when the confirm button is clicked. The grid tap has already stored
 * carModel, so nothing else changes here.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.PopupWindow;

final class PickerDismissListener implements View.OnClickListener {
    final ModelPickerClickListener picker;
    private final PopupWindow window;

    PickerDismissListener(ModelPickerClickListener modelPickerClickListener, PopupWindow popupWindow) {
        picker = modelPickerClickListener;
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.window.dismiss();
    }
}
