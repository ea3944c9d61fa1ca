package com.easemob.chat;

/**
 * Stand-in for the chat SDK's CmdMessageBody: a command message carrying an action name.
 */
public class CmdMessageBody extends MessageBody {
    public final String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
