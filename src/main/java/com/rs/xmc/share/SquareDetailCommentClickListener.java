/*
 * Tapping a reply in the detail view looks that reply up by position in the post view's reply
 * adapter and shows its author's display name as the reply hint.
 */
package com.rs.xmc.share;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.gsonbean.CommentItemNew;

class SquareDetailCommentClickListener implements AdapterView.OnItemClickListener {
    private final SquareDetailActivity activity;

    SquareDetailCommentClickListener(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommentItemNew reply = activity.postView.replyAdapter.getComment(position);
        activity.showReplyHint(reply.display_name);
    }
}
