/*
 * Builds a key from a caller key and a file by appending the file's absolute path reversed; for
 * userKey k and /a/v.mp4 it yields k_._4pm.v/a/.
 */
package com.rs.xmc.share.uploadvideo;

import java.io.File;

class ActivityKeyGenerator implements com.qiniu.android.storage.KeyGenerator {
    final UploadVideoActivity activity;

    ActivityKeyGenerator(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String gen(String userKey, File file) {
        return userKey + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
    }
}
