package com.easemob.chat;

import com.easemob.EMCallBack;

import java.io.File;

/**
 * Stand-in for the chat SDK's FileMessageBody: a message whose content is a file. All parties run
 * on this machine, so the "remote" url of a file is its path where the sender left it.
 */
public abstract class FileMessageBody extends MessageBody {
    String localUrl;
    String remoteUrl;
    String fileName;
    EMCallBack downloadCallback;

    FileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
            remoteUrl = localUrl;
            fileName = file.getName();
        }
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setDownloadCallback(EMCallBack callback) {
        this.downloadCallback = callback;
    }

    @Override
    MessageBody copyForReceiver() {
        FileMessageBody copy = copy();
        copy.localUrl = localUrl;
        copy.remoteUrl = remoteUrl;
        copy.fileName = fileName;
        return copy;
    }

    abstract FileMessageBody copy();

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + fileName;
    }
}
