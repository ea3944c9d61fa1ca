/*
 * Carries the error code from GroupEventHandler.onDisconnected onto the main looper, so that any
 * handling of the disconnect reason happens on the UI thread.
 */
package com.easemob.chatuidemo.listener;

class DisconnectRunnable implements Runnable {
    final GroupEventHandler owner;
    final int errorCode;

    DisconnectRunnable(GroupEventHandler group, int errorCode) {
        owner = group;
        this.errorCode = errorCode;
    }
    @Override
    public void run() {
        // 断开原因目前未作处理
        if (errorCode == -1023 || errorCode != -1014) {
        }
    }
}
