/*
 * Only calls the activity's onBackClicked, so the clicked view acts as a back button.
 */
package com.rs.xmc.appointment.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final SendAppointmentActivity activity;

    SubmitClickListener(SendAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked();
    }
}
