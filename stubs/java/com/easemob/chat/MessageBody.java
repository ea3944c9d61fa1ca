package com.easemob.chat;

/**
 * Stand-in for the chat SDK's MessageBody: the content of a message.
 */
public abstract class MessageBody {

    /** The body the receiver's copy carries; bodies without local state are shared. */
    MessageBody copyForReceiver() {
        return this;
    }
}
