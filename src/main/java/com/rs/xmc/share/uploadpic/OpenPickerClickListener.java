/*
 * Dismisses the progress dialog and opens ImageSelectorActivity, passing the current photo count
 * as "listSize"; the result returns to the upload activity under request code 10000.
 */
package com.rs.xmc.share.uploadpic;

import android.content.Intent;
import android.view.View;

class OpenPickerClickListener implements View.OnClickListener {
    final PhotoBarBinder binder;

    OpenPickerClickListener(PhotoBarBinder photoBarBinder) {
        binder = photoBarBinder;
    }

    @Override
    public void onClick(View v) {
        binder.activity.progressDialog.dismiss();

        Intent mIntent = new Intent(binder.activity.context, ImageSelectorActivity.class);
        mIntent.putExtra("listSize", binder.activity.photoItems.size());

        binder.activity.startActivityForResult(mIntent, 10000);
    }
}
