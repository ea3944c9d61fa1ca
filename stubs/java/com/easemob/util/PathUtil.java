package com.easemob.util;

import com.easemob.chat.EMChat;

import java.io.File;

/**
 * Stand-in for the chat SDK's path helper: where chat images, voice and video files are kept,
 * under the app's files directory.
 */
public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getVideoPath() {
        return dir("video");
    }

    private static File dir(String name) {
        File dir = new File(EMChat.getInstance().getAppContext().getFilesDir(), "chat/" + name);
        dir.mkdirs();
        return dir;
    }
}
