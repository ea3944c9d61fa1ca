/*
 * Background pass that compresses each photo URI for upload and collects the non-null results in a
 * fresh originalUris list. It then sends 1001 so that UploadHandler runs initFirstView on its own
 * thread.
 */
package com.rs.xmc.share.uploadpic;

import android.net.Uri;
import android.util.Log;

import com.rs.xmc.util.BitmapUtils;

import java.util.ArrayList;

class ProcessPicsThread extends Thread {
    final UploadPhotoActivity activity;

    ProcessPicsThread(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.originalUris = new ArrayList<Uri>();
        for (Uri uri : activity.photoUris) {
            int hashCode = uri.hashCode();
            Log.e("UploadPhotoActivity", "----->uri hashCode: " + hashCode);
            // The URI's hash code names the compressed output, so equal URIs produce the same
            // name; photoUris must be non-null.
            Uri compressURI = BitmapUtils.compressImageForUpload(activity.context, uri, "" + hashCode);
            if(compressURI != null) activity.originalUris.add(compressURI);
        }
        activity.handler.sendEmptyMessage(1001);
        Log.e("UploadPhotoActivity", "----->mHandler.sendEmptyMessage(PROCESS_PIC_COMPLETE)");
    }
}
