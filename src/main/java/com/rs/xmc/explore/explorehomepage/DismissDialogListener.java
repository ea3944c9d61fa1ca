/*
 * Dialog button that only closes its dialog; the stored activity reference is not used by this
 * click.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ExplorePublishResourceActivity activity;

    DismissDialogListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
