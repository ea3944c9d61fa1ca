/*
 * Forwards a click on its view to EditAddressActivity.submitEdit; the clicked view and its state
 * are ignored.
 */
package com.rs.xmc.explore.address;

import android.view.View;

class EditAddressClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitEdit();
    }
}
