/*
 * Writes the picked time into timeText as hour:minute, padding the minute with a leading zero
 * below 10 (9:05 rather than 9:5) but leaving the hour unpadded.
 */
package com.rs.xmc.appointment.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final SendAppointmentActivity activity;

    TimeSetListener(SendAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        if (minute < 10) {
            this.activity.timeText.setText(hourOfDay + ":0" + minute);
        } else {
            this.activity.timeText.setText(hourOfDay + ":" + minute);
        }
    }
}
