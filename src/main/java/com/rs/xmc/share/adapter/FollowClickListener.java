/*
 * Toggles following for the user behind a square item when the item's follow badge is tapped. It
 * copies that user's cached state from the shared followStates map into the adapter's followState.
 * It then sends an unfollow request when the state is 1, or a follow request otherwise, tagged
 * with the adapter's token. The badge stays unclickable until the matching callback answers and
 * restores it.
 */
package com.rs.xmc.share.adapter;

import android.view.View;

import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ResultSquare.SquareItem;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.share.holder.ShareBaseHolder;
import com.umeng.analytics.MobclickAgent;

class FollowClickListener implements View.OnClickListener {
    final SquareAdapter adapter;
    final ShareBaseHolder holder;
    final int position;

    FollowClickListener(SquareAdapter adapter, int i, ShareBaseHolder shareBaseHolder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = shareBaseHolder;
    }

    @Override
    public void onClick(View v) {
        SquareAdapter squareAdapter;
        // Look up the cached follow state of this item's user
        this.adapter.followState = 0;
        for (Integer userId : AppConstants.followStates.keySet()) {
            // followState lives on the adapter and is overwritten only when this user ID is in the
            // map. Otherwise it stays at the not-followed value set above.
            if (((SquareItem) this.adapter.squareItems.get(this.position)).userId == userId.intValue()) {
                squareAdapter = this.adapter;
                squareAdapter.followState = AppConstants.followStates.get(userId).intValue();
                // The analytics event fires inside the loop, so it fires only for users present in
                // the map.
                MobclickAgent.onEvent(this.adapter.context, "square_add_attention_click");
            }
        }
        // 1 means followed; any other cached value, or no entry at all, is treated as not
        // followed.
        if (this.adapter.followState == 1) {
            // The badge is disabled before the request so that a second tap cannot send a
            // duplicate request.
            this.holder.genderBadge.setClickable(false);
            // The callback keeps this listener so it can re-enable the same badge and update the
            // same item's cached state.
            new AttentionAndFansRequest(this.adapter.token).postUnlike(new ProfileParamsFactory().buildUnLikeParams(((SquareItem) this.adapter.squareItems.get(this.position)).userId), new SquareUnfollowCallback(this));
            return;
        }
        this.holder.genderBadge.setClickable(false);
        ParamsLike params = new ProfileParamsFactory().buildLikeParams(((SquareItem) this.adapter.squareItems.get(this.position)).userId);
        new AttentionAndFansRequest(this.adapter.token).postLike(params, new SquareFollowCallback(this));
    }
}
