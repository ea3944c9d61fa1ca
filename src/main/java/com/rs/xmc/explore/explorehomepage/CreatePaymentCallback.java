/*
 * Handles the server's reply to PaymentManager.createPayment. It closes the loading dialog that
 * createPayment opened, records the charge id and passes the charge data as JSON to PaymentHelper
 * to launch the payment.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.CreatePaymentInfoResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.PaymentHelper;
import com.rs.xmc.util.ToastUtils;

class CreatePaymentCallback implements ResponseCallback<CreatePaymentInfoResult> {
    final PaymentManager paymentManager;

    CreatePaymentCallback(PaymentManager paymentManager) {
        this.paymentManager = paymentManager;
    }

    /**
     * The dismiss runs before the status check, so the dialog closes on any reply; a null or
     * non-ok result then ends silently.
     */
    @Override
    public void onSuccess(CreatePaymentInfoResult result) {
        ((BaseActivity) paymentManager.context).dismissLoadingDialog();
        if (result != null && "ok".equalsIgnoreCase(result.status)) {
            Log.e(PaymentManager.TAG, "response----->" + result.toString());
            String chargeJson = "";
            // chargeId is kept on the shared PaymentManager so that a later requestPayStatus can
            // report it; without an id field the previous value stays.
            if (result.data.has("id")) {
                paymentManager.chargeId = result.data.get("id").getAsString();
                Log.e(PaymentManager.TAG, "chargeId------>" + paymentManager.chargeId);
            }
            com.google.gson.Gson gson = new com.google.gson.Gson();
            chargeJson = gson.toJson(result.data);
            PaymentHelper.getInstance().startPayment(paymentManager.context, chargeJson);
        }
    }

    @Override
    public void onError(int errorCode) {
        ((BaseActivity) paymentManager.context).dismissLoadingDialog();
        ToastUtils.showToast(paymentManager.context, paymentManager.context.getString(R.string.request_error_code));
    }
}
