package com.rs.xmc.util;

import java.io.File;

/**
 * File helpers of the video recorder.
 */
public class FileUtils2 {

    /**
     * Makes the directory and its missing parents; true when it exists afterwards.
     */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
