/*
 * Forwards a tap on a grid image to PostImageAdapter's ItemSelectListener with the bound position.
 * The listener is read at click time, so one set later still applies, and a null listener makes
 * the tap do nothing.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

class PostClickListener implements View.OnClickListener {
    final PostImageAdapter adapter;
    final int position;

    PostClickListener(PostImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemSelected(position);
        }
    }
}
