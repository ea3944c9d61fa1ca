/*
 * Handles a tap on a like item's avatar. It keeps the entity it was built with and opens
 * ProFileActivity for that entity's reply user id, using the adapter's context reached through the
 * holder.
 */
package com.rs.xmc.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.MyNewsLikesResult;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

/**
 * Opens the profile of the user shown in a likes item.
 *
 */
class ProfileClickListener implements View.OnClickListener {

    final LikesViewHolder holder;
    final MyNewsLikesResult.DataEntity entity;

    ProfileClickListener(LikesViewHolder likesViewHolder, MyNewsLikesResult.DataEntity entity) {

        this.holder = likesViewHolder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openActivityWithUserId(holder.adapter.context, ProFileActivity.class, entity.getReply_user_id());
    }
}
