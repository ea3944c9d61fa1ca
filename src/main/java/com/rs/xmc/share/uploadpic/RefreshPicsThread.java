/*
 * Recompresses the activity's photo URIs off the main thread into a new originalUris list,
 * skipping any that fail to compress, then sends 1002 so that UploadHandler calls updateView. A
 * null or empty photoUris just leaves the list empty.
 */
package com.rs.xmc.share.uploadpic;

import android.net.Uri;
import android.util.Log;

import com.rs.xmc.util.BitmapUtils;

import java.util.ArrayList;

class RefreshPicsThread extends Thread {
    final UploadPhotoActivity activity;

    RefreshPicsThread(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.originalUris = new ArrayList<Uri>();
        if (activity.photoUris != null && activity.photoUris.size() > 0) {
            int size = activity.photoUris.size();
            for (int i = 0; i < size; i++) {
                Uri uri = activity.photoUris.get(i);
                int hashCode = uri.hashCode();
                Log.e("UploadPhotoActivity", "---2-->uri hashCode: " + hashCode);
                Uri compressURI = BitmapUtils.compressImageForUpload(activity.context, uri, "" + hashCode);
                if(compressURI != null) activity.originalUris.add(compressURI);
            }
        }

        // A currentPosition of -1 is reset to 0 before the refresh message is sent; other values
        // are kept.
        if (activity.currentPosition == -1) activity.currentPosition = 0;

        Log.e("UploadPhotoActivity", "----->lastDataSize: " + activity.imageOffset
                + ", curDataSize: " + activity.photoItems.size());

        activity.handler.sendEmptyMessage(1002);
    }
};
