/*
 * Writes the picked date into dateText as year-month-day, adding 1 because the picker's month is
 * zero-based (index 2 shows as 3), with no zero padding.
 */
package com.rs.xmc.appointment.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final SendAppointmentActivity activity;

    DateSetListener(SendAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        this.activity.dateText.setText(year + "-" + (1 + month) + "-" + dayOfMonth);
    }
}
