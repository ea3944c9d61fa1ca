/*
 * Forwards each spinner selection index to WithdrawalsActivity.spinnerItemSelected; clearing the
 * selection calls nothing.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final WithdrawalsActivity activity;

    SpinnerSelectionListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
        activity.spinnerItemSelected(position);
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
