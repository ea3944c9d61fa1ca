/*
 * Passes the tapped view and the bound row position to the holder's ItemActionListener, if one is
 * set. It handles the report layout on other users' posts.
 */
package com.rs.xmc.share.holder;

import android.view.View;

class ViewPositionClickListener implements View.OnClickListener {
    final ShareViewHolder holder;
    final int position;

    ViewPositionClickListener(ShareViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        if (holder.listener != null) {
            holder.listener.onViewPositionClick(v, position);
        }
    }
}
