package com.easemob;

/**
 * Stand-in for the chat SDK's EMConnectionListener: told when the chat connection is up or down.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
