/*
 * Handles the server reply to deleting one comment shown in CommentsFragment. On an "ok" status
 * the captured comment is removed from the fragment's list and a success toast is shown. If
 * nothing remains, the default overlay becomes the list's empty view, and the adapter is then
 * refreshed. Other statuses and network errors change nothing.
 */
package com.rs.xmc.settings;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentsDeleteResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.OverlayViewHelper;
import com.rs.xmc.util.ToastUtils;

/**
 * comment is the one at position in comments at the time the delete was requested.
 */
class CommentDeleteCallback implements ResponseCallback<CommentsDeleteResult> {
    final CommentsFragment commentsFragment;
    private final Object comment;
    CommentDeleteCallback(CommentsFragment commentsFragment,int position){
        this.commentsFragment = commentsFragment;
        // Holding the object rather than the index means remove(Object) drops that entry, the
        // first equal one, even if indexes shift before the reply.
        this.comment = commentsFragment.comments.get(position);
    }
    @Override
    public void onSuccess(CommentsDeleteResult result) {
        // The status comparison here is case-sensitive, unlike the binding callbacks.
        if (result.getStatus().equals("ok")) {
            commentsFragment.comments.remove(comment);
            ToastUtils.showToast(commentsFragment.activity, commentsFragment.getString(R.string.comment_delete_success));
            if (commentsFragment.comments.size() <= 0) {
                commentsFragment.listView.setEmptyView(OverlayViewHelper.getInstance().showOverlay(commentsFragment.activity, commentsFragment.getString(R.string.comments_default)));
            }
            commentsFragment.commentsAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onError(int errCode) {
    }
}
