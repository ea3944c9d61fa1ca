/*
 * Click handler that calls pickImage with its stored type when that type is 1 or 2; for any other
 * type the click does nothing.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

class PhotoSourceClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;
    final int type;

    PhotoSourceClickListener(AuthenticationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            activity.pickImage(1);
        } else if (type == 2) {
            activity.pickImage(2);
        }
    }
}
