/*
 * Click handler bound to one User that opens that user's profile through the shared
 * ActivityNavigator, using MapActivity as the starting context.
 */
package com.rs.xmc.map;

import android.view.View;

import com.rs.xmc.model.User;
import com.rs.xmc.util.ActivityNavigator;

class UserActionClickListener implements View.OnClickListener {
    final MapActivity instance;
    final User user;

    UserActionClickListener(MapActivity instance,
            User user) {
        this.instance = instance;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.getInstance().openProfile(instance, user.getId());
    }
}
