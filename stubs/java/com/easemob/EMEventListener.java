package com.easemob;

/**
 * Stand-in for the chat SDK's EMEventListener: receives the events it was registered for.
 */
public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
