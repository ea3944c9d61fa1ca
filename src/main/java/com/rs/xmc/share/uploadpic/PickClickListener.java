/*
 * Forwards a tap on the pick cell to onPickClick; the adapter's listener must already be set.
 */
package com.rs.xmc.share.uploadpic;

import android.view.View;

class PickClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;

    PickClickListener(PicGridAdapter picGridAdapter) {
        adapter = picGridAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPickClick();
    }
}
