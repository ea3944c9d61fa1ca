/*
 * Button listener that closes the given AlertDialog and then asks ActivityNavigator to open the
 * default tab; FisCardActivity supplies only the context for that call.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rs.xmc.util.ActivityNavigator;

class DismissAndOpenListener implements View.OnClickListener {
    final FisCardActivity activity;
    final AlertDialog dialog;

    DismissAndOpenListener(FisCardActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ActivityNavigator.getInstance().openDefaultTab((Context) activity.context);
    }
}
