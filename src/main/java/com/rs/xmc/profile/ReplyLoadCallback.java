/*
 * Loads a page of replies for the fragment's selected post. Each reply becomes a CommentItemNew
 * carrying its display name and content, and the new list replaces both the fragment's commentList
 * and the post's reply_data. The post editor is then rebound and both adapters refreshed. An empty
 * first page shows the header title instead, and errors only show a toast.
 */
package com.rs.xmc.profile;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

class ReplyLoadCallback implements ResponseCallback<ResultReply> {
    final ProfileFragment2 fragment;

    ReplyLoadCallback(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(fragment.context, fragment.getString(R.string.argument_error));
    }

    @Override
    public void onSuccess(ResultReply resultReply) {
        List<ResultReply.Comment> list = resultReply.data;
        if (list != null) {
            if (list.size() > 0) {
                // Replaces rather than appends, so only the latest page is kept.
                fragment.commentList.clear();
                fragment.headerTitle.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    CommentItemNew commentItemNew = new CommentItemNew();
                    ResultReply.Comment comment = list.get(i);
                    commentItemNew.display_name = comment.userinfo.displyname;
                    commentItemNew.content = comment.content;
                    fragment.commentList.add(commentItemNew);
                }
                fragment.selectedPost.reply_data.clear();
                fragment.selectedPost.reply_data.addAll(fragment.commentList);
                // Goes up by one per nonempty load, whatever the number of replies received.
                fragment.selectedPost.numUserReply++;
                fragment.postEditor.bindReplies(fragment.selectedPost);
                fragment.postEditor.replyAdapter.notifyDataSetChanged();
                fragment.listAdapter.notifyDataSetChanged();
            } else if (fragment.pageOffset == 0) {
                fragment.headerTitle.setVisibility(View.VISIBLE);
            }
        }
        // Set after any success, even when data is null.
        fragment.hasLoaded = true;
    }
}
