/*
 * Handles a tap on the Alipay choice for an order: it closes the third-party payment dialog, then
 * asks PaymentManager to create an "alipay" payment with the order's amount, order id, seller id
 * and this listener's position.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.App;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;

class AlipayClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final int position;

    AlipayClickListener(OrderDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new GoodsThirdPaymentDialog(App.getAppContext(), activity.context).dismissDialog();
        // payAmount is turned into text and parsed back, so its string form must be a number or
        // parseDouble throws.
        double payAmount = Double.parseDouble(String.valueOf(activity.payAmount));
        PaymentManager.getInstance().createPayment(activity.context, false, "alipay", payAmount, activity.orderId, position, activity.sellerId);
    }
}
