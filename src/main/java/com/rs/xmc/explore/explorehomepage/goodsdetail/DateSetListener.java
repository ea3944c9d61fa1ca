/*
 * Checks a date picked for the purchase application and writes it to the activity's date field as
 * MM-dd. The chosen day is joined with the time already shown, or with the current time if none
 * was chosen, and compared with now at minute precision. Past moments and dates that fail
 * TimeUtils.isWithinFiveDays are rejected with a toast. When the date is accepted, it sets the
 * activity's pending flag and year, which TimeSetListener reads to build its own timestamp.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final ExploreApplyBuyActivity activity;

    DateSetListener(ExploreApplyBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        long systemTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(systemTime);

        String time = activity.timeView.getText().toString();
        // The placeholder text means no time has been picked yet, so the current HH:mm is used in
        // its place.
        if (activity.context.getString(R.string.please_choose).equalsIgnoreCase(time)) {
            time = sdf.format(date);
        }

        // monthOfYear is zero-based, so a picker value of 2 with day 5 becomes year-3-5 followed
        // by the time.
        String strDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + time;
        Date d = TimeUtils.parseDate(strDate, "yyyy-MM-dd HH:mm");
        long dateTime = d.getTime();

        // Now is formatted and parsed again with the same minute pattern, which drops the seconds.
        // A pick in the current minute gives a difference of 0 and is accepted.
        String str = TimeUtils.formatTimestamp(systemTime, "yyyy-MM-dd HH:mm");
        Log.e(ExploreApplyBuyActivity.TAG, "str----->" + str);
        Log.e(ExploreApplyBuyActivity.TAG, "strDate----->" + strDate);
        long timestamp2 = TimeUtils.parseDate(str, "yyyy-MM-dd HH:mm").getTime();

        long timeStamp = dateTime - timestamp2;
        if (timeStamp < 0) {
            ToastUtils.showToast(activity.context, activity.context.getString(R.string.time_select_invalid_toast));
        } else {
            Log.e(ExploreApplyBuyActivity.TAG, "dateTime---->" + dateTime + " :::currentDate---->" + timestamp2);
            if (TimeUtils.isWithinFiveDays(dateTime)) {
                // monthOfYear is zero-based; pad the displayed month to two digits
                if (monthOfYear < 9) {
                    if (dayOfMonth < 10) {
                        activity.dateView.setText("0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                    } else {
                        activity.dateView.setText("0" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                } else {
                    if (dayOfMonth < 10) {
                        activity.dateView.setText((monthOfYear + 1) + "-" + "0" + dayOfMonth);
                    } else {
                        activity.dateView.setText((monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }
                activity.pending = true;
                activity.year = year;
            } else {
                ToastUtils.showToast(activity.context, activity.context.getString(R.string.time_select_5_day_toast));
            }
        }
    }

}
