/*
 * Callback for a tapped user item, with its position and view.
 */
package com.rs.xmc.meet.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
