/*
 * Handles taps on comment rows by toggling reply mode on the CommentActivity it holds. It picks
 * which comment is being answered and sets the input hint to "reply to" plus that author's name.
 * Tapping the same row twice turns reply mode off.
 */
package com.rs.xmc.profile.post.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.R;
import com.rs.xmc.Session;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentActivity activity;

    CommentItemClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A second tap on the row that was just chosen, while reply mode is on, turns reply mode
        // off and clears the hint.
        if (activity.selectedIndex == position && activity.hasReplyTarget) {
            activity.hasReplyTarget = false;
            activity.replyToName = "";
            activity.commentInput.setHint("");
        } else {
            activity.hasReplyTarget = true;
            // The comment is looked up with the row id cast to int, not with position, so the two
            // can point at different comments.
            String username = activity.comments.get((int) id).userinfo.displyname;
            // Tapping your own comment leaves hasReplyTarget true but sets no name and no hint.
            if (Session.getInstance().getUser().getDisplayName().equals(username)) {
                activity.replyToName = "";
                activity.commentInput.setHint("");
            } else {
                activity.replyToName = activity.getResources().getString(R.string.reply_to) + username;
                activity.commentInput.setHint(activity.replyToName);
            }
        }
        // The draft is dropped on every tap. The stored position is what the next tap compares
        // against.
        activity.commentInput.setText("");
        activity.selectedIndex = position;
    }
}
