/*
 * Flips the follow state of one row on tap: is_unlike 0 sends an unfollow, 1 sends a follow, and
 * any other value does nothing.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.AttentionResult;

class AttentionToggleListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final AttentionResult.Data data;
    /**
     * Carried into the response callback, which updates the item at this index.
     */
    final int position;

    AttentionToggleListener(AttentionAdapter attentionAdapter, AttentionResult.Data data1, int i) {
        this.adapter = attentionAdapter;
        this.data = data1;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (data.is_unlike == 0) {
            adapter.sendUnlike(data.user_id, position);
        } else if (data.is_unlike == 1) {
            adapter.sendLike(data.user_id, position);
        }
    }
}
