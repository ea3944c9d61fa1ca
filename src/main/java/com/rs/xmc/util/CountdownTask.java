/*
 * Runs a once-per-second countdown on a worker thread and sends each remaining-seconds value to
 * the Handler as a Message carrying the given what code.
 */
package com.rs.xmc.util;

import android.os.Handler;
import android.os.Message;

class CountdownTask implements Runnable {
    final CountdownHelper owner;
    final int messageWhat;
    final Handler handler;

    CountdownTask(CountdownHelper pOwner, int pMessageWhat, Handler pHandler) {
        owner = pOwner;
        messageWhat = pMessageWhat;
        handler = pHandler;
    }

    @Override
    public void run() {
        while (!owner.cancelled && owner.secondsLeft > 0) {
            --owner.secondsLeft;

            Message msg = new Message();
            msg.obj = owner.secondsLeft;
            msg.what = messageWhat;
            handler.sendMessage(msg);

            // A count of zero skips the sleep and resets secondsLeft to 60, so starting from 60
            // sends 59 down to 0, sixty messages in all. A cancelled run leaves secondsLeft where
            // it stopped.
            if (0 != owner.secondsLeft) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                //recover seconds
                owner.secondsLeft = 60;
                break;
            }
        }
    }
}
