/*
 * Accepts file names ending in .jpg, .png or .jpeg in any letter case, so a name like "IMG.JPEG"
 * passes; ScanImagesRunnable uses it to count a folder's images.
 */
package com.rs.xmc.share.uploadpic;

import java.io.File;
import java.io.FilenameFilter;

class ImageFileFilter implements FilenameFilter {
    final ScanImagesRunnable scanTask;

    ImageFileFilter(ScanImagesRunnable task) {
        scanTask = task;
    }

    @Override
    public boolean accept(File dir, String filename) {
        String lowerCaseFilename = filename.toLowerCase();
        if (lowerCaseFilename.toLowerCase().endsWith(".jpg") || lowerCaseFilename.endsWith(".png") || lowerCaseFilename.endsWith(".jpeg"))
            return true;
        return false;
    }
}
