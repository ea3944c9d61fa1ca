/*
 * Handles a tap on one like item's post area. It captures that item's entity at bind time and
 * opens the post's detail screen by post id, using the adapter's context.
 */
package com.rs.xmc.adapter;

import android.content.Context;
import android.view.View;

import com.rs.xmc.gsonbean.MyNewsLikesResult;
import com.rs.xmc.util.ActivityNavigator;

/**
 * Opens the post shown in a likes item.
 *
 */
class LikesPostClickListener implements View.OnClickListener {

    final LikesViewHolder holder;
    final MyNewsLikesResult.DataEntity entity;

    LikesPostClickListener(LikesViewHolder likesViewHolder, MyNewsLikesResult.DataEntity entity) {

        this.holder = likesViewHolder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {

        ActivityNavigator.getInstance().openSquareDetail((Context) holder.adapter.context, entity.getPost_id());
    }
}
