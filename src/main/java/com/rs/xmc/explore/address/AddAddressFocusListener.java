/*
 * Recolors one label to follow the focus of the view it watches: orange_pay while that view has
 * focus and address_text once focus leaves. Each color is read from the activity's resources on
 * every change.
 */
package com.rs.xmc.explore.address;

import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;

class AddAddressFocusListener implements View.OnFocusChangeListener {
    final AddAddressActivity activity;
    final TextView label;

    AddAddressFocusListener(AddAddressActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) label.setTextColor(activity.getResources().getColor(R.color.orange_pay));
        else label.setTextColor(activity.getResources().getColor(R.color.address_text));
    }
}
