/*
 * Mirrors the received-list handler for sent appointments. A page ends secondRefreshLayout's
 * refresh, clears firstRequesting, stores firstCursorId, and is appended to sentAppointments,
 * which secondAdapter shows. firstOffset grows by 20 for each non-empty page, and a zero offset
 * replaces the list. An empty page sets firstLoadBlocked and, on a first load, shows the empty
 * view; a posted SendListDoneRunnable then sets firstListFinished.
 */
package com.rs.xmc.appointment.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.AppointmentListSendResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AppointmentListSendCallback implements ResponseCallback<AppointmentListSendResult> {
    final MyAppointmentActivity activity;

    AppointmentListSendCallback(MyAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        this.activity.secondRefreshLayout.refreshComplete();
        ToastUtils.showToast(this.activity.appContext, this.activity.getString(R.string.appointmetn_network_type_connect_err));
        this.activity.firstRequesting = false;
        if (this.activity.firstRefreshPending) {
            this.activity.firstRefreshPending = false;
        }
        this.activity.markFirstLoadPending();
    }

    @Override
    public void onSuccess(AppointmentListSendResult result) {
        this.activity.secondRefreshLayout.refreshComplete();
        this.activity.firstRequesting = false;
        // The cursor is stored before the null check, so a response without data still updates it.
        this.activity.firstCursorId = result.cursor_id;
        if (result.data != null) {
            if (result.data.size() > 0) {
                this.activity.emptyView.setVisibility(View.GONE);
                if (this.activity.firstOffset == 0) {
                    this.activity.sentAppointments.clear();
                }
                int oldSize = this.activity.sentAppointments.size();
                this.activity.sentAppointments.addAll(result.data);
                this.activity.firstOffset = this.activity.firstOffset + 20;
                // A first page rebinds the whole adapter; later pages announce only the appended
                // range, e.g. 40 old rows plus 5 new inserts positions 40 to 44.
                if (oldSize == 0) {
                    this.activity.secondAdapter.notifyDataSetChanged();
                } else {
                    this.activity.secondAdapter.notifyItemRangeInserted(oldSize, result.data.size());
                }
            } else {
                // An empty page blocks further loading; the list is cleared and the empty view
                // shown only when no rows were loaded before.
                this.activity.firstLoadBlocked = true;
                if (this.activity.firstOffset == 0) {
                    this.activity.sentAppointments.clear();
                    this.activity.secondAdapter.notifyDataSetChanged();
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
            ((Activity) this.activity.appContext).runOnUiThread(new SendListDoneRunnable(this));
        } else {
            // With null data no done runnable is posted, so firstListFinished is left as it was.
            Log.e(MyAppointmentActivity.TAG, "Send----->data null");
        }
    }
}
