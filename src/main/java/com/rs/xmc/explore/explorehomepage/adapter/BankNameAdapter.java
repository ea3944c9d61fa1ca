/*
 * Adapts a list of bank NameInfo entries for a spinner, with each row showing the bank name. The
 * closed view and the drop-down share bindRow and differ only in layout.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rs.xmc.gsonbean.GetBankNameResult;

import java.util.List;

/**
 * Spinner rows of the bank names; the selected item is the NameInfo itself.
 */
public class BankNameAdapter extends BaseAdapter {
    private Context context;
    private List<GetBankNameResult.NameInfo> banks;

    public BankNameAdapter(Context context, List<GetBankNameResult.NameInfo> banks) {
        this.context = context;
        this.banks = banks;
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, int layoutId) {
        // A recycled view is reused as is and only its text is reset; the TextView cast below
        // relies on the android spinner item layouts having a TextView as their root.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView).setText(banks.get(position).bankName);
        return convertView;
    }
}
