/*
 * Opens the ProFileActivity screen for the user whose avatar was tapped. It passes data.user_id
 * and the adapter's context to ActivityNavigator.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class OpenProfileListener implements View.OnClickListener{
    final FansAdapter adapter;
    final AttentionResult.Data data;

    OpenProfileListener(FansAdapter adapter, AttentionResult.Data data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context, ProFileActivity.class, data.user_id);
    }
}
