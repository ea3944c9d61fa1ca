/*
 * Runnable that GroupEventHandler posts to the main looper after a join application is accepted;
 * its run method holds no statements.
 */
package com.easemob.chatuidemo.listener;

class NoopRunnable implements Runnable {
    final GroupEventHandler owner;

    NoopRunnable(GroupEventHandler group) {
        owner = group;
    }
    @Override
    public void run() {

    }
}
