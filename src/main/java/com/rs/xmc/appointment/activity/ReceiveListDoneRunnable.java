/*
 * Posted to the UI thread after a received-list page is handled; it clears secondRefreshPending
 * and sets secondListFinished to true.
 */
package com.rs.xmc.appointment.activity;

class ReceiveListDoneRunnable implements Runnable {
    final AppointmentListReceiveCallback listener;

    ReceiveListDoneRunnable(AppointmentListReceiveCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.activity.secondRefreshPending) {
            this.listener.activity.secondRefreshPending = false;
        }
        this.listener.activity.secondListFinished = true;
    }
}
