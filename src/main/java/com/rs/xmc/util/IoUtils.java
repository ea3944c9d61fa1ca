/*
 * Reads a whole asset into a UTF-8 string, closing the stream even when reading fails. Also tests
 * whether a path names an existing file, where a null or empty path gives false.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

    public static String readAssetAsString(Context context, String path) throws IOException {
        InputStream input = context.getAssets().open(path);
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            // Decoding happens once on the full bytes, so a multi-byte character split across two
            // 4096-byte reads stays intact.
            return output.toString("UTF-8");
        } finally {
            input.close();
        }
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
