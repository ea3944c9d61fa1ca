/*
 * RechargeActivity click handler whose only action is to call dismissDialog on a
 * GoodsThirdPaymentDialog built from the application instance and the activity's context.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.App;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;

class ThirdPaymentClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    ThirdPaymentClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new GoodsThirdPaymentDialog(App.getInstance(), activity.context).dismissDialog();
    }
}
