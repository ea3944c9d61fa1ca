/*
 * Holds a file entry with its title, count and index, plus a path from which the file name is
 * derived.
 */
package com.rs.xmc.share;

import java.io.File;

public class FileItem {
    private File file;
    private String fileName;
    private String title;
    private String path;
    private int count;
    private int index;

    public File getFile() {
        return this.file;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * setPath also derives fileName from the last path segment, e.g. "/sdcard/a/b.jpg" gives
     * "b.jpg"; setFile changes neither fileName nor path.
     */
    public void setPath(String path) {
        this.path = path;
        File f = new File(path);
        this.fileName = f.getName();
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getCount() {
        return this.count;
    }
}
