/*
 * Dialog button listener that keeps a fragment reference but does nothing when clicked, so
 * choosing that button changes no fragment state.
 */
package com.rs.xmc.share;

import android.content.DialogInterface;

class AttentionFragmentCancelListener implements DialogInterface.OnClickListener {

    private final AttentionFragment fragment;

    AttentionFragmentCancelListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
