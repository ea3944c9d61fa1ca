/*
 * Click listener that only dismisses the dialog it was given; MainActivity uses it for the skip
 * button of the edit-profile prompt.
 */
package com.rs.xmc;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    DismissClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
