/*
 * Writes the time picked in a TimePickerDialog into the given TextView as hour:minute.
 */
package com.rs.xmc.explore.explorehomepage;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final ExplorePublishResourceActivity activity;
    final TextView textView;

    TimePickerListener(ExplorePublishResourceActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int min) {
        // Minutes under 10 get a leading zero, so 9 and 5 show as 9:05, not 9:5; the hour stays
        // unpadded, e.g. 7:30.
        if (min < 10) {
            textView.setText(hour + ":" + "0" + min);
        } else {
            textView.setText(hour + ":" + min);
        }
    }
}
