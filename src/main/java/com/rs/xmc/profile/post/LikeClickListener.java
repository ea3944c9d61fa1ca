/*
 * Toggles the current user's like on a post, choosing the request from the post's is_like value.
 * Equal to the holder's LIKED_STATE (0), it sends a like; equal to UNLIKED_STATE (1), it sends an
 * unlike. Any other value sends nothing. ProfileParamsFactory builds each request and a
 * UserCheckRequest tagged with the holder's shareUrl sends it. LikeCallback or UnlikeCallback
 * flips is_like and re-enables the button.
 */
package com.rs.xmc.profile.post;

import android.view.View;

import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.gsonbean.ParamsUnUserZambia;
import com.rs.xmc.gsonbean.ParamsUserpostZambia;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.profile.params.ProfileParamsFactory;

class LikeClickListener implements View.OnClickListener {

    final PostViewHolder holder;
    final PostItemNew post;

    LikeClickListener(PostViewHolder holder, PostItemNew post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        //再次点赞
        if (post.is_like == holder.LIKED_STATE) {
            // The button stays disabled until the callback re-enables it, so repeated taps fire no
            // click while this request is pending.
            holder.likeButton.setEnabled(false);// 连续点击
            ParamsUserpostZambia params = new ProfileParamsFactory().buildUserPostZambiaParams(post.postID);
            UserCheckRequest userCheckRequest = new UserCheckRequest(holder.shareUrl);
            userCheckRequest.likeUserpost(params, new LikeCallback(this));
        }

        //取消点赞
        if (post.is_like == holder.UNLIKED_STATE) {
            holder.likeButton.setEnabled(false);// 连续点击
            ParamsUnUserZambia params = new ProfileParamsFactory().buildUnUserZambiaParams(post.postID);

            UserCheckRequest userCheckRequest = new UserCheckRequest(holder.shareUrl);
            userCheckRequest.unLikeUserZambia(params, new UnlikeCallback(this));
        }
    }
}
