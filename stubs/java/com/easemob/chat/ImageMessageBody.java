package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the chat SDK's ImageMessageBody: a picture; its thumbnail is the picture itself.
 */
public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    @Override
    FileMessageBody copy() {
        return new ImageMessageBody(null);
    }
}
