/*
 * Same key rule as ActivityKeyGenerator, for VideoUploader: the caller key, then "_._", then the
 * file's absolute path reversed character by character.
 */
package com.rs.xmc.share.uploadvideo;

import java.io.File;

class UploadKeyGenerator2 implements com.qiniu.android.storage.KeyGenerator {
    final VideoUploader owner;

    UploadKeyGenerator2(VideoUploader owner) {
        this.owner = owner;
    }

    @Override
    public String gen(String userKey, File file) {
        return userKey + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
    }
}
