/*
 * Background thread that compresses the picture at UploadWorkActivity.picPath for upload and
 * writes picUri, picUploadPath and slot 0 of picFiles on the activity. It then posts message 1001
 * to uiHandler so the main thread can pick up the result.
 */
package com.valdenia.littleceo;

import android.net.Uri;
import android.util.Log;

import com.rs.xmc.util.BitmapUtils;
import com.rs.xmc.util.FileUtils;

import java.io.File;

class PicPrepareThread extends Thread {
    final UploadWorkActivity activity;

    PicPrepareThread(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // 打开并压缩图片
            activity.picUploadPath = "";
            // Both outputs are cleared first, so a failed run leaves picUploadPath empty and
            // picUri null instead of the previous picture's values.
            activity.picUri = null;
            Uri localUri = Uri.fromFile(new File(activity.picPath));
            Log.i("UploadWorkActivity", "----->uri: " + localUri);
            if (null != localUri) {
                // The URI's hash code names the compressed copy, so the same source path maps to
                // the same name.
                int picId = localUri.hashCode();
                activity.picUri = BitmapUtils.compressImageForUpload(activity.context, localUri, "" + picId);
                if (null != activity.picUri) {
                    activity.picUploadPath = FileUtils.getFilePath(activity.context, activity.picUri);
                    Log.i("UploadWorkActivity", "----->mPicUploadPath: " + activity.picUploadPath);

                    File localFile = new File(activity.picUploadPath);
                    if (localFile.exists()) {
                        Log.i("UploadWorkActivity", "----->selected exist pic");
                        // The picture lives in index 0: an empty list gets it appended, and
                        // otherwise the first entry is replaced.
                        if (activity.picFiles.size() == 0) {
                            activity.picFiles.add(localFile);
                        } else if (activity.picFiles.size() > 0) {
                            activity.picFiles.set(0, localFile);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Sent in finally so the main thread hears back even after an exception.
            activity.uiHandler.sendEmptyMessage(1001);
        }
    }
}
