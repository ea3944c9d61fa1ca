/*
 * Routes taps on a comment row by view id. The avatar opens the replier's profile through the
 * holder, the menu button opens the adapter's shared popup for this row, and the post area opens
 * the post's detail screen. One instance serves all three views of a row.
 */
package com.rs.xmc.adapter;

import android.content.Context;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentResult;
import com.rs.xmc.util.ActivityNavigator;

/**
 * Handling button clicks
 *
 */
class CommentClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    /**
     * Row position captured at bind time. The holder creates a new listener on each bind, so this
     * always matches the row being shown.
     */
    private int position;

    public CommentClickListener(CommentViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_comment_reply_image_avatar:
                holder.openProfile();
                break;
            case R.id.item_comment_reply_btn:
                // showPopup also stores this position for the popup's later reply or delete.
                holder.adapter.showPopup(view, position);
                break;
            case R.id.item_comment_reply_post_layout:
                ActivityNavigator.getInstance().openSquareDetail((Context) holder.adapter.context, ((CommentResult.DataEntity) holder.adapter.comments.get(position)).getPost_id());
                break;
        }
    }
}
