package com.guard;

/**
 * Stand-in for com.guard.RequestGuard, outside code that nothing in the project explains and no
 * registry serves. The app calls check() before it queues each request; this stand-in lets every
 * request through.
 */
public class RequestGuard {

    public static void check() {
    }
}
