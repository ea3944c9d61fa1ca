/*
 * Plain holder for one interest row's layout, icon, stroked name text and checkbox.
 * InterestAdapter.getView fills the fields and stores the holder as the row's tag.
 */
package com.rs.xmc.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rs.xmc.util.StrokeTextView;

/**
 * ViewHolder for InterestAdapter
 *
 */
class InterestViewHolder {
    final InterestAdapter adapter;
    RelativeLayout layout;
    ImageView icon;
    StrokeTextView nameView;
    CheckBox checkBox;

    InterestViewHolder(InterestAdapter adapter) {
        this.adapter = adapter;
    }
}
