/*
 * Opens AddAddressActivity when the view it is attached to is clicked, building the Intent from
 * the manager activity's context and starting it from that activity.
 */
package com.rs.xmc.explore.address;

import android.content.Intent;
import android.view.View;

class AddAddressButtonListener implements View.OnClickListener {
    final AddressManagerActivity activity;

    AddAddressButtonListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, AddAddressActivity.class);
        activity.startActivity(intent);
    }
}
