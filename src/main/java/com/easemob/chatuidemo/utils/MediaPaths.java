package com.easemob.chatuidemo.utils;

import android.util.Log;

import com.easemob.util.p;

public class MediaPaths {

    /**
     * Keeps only the text after the last slash, so "a/b/c.jpg" gives "c.jpg". With no slash,
     * lastIndexOf gives -1 and the whole string is used.
     */
    public static String getImagePath(String remoteUrl) {

        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String path = p.a().b() + "/" + imageName;
        Log.e("msg", "getImagePath:" + path);
        return path;

    }

    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1,
                thumbRemoteUrl.length());
        // The "th" prefix keeps a thumbnail apart from a full image of the same name in the same
        // directory.
        String path = p.a().b() + "/" + "th" + thumbImageName;
        Log.e("msg", "getThumbnailImagePath:" + path);
        return path;
    }

    public static String getVoicePath(String fileName) {
        String path = p.a().c() + "/" + fileName;
        Log.e("msg", "getVoicePathViaFileName:" + path);
        return path;
    }

    public static String getVideoPath(String remoteUrl) {
        String videoName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        // Videos are stored in the same directory as images.
        String path = p.a().b() + "/" + videoName;
        Log.e("msg", "getVideoPath :" + path);
        return path;
    }

    public static String getVideoPathByFileName(String fileName) {
        String path = p.a().b() + "/" + fileName;
        Log.e("msg", "getVideoPathViaFileName:" + path);
        return path;
    }

}
