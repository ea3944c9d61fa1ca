/*
 * Runs upload-screen updates on the handler's looper thread: 1001 from ProcessPicsThread calls
 * initFirstView, 1002 from RefreshPicsThread calls updateView, and other codes are ignored.
 */
package com.rs.xmc.share.uploadpic;

import android.os.Handler;
import android.os.Message;

class UploadHandler extends Handler {
    final UploadPhotoActivity activity;

    UploadHandler(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.initFirstView();
                break;
            case 1002:
                activity.updateView();
                break;

            default:
                break;
        }
    }
}
