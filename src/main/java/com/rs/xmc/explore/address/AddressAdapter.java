/*
 * Backs a list view with the addresses list. Count and items come straight from that list, and
 * each row is a view_item_address_manager layout filled by an AddressViewHolder. The holder reads
 * row data back through this adapter's package-private fields.
 */
package com.rs.xmc.explore.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultAllAddress;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    List<ResultAllAddress.Data> addresses;
    Context context;
    private LayoutInflater inflater;

    public AddressAdapter(Context context, List<ResultAllAddress.Data> addresses) {
        this.addresses = addresses;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the row's place in the list, not
        // the address it shows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflation and the view lookups
        // run only for new rows.
        if(convertView == null) {
            holder = new AddressViewHolder(this);
            convertView = inflater.inflate(R.layout.view_item_address_manager, parent, false);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        // bind runs for every call, because a recycled row may still show the data of another
        // position.
        holder.bind(position);
        return convertView;
    }
}
