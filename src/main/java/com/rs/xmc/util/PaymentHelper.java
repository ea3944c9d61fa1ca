/*
 * Starts a Ping++ charge by launching the app's own .wxapi.WXPayEntryActivity with the charge data
 * as an extra, and checks whether one fixed package is installed. The single lazily created
 * instance turns on Ping++ debug logging when it is first built. The payment result comes back to
 * the calling activity's onActivityResult under request code 16.
 */
package com.rs.xmc.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pingplusplus.android.PingppLog;
import com.rs.xmc.explore.explorehomepage.OrderDetailsActivity;
import com.rs.xmc.explore.explorehomepage.RechargeActivity;

import java.util.List;

public class PaymentHelper {
    private static final String TAG = PaymentHelper.class.getSimpleName();

    private static PaymentHelper INSTANCE        = null;

    private static String chargeServerUrl = "http://203.0.113.10/demo/charge";
    /**
     * A public alias of the charge endpoint, fixed when the class is loaded.
     */
    public static final String CHARGE_SERVER_URL = chargeServerUrl;

    private Context context;

    private PaymentHelper() {
        PingppLog.DEBUG = true;
    }

    public static PaymentHelper getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new PaymentHelper();
        }

        return INSTANCE;
    }

    public void startPayment(final Context pContext, String pChargeInfo) {
        // The caller's context is kept in the shared instance until the next payment replaces it.
        context = pContext;
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        // The target class name is the caller's package name plus a fixed suffix, so it resolves
        // only when that activity is declared under the app's package.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", pChargeInfo);
        // Every branch calls the same Activity method with request code 16. A context that is not
        // an Activity fails the cast with ClassCastException.
        if (pContext instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) context).startActivityForResult(intent, 16);
        } else if (pContext instanceof RechargeActivity) {
            ((RechargeActivity) context).startActivityForResult(intent, 16);
        } else {
            ((Activity) context).startActivityForResult(intent, 16);
        }
    }

    public boolean isWeChatInstalled(Context pContext) {
        boolean isWeChatAvailable = false;
        PackageManager pm = pContext.getPackageManager();
        // Scans the installed packages and stops at the first exact name match. A null list gives
        // false.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);

        if (null != packageInfoList) {
            for(int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo pi = packageInfoList.get(i);
                String packageName = pi.packageName;
                if (packageName.equals("com.tencent.mm")) {
                    isWeChatAvailable = true;
                    break;
                }
            }
        }

        return isWeChatAvailable;
    }
}
