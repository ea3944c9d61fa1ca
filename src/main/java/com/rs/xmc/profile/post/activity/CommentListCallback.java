package com.rs.xmc.profile.post.activity;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.gsonbean.ResultReply.Comment;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

/**
 * Takes each page of comments loaded for CommentActivity and merges it into the activity's shared
 * list. Offset 0 marks a fresh load, so the list is cleared before the page is added. Each
 * non-null page moves the offset forward by limit, and the empty view is shown only when the first
 * page has nothing.
 */
class CommentListCallback implements ResponseCallback<ResultReply> {
    final CommentActivity activity;

    CommentListCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultReply response) {
        if (activity.offset == 0) {
            activity.comments.clear();
        }
        List<Comment> data = response.data;
        // When data is null, the offset is not advanced, the adapter is not notified and the
        // refresh spinner is not stopped. Only hasMore changes.
        if (data != null) {
            if (data.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
                activity.comments.addAll(data);
            } else if (activity.offset == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            // The offset advances even for an empty page. For example, offset 10 with limit 10
            // becomes 20.
            activity.offset = activity.offset + activity.limit;
            activity.commentAdapter.notifyDataSetChanged();
            activity.refreshList.onRefreshComplete();
        }
        activity.hasMore = true;
    }

    @Override
    public void onError(int errorCode) {
        // The refresh spinner is stopped before the toast so the list does not stay in its loading
        // state.
        activity.refreshList.onRefreshComplete();
        ToastUtils.showToast(activity.context, activity.getString(R.string.comment_get_fail));
    }
}
