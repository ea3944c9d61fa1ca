/*
 * Applies one page of a user's posts and replies to the fragment's list. Failures dismiss the
 * loading dialog, end the pull-to-refresh and show an alert. On success, an mPageOffset of 0 means
 * a fresh load that replaces the list, and any other value appends to it. Each received post has
 * its content, image and video JSON strings parsed into lists before it is added, and the offset
 * advances by mPageLimit only when a non-empty page arrives.
 */
package com.rs.xmc.share;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

class AttentionFragmentLoadCallback implements ResponseCallback<ResultGetUserPostAndReply> {

    private final AttentionFragment fragment;

    AttentionFragmentLoadCallback(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.dismissLoadingDialog();
        Logger.error("AttentionFragment", "--5--->onRefreshComplete");
        fragment.mListView.onRefreshComplete();
        Logger.error("AttentionFragment", "--6--->onRefreshComplete");
        fragment.showAlertDialogWithButtons(R.string.comm_server_error, false, null, null, null, null);
    }

    @Override
    public void onSuccess(ResultGetUserPostAndReply postGsonBean) {
        fragment.dismissLoadingDialog();
        // Any status other than "ok", including null, is treated as a failed load and shows the
        // empty view; comparing from the literal keeps a null status from throwing.
        if (!"ok".equals(postGsonBean.status)) {
            fragment.mListView.onRefreshComplete();
            fragment.mEmptyView.setVisibility(View.VISIBLE);
            fragment.showAlertDialogWithButtons(R.string.square_error, false, null, null, null, null);
            return;
        }

        // On the first page the old posts are dropped before the new ones are added, so a refresh
        // replaces the list instead of duplicating it.
        if (fragment.mPageOffset == 0) {
            fragment.mPostList.clear();
        }


        fragment.mPosts = postGsonBean.data;

        if (fragment.mPosts != null && fragment.mPosts.size() > 0) {
            fragment.mEmptyView.setVisibility(View.GONE);
            // The cursor is updated only when the page actually holds posts.
            fragment.mCursorId = postGsonBean.cursorID;
            int num = fragment.mPosts.size();
            for (int i = 0; i < num; i++) {
                PostItemNew post = fragment.mPosts.get(i);
                post.descriptionArrays = PostViewFactory.getInstance().parseJsonStringList(post.contentStr);
                post.imageArrays = PostViewFactory.getInstance().parseJsonStringList(post.imageStr);
                post.videoArrays = PostViewFactory.getInstance().parseJsonStringList(post.videoStr);
            }

            fragment.mPostList.addAll(fragment.mPosts);
            // Writes the author follow state of every post in the list, not just the new page,
            // into the shared attentionStates map; when an author appears more than once, the last
            // of their posts wins.
            for (int i = 0; i < fragment.mPostList.size(); i++) {
                AppConstants.attentionStates.put(fragment.mPostList.get(i).userID, fragment.mPostList.get(i).isAttention);
            }
            // Example: offset 0 with limit 20 becomes 20, so the next request asks for the
            // following page.
            fragment.mPageOffset = fragment.mPageOffset + fragment.mPageLimit;

        } else {
            // An empty first page shows the empty view. An empty later page only shows the
            // loading_reply_none toast and keeps the offset, so the next pull asks for the same
            // page again.
            if (fragment.mPageOffset == 0) {
                fragment.mPostList.clear();
                fragment.mEmptyView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToast(fragment.mContext, R.string.loading_reply_none);
            }
        }
        fragment.mListView.onRefreshComplete();
        fragment.mAdapter.notifyDataSetChanged();

    }
}
