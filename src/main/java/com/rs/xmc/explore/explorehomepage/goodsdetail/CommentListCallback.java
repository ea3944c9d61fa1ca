/*
 * Receives one page of comments for the goods detail screen, appends it to the activity's pending
 * list and moves the paging offset forward. It then ends the pull-to-refresh and decides whether
 * loading more is allowed.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.rs.xmc.gsonbean.GetSPCommentServiceListResult;
import com.rs.xmc.network.ResponseCallback;

class CommentListCallback implements ResponseCallback<GetSPCommentServiceListResult> {

    final ExploreGoodsDetailsActivity activity;

    CommentListCallback(ExploreGoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final GetSPCommentServiceListResult result) {
        activity.dismissLoadingDialog();
        if (result.data != null && result.data.size() > 0) {
            // The offset grows by 50 only when a non-empty page arrives, so an empty reply leaves
            // the next request at the same position.
            activity.commentOffset += 50;

            if (activity.isPullRefresh) {
                // A pull refresh replaces the old comments: the list is cleared first, and the
                // flag is reset so later pages append.
                activity.pendingComments.clear();
                activity.isPullRefresh = false;
            }

            activity.pendingComments.addAll(result.data);
            activity.refreshCommentList();
        }

        activity.listView.onRefreshComplete();
        if (activity.comments == null || activity.comments.size() == 0) {
            activity.listView.setMode(Mode.DISABLED);
        } else
            activity.listView.setMode(Mode.PULL_FROM_END);

    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        activity.listView.onRefreshComplete();
    }

}
