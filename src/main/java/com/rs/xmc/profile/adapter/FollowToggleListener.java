/*
 * Click handler for a row's follow star. It checks data.is_unlike when clicked: 0 (followed) calls
 * cancelFollow, 1 calls follow, and any other value does nothing. The captured position is handed
 * on so the response callback updates the right row.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.AttentionResult;

class FollowToggleListener implements View.OnClickListener{
    final FansAdapter adapter;
    final int position;
    final AttentionResult.Data data;

    FollowToggleListener(FansAdapter adapter, AttentionResult.Data data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (data.is_unlike == 0) {
            adapter.cancelFollow(data.user_id, position);
        } else if(data.is_unlike == 1) {
            adapter.follow(data.user_id, position);
        }
    }
}
