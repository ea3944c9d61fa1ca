/*
 * Remembers the grid position it was bound to and reports it through onPicClick; with no listener
 * set the tap does nothing.
 */
package com.rs.xmc.share.uploadpic;

import android.view.View;

class PicClickListener implements View.OnClickListener {
    final int position;
    final PicGridAdapter adapter;

    PicClickListener(PicGridAdapter picGridAdapter, int pos) {
        adapter = picGridAdapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPicClick(position);
        }
    }
}
