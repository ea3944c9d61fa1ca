/*
 * Pay-with-balance click handler on OrderDetailsActivity. It calls dismissDialog on a
 * GoodsThirdPaymentDialog, then opens the password dialog when the balance covers the order.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;
import com.rs.xmc.util.ToastUtils;

class OrderPayClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderPayClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new GoodsThirdPaymentDialog(App.getInstance(), activity.context).dismissDialog();
        // A balance equal to the amount is enough: 50 against 50 proceeds, while 50 against 60
        // shows insufficient_balance.
        if (activity.balanceAmount < activity.payAmount) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.insufficient_balance));
        } else
            activity.showPasswordDialog();
    }
}
