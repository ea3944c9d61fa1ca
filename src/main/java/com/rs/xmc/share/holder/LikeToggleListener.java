/*
 * Toggles the like state of one post when its like button is tapped. It compares the post's
 * is_like with the holder's unliked and liked codes, then sends a like or an unlike request tagged
 * with the holder's token and carrying the signed-in user's id. The matching callback updates the
 * post and views and re-enables the button. When is_like matches neither code, nothing is sent.
 */
package com.rs.xmc.share.holder;

import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUnUserZambia;
import com.rs.xmc.gsonbean.ParamsUserpostZambia;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.api.request.UserCheckRequest;

class LikeToggleListener implements View.OnClickListener{

    final ShareViewHolder holder;
    final PostItemNew post;

    LikeToggleListener(ShareViewHolder holder, PostItemNew post) {
        this.holder = holder;
        this.post = post;
    }
    @Override
    public void onClick(View v) {

        /* 点赞 */
        if (post.is_like == holder.unlikedState) {
            // Disabling blocks repeat taps until LikeSuccessCallback answers.
            holder.likeButton.setEnabled(false);
            ParamsUserpostZambia paramsUserpostZambia = new ParamsUserpostZambia();
            paramsUserpostZambia.appver = AppConstants.APP_VERSION;
            paramsUserpostZambia.osver = AppConstants.OS_VERSION;
            paramsUserpostZambia.postId = post.postID;
            paramsUserpostZambia.userId = Session.getInstance().getUser().getId();
            new UserCheckRequest(holder.token).likeUserpost(paramsUserpostZambia, new LikeSuccessCallback(this));
        }

        /* 取消点赞 */
        if (post.is_like == holder.likedState) {
            // Re-enabled by UnlikeSuccessCallback when the reply or an error arrives.
            holder.likeButton.setEnabled(false);

            ParamsUnUserZambia params = new ParamsUnUserZambia();
            params.postId = post.postID;
            params.userId = Session.getInstance().getUser().getId();
            new UserCheckRequest(holder.token).unLikeUserZambia(params, new UnlikeSuccessCallback(this));
        }
    }
}
