package com.rs.xmc.profile;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * When the dialog is confirmed, ends the post detail activity with RESULT_OK (-1) and puts the
 * stored item position in the "position" extra, so the caller can tell which list entry the result
 * is for.
 */
class PostDeleteConfirmListener implements DialogInterface.OnClickListener {

    final PostDetailActivity1 postActivity;
    final int position;

    PostDeleteConfirmListener(PostDetailActivity1 activity, int itemPosition) {
        postActivity = activity;
        position = itemPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        postActivity.setResult(-1, intent);
        postActivity.finish();
    }
}
