/*
 * Drives third-party payments and recharges from one shared instance. requestRecharge or
 * createPayment records the calling context, order, position and request index and sends the
 * server request; the callbacks then start PaymentHelper with the returned charge. The host
 * activity must forward onActivityResult here, which reads the outcome and calls requestPayStatus.
 * That callback notifies the registered PayStatusListener or RechargeFinishListener. Every field
 * is overwritten by the latest request, so only one flow is tracked at a time.
 */
package com.rs.xmc.explore.explorehomepage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rs.xmc.App;
import com.rs.xmc.RequestTags;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.ParamsCreatePaymentInfo;
import com.rs.xmc.gsonbean.ParamsSelfPayStatus;
import com.rs.xmc.gsonbean.RechargeParams;
import com.rs.xmc.explore2.CreatePaymentInfoRequest;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.explore2.SelfPayStatusRequest;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;

public class PaymentManager {
    static final String TAG = PaymentManager.class.getSimpleName();
    private static PaymentManager instance = null;
    /**
     * Context of the screen that started the latest flow. Callbacks cast it to BaseActivity and
     * test it for OrderDetailsActivity or RechargeActivity.
     */
    Context context;
    /**
     * List position reported to payStatusListener; -1 marks a recharge, which suppresses that
     * notification.
     */
    int payPosition;
    int requestIndex;
    String orderId;
    String chargeId;
    PayStatusListener payStatusListener;
    RechargeFinishListener rechargeListener;
    /**
     * Tracks whether createPayment's loading dialog is already shown.
     */
    private boolean loading;

    private PaymentManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /**
     * Reports the outcome with the orderId and chargeId stored by the latest flow;
     * onActivityResult passes 1 after success and 0 after failure. Without network it only shows a
     * toast.
     */
    public void requestPayStatus(final int payStatus) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, context.getString(R.string.no_network_tips));
            return;
        }
        ParamsSelfPayStatus params = new ParamsSelfPayStatus();
        params.action = "selfPayStatus";
        params.appver = SystemInfo.getVersionName(App.getAppContext());
        params.osver = SystemInfo.getOsVersion();
        params.userId = Session.getUserId();
        params.orderId = orderId;
        params.chargeId = chargeId;
        params.payStatus = payStatus;
        SelfPayStatusRequest request = new SelfPayStatusRequest(RequestTags.persistRequestTag);
        request.selfPayStatus(params, new SelfPayStatusCallback(this, payStatus));
    }

    /**
     * Only request code 16 with RESULT_OK is handled. The result string comes from the pay_result
     * extra, and values other than success or fail are logged but otherwise ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "bundle----->" + bundle);
            String result = intent.getExtras().getString("pay_result");
            String errorMsg = intent.getExtras().getString("error_msg");
            String extraMsg = intent.getExtras().getString("extra_msg");
            Log.e(TAG, "result---->" + result);
            Log.e(TAG, "errorMsg---->" + errorMsg);
            Log.e(TAG, "extraMsg---->" + extraMsg);
            if (result.equalsIgnoreCase("success")) {
                // On success, an order details screen is closed before the status is reported.
                if (context instanceof OrderDetailsActivity) {
                    OrderDetailsActivity activity = (OrderDetailsActivity) context;
                    activity.onBackClicked();
                }
                requestPayStatus(1);
                Log.e("activityResult", "selfPayStatus----success");
            } else if (result.equalsIgnoreCase("fail")) {
                showMessageDialog(result, context.getString(R.string.pay_fail), "");
                requestPayStatus(0);
                Log.e("activityResult", "selfPayStatus----fail");
            }
        }
    }

    /**
     * A recharge is not tied to an order, so payPosition is set to -1; orderId and chargeId arrive
     * later from RechargeCallback.
     */
    public void requestRecharge(Context context, String channel, int fee) {
        this.context = context;
        this.payPosition = -1;
        RechargeParams Params = new RechargeParams();
        Params.payAmount = fee;
        Params.payChannel = channel;
        Params.userId = Session.getUserId();
        ExploreRequest rechargeRequest = new ExploreRequest(RequestTags.persistRequestTag);
        rechargeRequest.requestRecharge(Params, new RechargeCallback(this));
    }

    /**
     * Records the flow state before the network check, so a failed check still replaces the
     * previous order and context. When loading is false, the context must be a BaseActivity
     * because a loading dialog is shown; CreatePaymentCallback dismisses it on either outcome.
     */
    public void createPayment(Context context, boolean loading, String channel, double fee, String orderId, int payPosition,
                              int requestIndex) {
        this.context = context;
        this.payPosition = payPosition;
        this.orderId = orderId;
        this.requestIndex = requestIndex;
        if (!NetworkUtil.isNetworkAvailable(this.context)) {
            ToastUtils.showToast(this.context, this.context.getString(R.string.no_network_tips));
            return;
        }
        this.loading = loading;
        if (!this.loading) {
            ((BaseActivity) this.context).showLoadingDialog(this.context.getString(R.string.loading_tips));
            this.loading = true;
        }

        ParamsCreatePaymentInfo params = new ParamsCreatePaymentInfo();
        params.action = "createPaymentInfo";
        params.appver = SystemInfo.getVersionName(App.getAppContext());
        params.osver = SystemInfo.getOsVersion();
        params.userId = Session.getUserId();
        params.orderId = this.orderId;
        params.payCurrency = "cny";
        params.payChannel = channel;
        params.payAmount = fee;
        Log.e(TAG, "params---->" + params);
        CreatePaymentInfoRequest createPaymentInfoRequest = new CreatePaymentInfoRequest(RequestTags.persistRequestTag);
        createPaymentInfoRequest.createPaymentInfo(params, new CreatePaymentCallback(this));
    }

    public void setPayStatusListener(PayStatusListener l) {
        this.payStatusListener = l;
    }

    public void setRechargeListener(RechargeFinishListener l) {
        this.rechargeListener = l;
    }

    /**
     * Joins the non-empty parts with newlines: title "fail", msg1 "Payment failed" and an empty
     * msg2 give "fail\nPayment failed". An empty msg1 leaves just the title. The OK button has no
     * listener and only closes the dialog.
     */
    public void showMessageDialog(String title, String msg1, String msg2) {
        String msg = "";
        if (msg1 == null || msg1.length() == 0) {
            msg = title;
        } else {
            msg = title + "\n" + msg1;
        }
        if (msg2 != null && msg2.length() != 0) {
            msg += "\n" + msg2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

}
