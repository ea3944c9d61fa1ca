/*
 * Handles the WeChat recharge button on RechargeActivity. It cleans the typed amount and truncates
 * it to whole units; when the result is at least 1, it shows a loading dialog and requests a "wx"
 * recharge from PaymentManager.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;
import com.rs.xmc.util.ToastUtils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

class WechatRechargeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    WechatRechargeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new GoodsThirdPaymentDialog(App.getInstance(), activity.context).dismissDialog();
        String str = activity.amountInput.getText().toString();
        // An empty field does nothing and shows no toast.
        if (!str.equals("")) {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
            Currency currency = format.getCurrency();
            String currencySymbol = currency.getSymbol(Locale.CHINA);
            String regular = String.format("[%s, \\s]", currencySymbol);
            // The same character class as the Alipay handler drops the currency symbol, commas and
            // whitespace. The int cast truncates, so "12.99" becomes 12 and "0.5" becomes 0, which
            // reaches the hint toast. Unparseable text makes parseDouble throw.
            int wxFee = (int) Double.parseDouble(String.valueOf(str.toString().replaceAll(regular, "")));
            if (wxFee >= 1) {
                activity.showDefaultLoadingDialog();
                PaymentManager.getInstance().requestRecharge(activity.context, "wx", wxFee);
            } else {
                ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.recharge_hint_monry));
            }
        }
    }
}
