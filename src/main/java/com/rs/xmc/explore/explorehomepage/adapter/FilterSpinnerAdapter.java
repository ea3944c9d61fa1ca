/*
 * Adapts a list of strings for a spinner, drawing each as the platform's dropdown item view.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.rs.xmc.data.AppConstants;

import java.util.List;

public class FilterSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private FirstOptionListener firstOptionListener;
    private SecondOptionListener secondOptionListener;

    public FilterSpinnerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each item is cast to String, so a non-String entry throws ClassCastException.
        String str = (String) items.get(position);
        // A new view is inflated on every call; convertView is not reused.
        CheckedTextView ctv = (CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        ctv.setText(str);

        // A row whose text equals one of the two option constants calls the matching listener, if
        // set, whenever that row's view is built rather than when it is chosen; BaseAdapter's
        // getDropDownView delegates here, so the dropdown list triggers it too.
        if (str.equals(AppConstants.SPINNER_OPTION_FIRST)) {
            if (firstOptionListener != null) {
                firstOptionListener.onFirstOption();
            }
        } else if (str.equals(AppConstants.SPINNER_OPTION_SECOND)) {
            if (secondOptionListener != null) {
                secondOptionListener.onSecondOption();
            }
        }
        return ctv;
    }
}
