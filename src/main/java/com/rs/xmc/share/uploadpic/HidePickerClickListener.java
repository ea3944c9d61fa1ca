/*
 * Only dismisses the upload activity's progress dialog, reached through the binder, without
 * opening the picker or camera.
 */
package com.rs.xmc.share.uploadpic;

import android.view.View;

class HidePickerClickListener implements View.OnClickListener {
    final PhotoBarBinder binder;

    HidePickerClickListener(PhotoBarBinder photoBarBinder) {
        binder = photoBarBinder;
    }

    @Override
    public void onClick(View v) {
        binder.activity.progressDialog.dismiss();
    }
}
