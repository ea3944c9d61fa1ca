package com.easemob.chatuidemo.domain;

/**
 * A video on the device: MediaStore id, title, file path, duration (ms) and size (bytes).
 */
public class VideoInfo {
    public int id;
    public String title;
    public String path;
    public int duration;
    public int size;
}
