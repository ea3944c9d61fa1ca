/*
 * Checks a time picked for the purchase application and writes it to the activity's time field as
 * H:mm. The time is joined with the shown date, or with today's MM-dd if no date was picked, and
 * with the year stored by DateSetListener. Only after that listener has set pending is the result
 * compared with now and a past moment rejected.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.TimePicker;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final ExploreApplyBuyActivity activity;

    TimeSetListener(ExploreApplyBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        long systemTime = System.currentTimeMillis();
        Date date = new Date(systemTime);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

        String time = activity.dateView.getText().toString();
        // The placeholder text means no date has been picked yet, so today's MM-dd is used.
        if (activity.context.getString(R.string.date_tv).equalsIgnoreCase(time)) {
            time = sdf.format(date);
        }

        String strTime = "";
        // Minutes are padded but hours are not: hourOfDay 9 with minute 5 gives "9:05".
        if (minute < 10) {
            strTime = (activity.year + "-" + time + " " + hourOfDay + ":0" + minute);
        } else {
            strTime = (activity.year + "-" + time + " " + hourOfDay + ":" + minute);
        }

        Log.e(ExploreApplyBuyActivity.TAG, "strTimeonTimeSet----->" + strTime);
        Date dd = TimeUtils.parseDate(strTime, "yyyy-MM-dd HH:mm");
        long time2 = dd.getTime();

        // Unlike DateSetListener, this compares against the exact current millisecond, so a time
        // within the current minute counts as past.
        long timestamp2 = time2 - systemTime;
        Log.e(ExploreApplyBuyActivity.TAG, "time---->" + time2 + " :::systemTime---->" + systemTime + "timestamp2---->" + timestamp2);
        if (activity.pending) {
            if (timestamp2 < 0) {
                ToastUtils.showToast(activity.context, activity.context.getString(R.string.time_select_invalid_toast));
            } else {
                if (minute < 10) {
                    activity.timeView.setText(hourOfDay + ":0" + minute);
                } else {
                    activity.timeView.setText(hourOfDay + ":" + minute);
                }
            }
        } else {
            if (minute < 10) {
                activity.timeView.setText(hourOfDay + ":0" + minute);
            } else {
                activity.timeView.setText(hourOfDay + ":" + minute);
            }
        }
    }

}
