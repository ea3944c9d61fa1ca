/*
 * Click handler bound to one user inside the user pager adapter: it starts ProFileActivity with
 * that user's id under the "user_id" extra, using the adapter's context.
 */
package com.rs.xmc.map;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.model.User;
import com.rs.xmc.profile.ProFileActivity;

class ProfileClickListener implements View.OnClickListener {

    final UserSwitchPagerAdapter pagerAdapter;
    /**
     * The user is fixed when the listener is created, so each pager page needs its own listener
     * instance.
     */
    final User user;


    ProfileClickListener(UserSwitchPagerAdapter paramUserSwitchPagerAdapter, User paramUser) {
        pagerAdapter = paramUserSwitchPagerAdapter;
        user = paramUser;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pagerAdapter.context, ProFileActivity.class);
        intent.putExtra("user_id", user.getId());
        // Starting the activity from the adapter's context means that context must be able to
        // start activities; an Activity context can.
        pagerAdapter.context.startActivity(intent);
    }
}
