/*
 * Completes the folder scan on the handler's thread. Message 272, the value ScanImagesRunnable
 * sends when done, swaps in the scanned paths and builds a selection-reporting adapter for the
 * grid. It then creates the folder popup and shows the "all" label with the image count.
 */
package com.rs.xmc.share.uploadpic;

import android.os.Handler;
import android.os.Message;

import com.rs.xmc.R;

class ImageSelectorHandler extends Handler {
    final ImageSelectorActivity activity;

    ImageSelectorHandler(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 272) {
            activity.selectedPaths = activity.folderScanner.getPaths();
            activity.adapter = new ImageSelectorAdapter(activity.selectedPaths, activity.activity);
            activity.adapter.setOnSelectListener(activity);
            activity.gridView.setAdapter(activity.adapter);
            activity.createFolderPopup();
            activity.folderNameText.setText(R.string.all);
            activity.countText.setText(String.format(activity.getString(R.string.picture_count), activity.selectedPaths.size()));
        }
    }
}
