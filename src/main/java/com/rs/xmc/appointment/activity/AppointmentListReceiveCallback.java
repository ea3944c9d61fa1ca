/*
 * Handles one page of the received-appointments list. It ends the pull-to-refresh, clears the busy
 * flag, stores the server cursor, and appends the page to receivedAppointments, which firstAdapter
 * shows. secondOffset counts the rows requested so far in steps of 20, and a zero offset marks a
 * fresh load that replaces the list. An empty page sets secondLoadBlocked, and a
 * ReceiveListDoneRunnable posted to the UI thread then marks the list finished.
 */
package com.rs.xmc.appointment.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.AppointmentListReceiveResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AppointmentListReceiveCallback implements ResponseCallback<AppointmentListReceiveResult> {
    final MyAppointmentActivity activity;

    AppointmentListReceiveCallback(MyAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(this.activity.appContext, this.activity.getString(R.string.appointmetn_network_type_connect_err));
        this.activity.firstRefreshLayout.refreshComplete();
        this.activity.secondRequesting = false;
        if (this.activity.secondRefreshPending) {
            this.activity.secondRefreshPending = false;
        }
        this.activity.markSecondLoadPending();
    }

    @Override
    public void onSuccess(AppointmentListReceiveResult result) {
        this.activity.firstRefreshLayout.refreshComplete();
        this.activity.secondRequesting = false;
        this.activity.secondCursorId = result.cursor_id;
        if (result.data != null) {
            if (result.data.size() > 0) {
                this.activity.emptyView.setVisibility(View.GONE);
                if (this.activity.secondOffset == 0) {
                    this.activity.receivedAppointments.clear();
                }
                int oldSize = this.activity.receivedAppointments.size();
                this.activity.receivedAppointments.addAll(result.data);
                // The offset grows by 20 whatever the page size: a page of 7 rows at offset 40
                // moves it to 60.
                this.activity.secondOffset = this.activity.secondOffset + 20;
                // An empty list gets a full rebind; otherwise only the new range is announced,
                // e.g. old size 20 plus 20 rows inserts positions 20 to 39.
                if (oldSize == 0) {
                    this.activity.firstAdapter.notifyDataSetChanged();
                } else {
                    this.activity.firstAdapter.notifyItemRangeInserted(oldSize, result.data.size());
                }
            } else {
                // An empty page blocks further loading; only on a first load is the list cleared
                // and the empty view shown.
                this.activity.secondLoadBlocked = true;
                if (this.activity.secondOffset == 0) {
                    this.activity.receivedAppointments.clear();
                    this.activity.firstAdapter.notifyDataSetChanged();
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
            ((Activity) this.activity.appContext).runOnUiThread(new ReceiveListDoneRunnable(this));
        } else {
            // With null data the done runnable is not posted, so secondListFinished is left
            // unchanged.
            Log.e(MyAppointmentActivity.TAG, "Receive----->data null");
        }
    }
}
