/*
 * Handles the Alipay recharge button on RechargeActivity. It reads the typed amount, strips
 * currency formatting, truncates the value to whole units and asks PaymentManager for an "alipay"
 * recharge when the result is at least 1.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;
import com.rs.xmc.util.ToastUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

class AlipayRechargeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    AlipayRechargeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new GoodsThirdPaymentDialog(App.getInstance(), activity.context).dismissDialog();
        String str = activity.amountInput.getText().toString();
        // An empty field only shows a toast with the literal text null.
        if ("".equals(str)) {
            ToastUtils.showToast(activity.context, "null");
        } else {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
            Currency currency = format.getCurrency();
            String currencySymbol = currency.getSymbol(Locale.CHINA);
            // The character class removes the China-locale currency symbol, commas, spaces and
            // other whitespace. A symbol-prefixed "1,234.56" becomes "1234.56", which intValue
            // truncates to 1234. Text that is still not a decimal makes BigDecimal throw.
            String regular = String.format("[%s, \\s]", currencySymbol);
            String change = str.toString().replaceAll(regular, "");
            BigDecimal fll = new BigDecimal(change);
            int aliFee = fll.intValue();
            // Inputs below 1 after truncation, such as 0.9, fall through to the hint toast.
            if (aliFee >= 1) {
                PaymentManager.getInstance().requestRecharge(activity.context, "alipay", aliFee);
            } else
                ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.recharge_hint_monry));
        }
    }
}
