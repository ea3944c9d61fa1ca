/*
 * Click listener for OrderDetailsActivity that only calls dismissDialog on a
 * GoodsThirdPaymentDialog built from the app context and the activity's context; no payment is
 * started.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.App;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;

class ThirdPaymentDialogClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    ThirdPaymentDialogClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new GoodsThirdPaymentDialog(App.getAppContext(), activity.context).dismissDialog();
    }
}
