package com.rs.xmc.share.uploadvideo;

import java.io.File;

class UploadKeyGenerator2 implements com.qiniu.android.c.h {
    final VideoUploader owner;

    UploadKeyGenerator2(VideoUploader owner) {
        this.owner = owner;
    }

    @Override
    public String a(String userKey, File file) {
        return userKey + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
    }
}
