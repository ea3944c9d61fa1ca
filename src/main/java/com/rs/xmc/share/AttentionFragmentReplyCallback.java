/*
 * Refreshes the selected post's replies after they are reloaded. An error shows a toast. A
 * non-empty result has each comment's display name and content copied into mComments, which then
 * replaces the selected post's reply_data. After that, the held view holder rebinds its replies
 * and both adapters are notified.
 */
package com.rs.xmc.share;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

class AttentionFragmentReplyCallback implements ResponseCallback<ResultReply> {
    private final AttentionFragment fragment;

    AttentionFragmentReplyCallback(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(fragment.mContext, fragment.getString(R.string.loading_reply_error));
    }

    @Override
    public void onSuccess(ResultReply replyGsonBean) {
        List<ResultReply.Comment> comment = replyGsonBean.data;
        // A null list returns before onRefreshComplete, so in that case the pull-to-refresh is not
        // ended here.
        if (comment == null) {
            return;
        }

        // An empty list changes no data but still falls through to end the refresh.
        if (comment.size() > 0) {

            fragment.mComments.clear();
            fragment.mEmptyView.setVisibility(View.GONE);

            for (int i = 0; i < comment.size(); i++) {
                CommentItemNew reply = new CommentItemNew();
                ResultReply.Comment comments = comment.get(i);
                reply.display_name = comments.userinfo.displyname;
                reply.content = comments.content;
                fragment.mComments.add(reply);
            }
            System.out.print("ok" + fragment.mComments);
            fragment.mSelectedPost.reply_data.clear();
            fragment.mSelectedPost.reply_data.addAll(fragment.mComments);

            // The reply count goes up by one on each non-empty reload rather than being set from
            // the list size; for example, 3 becomes 4 whether 4 or 10 comments arrived.
            fragment.mSelectedPost.numUserReply = fragment.mSelectedPost.numUserReply + 1;
            fragment.mHolder.bindReplies(fragment.mSelectedPost);
            fragment.mHolder.replyAdapter.notifyDataSetChanged();

            fragment.mAdapter.notifyDataSetChanged();
        }

        fragment.mListView.onRefreshComplete();
    }
}
