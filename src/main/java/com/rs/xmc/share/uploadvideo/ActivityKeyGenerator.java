package com.rs.xmc.share.uploadvideo;

import java.io.File;

class ActivityKeyGenerator implements com.qiniu.android.c.h {
    final UploadVideoActivity activity;

    ActivityKeyGenerator(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String a(String userKey, File file) {
        return userKey + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
    }
}
