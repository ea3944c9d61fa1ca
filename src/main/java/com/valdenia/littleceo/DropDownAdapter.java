/*
 * String adapter for spinners that shows each entry in the platform's one-line list item, using
 * that same layout for the closed view and the drop-down rows.
 */
package com.valdenia.littleceo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class DropDownAdapter extends ArrayAdapter<String> {
    public DropDownAdapter(Context context, String[] objects) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down row reuses the getView row and then forces black text on white, so open
        // lists look the same whatever the theme supplies.
        View view = super.getView(position, convertView, parent);

        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        return view;
    }
}
