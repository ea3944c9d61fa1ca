/*
 * Caches the widgets of one address row and fills them for a given position. initViews looks the
 * widgets up once per inflated row, and bind, called on every getView, copies name, phone and
 * address from the adapter's list and wires the edit icon. initViews has to run before bind, since
 * bind writes to the fields it sets.
 */
package com.rs.xmc.explore.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultAllAddress;

class AddressViewHolder {
    final AddressAdapter adapter;
    ImageView defaultIcon;
    TextView nameText, phoneText, addressText, defaultLabel;
    ImageView editIcon;

    AddressViewHolder(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    void bind(int position) {
        ResultAllAddress.Data data = adapter.addresses.get(position);
        // Only an isdefault value of exactly 1 shows the flag and label. Any other value hides
        // them, which also clears them on a recycled row.
        if(data.getAddress_isdefault()==1) {
            defaultIcon.setVisibility(View.VISIBLE);
            defaultLabel.setVisibility(View.VISIBLE);
        } else {
            defaultIcon.setVisibility(View.GONE);
            defaultLabel.setVisibility(View.GONE);
        }
        nameText.setText(data.getReceiver_name());
        phoneText.setText(data.getReceiver_phone());
        // The three parts are joined with no separator, in the order city, street, detail.
        addressText.setText(data.getCity_info()+data.getStreet_name()+data.getDetail_address());
        // A new listener is made on each bind, so the icon always opens the address now shown
        // rather than one from an earlier position.
        editIcon.setOnClickListener(new AddressItemClickListener(this, data));
    }

    void initViews(View view) {
        defaultIcon = (ImageView) view.findViewById(R.id.map_flag);
        nameText = (TextView) view.findViewById(R.id.address_name);
        phoneText = (TextView) view.findViewById(R.id.address_phone);
        addressText = (TextView) view.findViewById(R.id.address);
        defaultLabel = (TextView)view.findViewById(R.id.default_text);
        editIcon = (ImageView) view.findViewById(R.id.edit_address);
    }
}
