/*
 * Handler for UploadWorkActivity that binds to the Looper of the thread creating it; message 1001
 * closes the loading dialog and shows the prepared picture, and any other code is ignored.
 */
package com.valdenia.littleceo;

import android.os.Handler;
import android.os.Message;

class UploadHandler extends Handler {
    final UploadWorkActivity activity;

    UploadHandler(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            // sent by PicPrepareThread once the picture has been prepared
            case 1001:
                activity.dismissLoadingDialog();
                activity.showPicture();
                break;
        }
    }
}
