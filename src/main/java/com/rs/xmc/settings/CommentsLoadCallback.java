/*
 * Applies one page of comments from the server to CommentsFragment, sharing its offset, refreshing
 * flag, list and adapter. The loading dialog is dismissed first. An "ok" reply with data advances
 * offset by 10 and appends the items, clearing the list first when a refresh is pending. An empty
 * page shows the default overlay only while offset is still 0.
 */
package com.rs.xmc.settings;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.OverlayViewHelper;

class CommentsLoadCallback implements ResponseCallback<CommentResult> {
    final CommentsFragment commentsFragment;
    CommentsLoadCallback(CommentsFragment commentsFragment){
        this.commentsFragment = commentsFragment;
    }
    @Override
    public void onSuccess(CommentResult result) {
        commentsFragment.dismissLoadingDialog();

        if (result.getStatus() != null) {
            if (result.getStatus().equals("ok")) {
                if (result.getData().size() > 0) {
                    // Offset steps by 10 per non-empty page, e.g. 0, 10, 20, whatever the page's
                    // actual size.
                    commentsFragment.offset = commentsFragment.offset + 10;
                    if (commentsFragment.refreshing) {
                        // On a pending refresh the new first page replaces the old entries, and
                        // the flag is reset so later pages append.
                        commentsFragment.comments.clear();
                        commentsFragment.refreshing = false;
                    }
                    commentsFragment.comments.addAll(result.getData());
                    commentsFragment.commentsAdapter.notifyDataSetChanged();

                } else if (commentsFragment.offset == 0) {
                    commentsFragment.listView.setEmptyView(OverlayViewHelper.getInstance().showOverlay(commentsFragment.activity, commentsFragment.getString(R.string.comments_default)));
                }
            }
            // Reached only when the status is non-null, whether or not it was "ok".
            commentsFragment.listView.onRefreshComplete();
        }
    }

    @Override
    public void onError(int errCode) {
        commentsFragment.dismissLoadingDialog();
        // Failure installs the request-failed overlay as the empty view and stops the refresh
        // indicator.
        commentsFragment.listView.setEmptyView(OverlayViewHelper.getInstance().showOverlay(commentsFragment.activity, commentsFragment.getString(R.string.request_failed)));
        commentsFragment.listView.onRefreshComplete();
    }
}
