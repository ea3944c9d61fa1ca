/*
 * Builds a key from an upload key and a file: the key, then _._, then the file's absolute path
 * reversed. For example, k and /a/b give k_._b/a/.
 */
package com.rs.xmc.share.uploadvideo;

import java.io.File;

/**
 * 生成上传的key
 */
class UploadKeyGenerator implements com.qiniu.android.storage.KeyGenerator {

    final EditMyVideoActivity activity;

    UploadKeyGenerator(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String gen(String key, File file) {
        return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
    }
}
