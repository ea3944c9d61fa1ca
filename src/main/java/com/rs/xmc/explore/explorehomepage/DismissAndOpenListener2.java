/*
 * OrderDetailsActivity dialog button handler. It dismisses the dialog and then opens the app's
 * default tab through ActivityNavigator, passing the activity's context cast to Context.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rs.xmc.util.ActivityNavigator;

class DismissAndOpenListener2 implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final AlertDialog dialog;

    DismissAndOpenListener2(OrderDetailsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        ActivityNavigator.getInstance().openDefaultTab((Context) activity.context);
    }
}
