package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Ping++ payment screen (a billing service, not rebuilt). The app starts it
 * through the alias <pkg>.wxapi.WXPayEntryActivity with the charge JSON in the extra
 * "com.pingplusplus.android.PaymentActivity.CHARGE", for a result.
 * It takes no money and always answers unpaid: RESULT_OK with pay_result "fail".
 */
public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        result.putExtra("error_msg", "payment_unavailable");
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
