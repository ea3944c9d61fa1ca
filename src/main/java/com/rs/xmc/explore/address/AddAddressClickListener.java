/*
 * Forwards a click on its view to AddAddressActivity.submitAddress; the clicked view itself is
 * ignored.
 */
package com.rs.xmc.explore.address;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitAddress();
    }
}
