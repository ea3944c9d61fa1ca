/*
 * When LoadMoreScrollListener asks for more rows, calls refreshFirstList on the activity;
 * threshold is passed unchanged to the base class.
 */
package com.rs.xmc.appointment.activity;

import com.rs.xmc.widget.LoadMoreScrollListener;

class ReceiveRefreshClickListener extends LoadMoreScrollListener {
    final MyAppointmentActivity activity;

    ReceiveRefreshClickListener(MyAppointmentActivity activity, int threshold) {
        super(threshold);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.refreshFirstList();
    }
}
