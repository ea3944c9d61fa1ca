/*
 * Reports a tap to the holder's ItemActionListener with the bound row position. ShareViewHolder
 * attaches it to the delete layout on the user's own posts.
 */
package com.rs.xmc.share.holder;

import android.view.View;

class PositionClickListener implements View.OnClickListener{
    final ShareViewHolder holder;
    final int position;

    PositionClickListener(ShareViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (holder.listener != null)
        holder.listener.onPositionClick(position);
    }
}
