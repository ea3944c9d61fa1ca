/*
 * Writes a bitmap as a PNG into an xmc_tmp_image folder on external storage, after emptying that
 * folder, so earlier temporary images are removed before each save. The quality argument has no
 * effect for lossless PNG.
 */
package com.rs.xmc.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 *    bitmap缓存在本地
 *
 */
public class TempImageUtil {
	
    /**
     *    保存bitmap到图片文件
     */
	public static File saveBitmap(Bitmap bitmap,String fileName) {

        //删除文件夹中的旧文件
        clearTempDirectory();

        String path = Environment.getExternalStorageDirectory().toString();
        // The name gets a temp_ prefix, so fileName share.png is written as <external
        // storage>/xmc_tmp_image/temp_share.png.
        File f = new File(path + "/xmc_tmp_image/temp_" + fileName);

        if (f.exists()) {
            f.delete();
        }

        OutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            Log.e("file", ""+e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Log.e("file", ""+e);
                }
            }
        }
        Log.e("file", ""+f);
		// The File is returned whether or not the write succeeded, and a failure is only logged.
		return f;
	}
	
	/**
	 * 清空临时文件夹
	 */
	private static void clearTempDirectory() {
        String path = Environment.getExternalStorageDirectory().toString();
        File directory = new File(path + "/xmc_tmp_image");

        // Creates the folder if it is missing, one level only through mkdir. If a plain file holds
        // that name, it is deleted and a folder is created in its place.
        if (!directory.exists()) {
            directory.mkdir();
        } else if (directory.isDirectory()) {
            String[] children = directory.list();
            // Only direct children are deleted. A subfolder that is not empty cannot be deleted
            // and stays.
            for (int i = 0; i < children.length; i++) {
                File tempFile = new File(directory, children[i]);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        } else {
            directory.delete();
            directory.mkdir();
        }
	}
}
