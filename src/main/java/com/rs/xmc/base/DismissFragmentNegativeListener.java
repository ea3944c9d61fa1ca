/*
 * Default negative-button handler for BaseFragment alerts; it closes the dialog and does nothing
 * with the stored fragment.
 */
package com.rs.xmc.base;

import android.content.DialogInterface;

class DismissFragmentNegativeListener implements android.content.DialogInterface.OnClickListener {
    final BaseFragment fragment;

    DismissFragmentNegativeListener(BaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
