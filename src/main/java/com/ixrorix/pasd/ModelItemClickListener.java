/*
 * Handles a pick in the car-model grid. The chosen string becomes the activity's carModel, the
 * popup closes, and the model text view shows the choice.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

final class ModelItemClickListener implements AdapterView.OnItemClickListener {
    private final ArrayAdapter adapter;
    private final PopupWindow window;
    final ModelPickerClickListener picker;

    ModelItemClickListener(ModelPickerClickListener modelPickerClickListener, ArrayAdapter arrayAdapter,
            PopupWindow popupWindow) {
        picker = modelPickerClickListener;
        this.adapter = arrayAdapter;
        this.window = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView<?> ad, View view, int position, long id) {
            // The item is cast to String, which holds because the grid's adapter is built from a
            // string array.
            picker.activity.carModel = (String) adapter.getItem(position);
            this.window.dismiss();
            picker.activity.carModelView.setText(picker.activity.carModel);

    }
}
