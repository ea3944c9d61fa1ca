package com.rs.xmc.profile.post.activity;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.gsonbean.ResultReply.Comment;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

/**
 * Handles the response after a reply is posted from CommentActivity. Returned comments are added
 * to the end of the shared list, the reply hint and target name are reset, and the whole list is
 * broadcast with the post position so another screen can update. The activity's flag picks which
 * of two actions the broadcast uses. The offset then advances by limit and the list view is
 * refreshed, as on a normal page load.
 */
class CommentReplyCallback implements ResponseCallback<ResultReply> {
    final CommentActivity activity;

    CommentReplyCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultReply response) {
        List<Comment> data = response.data;
        if (data.size() > 0) {
            activity.commentInput.setHint(activity.context.getResources().getString(R.string.comment_hint));
            activity.emptyView.setVisibility(View.GONE);
            activity.replyToName = "";
            // The list is not cleared here, so the returned comments are added after the ones
            // already shown.
            activity.comments.addAll(data);
            // flag 1 sends ACTION_TYPE_ONE_COMMENTS_CHANGED and any other value sends
            // ACTION_COMMENTS_CHANGED. Both carry the same "position" and "mList" extras, so a
            // receiver sees the same data either way.
            if(activity.flag==1){
                Intent comment=new Intent(AppConstants.ACTION_TYPE_ONE_COMMENTS_CHANGED);
                comment.putExtra("position", activity.position);
                comment.putExtra("mList", activity.comments);
                activity.broadcastManager.sendBroadcast(comment);
            }else{
                Intent comment=new Intent(AppConstants.ACTION_COMMENTS_CHANGED);
                comment.putExtra("position", activity.position);
                comment.putExtra("mList", activity.comments);
                activity.broadcastManager.sendBroadcast(comment);
            }
        } else if (activity.offset == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // This runs whether or not data came back. For example, offset 0 with limit 10 becomes 10
        // even for an empty reply.
        activity.offset = activity.offset + activity.limit;
        activity.commentAdapter.notifyDataSetChanged();
        activity.refreshList.onRefreshComplete();
        activity.hasMore = true;
    }

    @Override
    public void onError(int errorCode) {
        // On error only a toast is shown. The list, the offset and the refresh state stay
        // unchanged.
        ToastUtils.showToast(activity.context, activity.getString(R.string.comment_get_fail));
    }
}
