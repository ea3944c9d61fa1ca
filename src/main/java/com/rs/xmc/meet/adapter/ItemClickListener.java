/*
 * Click handler bound to one list position; it forwards the tap to the adapter's item listener.
 */
package com.rs.xmc.meet.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final UserAdapter adapter;
    final int position;

    ItemClickListener(UserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A click before setItemClickListener is called is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, v);
        }
    }
}
