/*
 * Avatar click handler for a comment row that opens the profile screen for the commenter's user
 * id, using the adapter's context.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.GetSPCommentServiceListResult.GetSPCommentServiceListBean;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class CommentAvatarClickListener implements View.OnClickListener{
    final CommentAdapter adapter;
    final GetSPCommentServiceListBean bean;

    CommentAvatarClickListener(CommentAdapter adapter, GetSPCommentServiceListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The id is turned into an Integer through its text form; Integer.valueOf throws
        // NumberFormatException if that text isn't a whole number in int range.
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context,
                ProFileActivity.class,
                Integer.valueOf(String.valueOf(bean.userId)));
    }
}
