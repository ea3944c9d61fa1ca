/*
 * Click handler that asks UploadWorkActivity to remove the view captured at construction, which
 * need not be the clicked view.
 */
package com.valdenia.littleceo;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final UploadWorkActivity activity;
    final View view;

    PreviewClickListener(UploadWorkActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.removeUserView(view);
    }
}
