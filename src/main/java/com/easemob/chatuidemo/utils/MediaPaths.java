/*
 * Maps remote URLs and file names to local paths under PathUtil's directories and logs each
 * result.
 */
package com.easemob.chatuidemo.utils;

import android.util.Log;

import com.easemob.util.PathUtil;

public class MediaPaths {

    public static String getImagePath(String remoteUrl) {

        // Keeps the text after the last slash, e.g. "files/a/b.jpg" gives "b.jpg"; a string with
        // no slash is used whole because lastIndexOf returns -1.
        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/" + imageName;
        Log.e("msg", "getImagePath:" + path);
        return path;

    }

    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1,
                thumbRemoteUrl.length());
        // Thumbnails share the image directory and are told apart by a "th" prefix, e.g. b.jpg
        // becomes thb.jpg.
        String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
        Log.e("msg", "getThumbnailImagePath:" + path);
        return path;
    }

    public static String getVoicePath(String fileName) {
        String path = PathUtil.getInstance().getVoicePath() + "/" + fileName;
        Log.e("msg", "getVoicePathViaFileName:" + path);
        return path;
    }

    public static String getVideoPath(String remoteUrl) {
        String videoName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        // Places the file in the image directory under its remote file name.
        String path = PathUtil.getInstance().getImagePath() + "/" + videoName;
        Log.e("msg", "getVideoPath :" + path);
        return path;
    }

    public static String getVideoPathByFileName(String fileName) {
        String path = PathUtil.getInstance().getImagePath() + "/" + fileName;
        Log.e("msg", "getVideoPathViaFileName:" + path);
        return path;
    }

}
