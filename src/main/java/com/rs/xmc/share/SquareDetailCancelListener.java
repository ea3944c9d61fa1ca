/*
 * Dialog button listener that keeps an activity reference but does nothing when clicked, so
 * choosing that button changes no activity state.
 */
package com.rs.xmc.share;

import android.content.DialogInterface;

class SquareDetailCancelListener implements DialogInterface.OnClickListener {
    private final SquareDetailActivity activity;

    SquareDetailCancelListener(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
