package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the chat SDK's VideoMessageBody: a video, its thumbnail, length (s) and size.
 */
public class VideoMessageBody extends FileMessageBody {
    private final String localThumb;
    private final int length;
    private final long fileLength;

    public VideoMessageBody(File videoFile, String localThumb, int length, long fileLength) {
        super(videoFile);
        this.localThumb = localThumb;
        this.length = length;
        this.fileLength = fileLength;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return localThumb;
    }

    public int getLength() {
        return length;
    }

    public long getVideoFileLength() {
        return fileLength;
    }

    @Override
    FileMessageBody copy() {
        return new VideoMessageBody(null, localThumb, length, fileLength);
    }
}
