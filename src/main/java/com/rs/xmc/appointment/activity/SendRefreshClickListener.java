/*
 * When LoadMoreScrollListener asks for more rows, calls refreshSecondList on the activity;
 * threshold is passed unchanged to the base class.
 */
package com.rs.xmc.appointment.activity;

import com.rs.xmc.widget.LoadMoreScrollListener;

class SendRefreshClickListener extends LoadMoreScrollListener {
    final MyAppointmentActivity activity;

    SendRefreshClickListener(MyAppointmentActivity activity, int threshold) {
        super(threshold);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.refreshSecondList();
    }
}
