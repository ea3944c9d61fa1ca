/*
 * Posted to the UI thread after a sent-list page is handled; it clears firstRefreshPending and
 * sets firstListFinished to true.
 */
package com.rs.xmc.appointment.activity;

class SendListDoneRunnable implements Runnable {
    final AppointmentListSendCallback listener;

    SendListDoneRunnable(AppointmentListSendCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.activity.firstRefreshPending) {
            this.listener.activity.firstRefreshPending = false;
        }
        this.listener.activity.firstListFinished = true;
    }
}
