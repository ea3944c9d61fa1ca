/*
 * Click handler that dismisses AddBankcardActivity's dialog, read from the activity's field at
 * click time rather than at construction.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final AddBankcardActivity activity;

    DismissDialogClickListener2(AddBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
