/*
 * Default positive-button handler for BaseFragment alerts; it only dismisses the dialog, unlike
 * the activity's positive default.
 */
package com.rs.xmc.base;

import android.content.DialogInterface;

class DismissFragmentPositiveListener implements android.content.DialogInterface.OnClickListener {
    final BaseFragment fragment;

    DismissFragmentPositiveListener(BaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
