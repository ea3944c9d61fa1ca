/*
 * Confirm button of the detail activity's delete dialog. It deletes nothing itself: it finishes
 * the activity with RESULT_OK and puts the post's list position in the "position" extra, leaving
 * the deletion to the caller that handles the result.
 */
package com.rs.xmc.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class PostDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final SquareDetailActivity activity;
    private final int position;

    PostDeleteConfirmListener(SquareDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent1 = new Intent();
        intent1.putExtra("position", position);
        activity.setResult(Activity.RESULT_OK, intent1);
        activity.finish();
    }
}
