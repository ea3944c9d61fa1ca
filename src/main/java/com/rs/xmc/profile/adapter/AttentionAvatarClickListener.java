/*
 * Opens the profile screen for the tapped row's user, passing the row's user_id and the adapter's
 * context to ActivityNavigator. The row data is fixed when the listener is created at bind time.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class AttentionAvatarClickListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final AttentionResult.Data data;

    AttentionAvatarClickListener(AttentionAdapter attentionAdapter, AttentionResult.Data data1) {
        this.adapter = attentionAdapter;
        this.data = data1;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context, ProFileActivity.class, data.user_id);
    }
}
