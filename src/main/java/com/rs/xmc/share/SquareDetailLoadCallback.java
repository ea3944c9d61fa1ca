/*
 * Handles the square-detail response for SquareDetailActivity. An error shows a network-error
 * toast. An "ok" status stores the post, parses its content, image and video strings into lists,
 * and then builds the post view. Any other status is ignored, so the page stays empty.
 */
package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.gsonbean.ResultSquareDetail;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.util.ToastUtils;

class SquareDetailLoadCallback implements ResponseCallback<ResultSquareDetail> {

    final SquareDetailActivity activity;
    
    SquareDetailLoadCallback(SquareDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(int code) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.network_error));
    }

    @Override
    public void onSuccess(ResultSquareDetail datas) {
        // status must not be null, because equals is called on it.
        if (datas.status.equals("ok")) {
            activity.post = datas.data;
            PostItemNew post = activity.post;
        	post.descriptionArrays = PostViewFactory.getInstance().parseJsonStringList(post.contentStr);
        	post.imageArrays = PostViewFactory.getInstance().parseJsonStringList(post.imageStr);
        	post.videoArrays = PostViewFactory.getInstance().parseJsonStringList(post.videoStr);
        	// Called after the three lists are filled, so the holder binds a post whose lists are
        	// already parsed.
        	activity.bindPostView();
        }
    }

}
