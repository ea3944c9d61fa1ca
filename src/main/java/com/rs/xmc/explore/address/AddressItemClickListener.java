/*
 * Opens DeliveryAddressActivity for one address when its edit icon is clicked. It passes that
 * address's id as the "address_id" extra and starts the activity from the adapter's context; the
 * address is the one captured at bind time.
 */
package com.rs.xmc.explore.address;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.gsonbean.ResultAllAddress;

class AddressItemClickListener implements View.OnClickListener {
    final AddressViewHolder holder;
    final ResultAllAddress.Data data;

    AddressItemClickListener(AddressViewHolder holder, ResultAllAddress.Data data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, DeliveryAddressActivity.class);
        intent.putExtra("address_id",data.getAddress_id());
        holder.adapter.context.startActivity(intent);
    }
}
