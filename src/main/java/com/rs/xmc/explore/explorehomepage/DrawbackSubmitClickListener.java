/*
 * Submit button handler that hides the soft keyboard from the refund text field and then calls
 * submitRefund on the activity.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.util.KeyboardUtil;

class DrawbackSubmitClickListener implements View.OnClickListener {
    final ApplicationDrawbackActivity activity;

    DrawbackSubmitClickListener(ApplicationDrawbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.context, activity.refundContentInput);
        activity.submitRefund();
    }
}
