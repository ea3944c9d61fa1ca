/*
 * Click handler that calls takePhoto with its stored type when that type is 1 or 2; for any other
 * type the click does nothing.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

class PhotoPickClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;
    final int type;

    PhotoPickClickListener(AuthenticationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            activity.takePhoto(1);
        } else if (type == 2) {
            activity.takePhoto(2);
        }
    }
}
