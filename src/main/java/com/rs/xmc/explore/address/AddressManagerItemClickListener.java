/*
 * Opens DeliveryAddressActivity for a tapped list row, finding the address by position in the
 * manager activity's addresses list and passing its id as the "address_id" extra.
 */
package com.rs.xmc.explore.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AddressManagerItemClickListener implements AdapterView.OnItemClickListener {
    final AddressManagerActivity activity;

    AddressManagerItemClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, DeliveryAddressActivity.class);
        // The position indexes activity.addresses directly, so that list must be in the same order
        // as the rows on screen.
        intent.putExtra("address_id",activity.addresses.get(position).getAddress_id());
        activity.context.startActivity(intent);
    }
}
