package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the chat SDK's VoiceMessageBody: a voice recording and its length in seconds.
 */
public class VoiceMessageBody extends FileMessageBody {
    private final int length;

    public VoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    FileMessageBody copy() {
        return new VoiceMessageBody(null, length);
    }
}
