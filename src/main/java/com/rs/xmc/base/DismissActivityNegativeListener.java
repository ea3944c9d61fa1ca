/*
 * Negative-button handler for BaseActivity's default alert: it only dismisses the dialog and
 * leaves the stored activity untouched.
 */
package com.rs.xmc.base;

import android.content.DialogInterface;

class DismissActivityNegativeListener implements android.content.DialogInterface.OnClickListener {
    final BaseActivity activity;

    DismissActivityNegativeListener(final BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
