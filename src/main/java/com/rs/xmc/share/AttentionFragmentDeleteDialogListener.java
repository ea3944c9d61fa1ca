/*
 * Dialog button listener that deletes a post when clicked, by passing the fragment's deletePost
 * the post and the list position that were captured at construction.
 */
package com.rs.xmc.share;

import android.content.DialogInterface;

class AttentionFragmentDeleteDialogListener implements DialogInterface.OnClickListener {

    private final AttentionFragment fragment;
    private final int position;

    AttentionFragmentDeleteDialogListener(AttentionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The post is looked up at click time, not when the dialog was built, so the position must
        // still be valid in mPostList by then.
        fragment.deletePost(fragment.mPostList.get(position), position);
    }
}
