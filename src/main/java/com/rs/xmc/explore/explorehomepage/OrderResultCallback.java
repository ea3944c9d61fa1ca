/*
 * Handles the reply to an order receipt request from OrderDetailsActivity. On success it shows a
 * toast, returns the list position to the caller and closes the screen.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class OrderResultCallback implements ResponseCallback<CommonManyResult> {
    final OrderDetailsActivity activity;

    OrderResultCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.order_receipt_succeed));
            Intent resultIntent = new Intent();
            resultIntent.putExtra(OrderDetailsActivity.positionParamName, activity.position);
            // lotteryRequestCode goes in as the result code, and position lets the caller find the
            // order in its list.
            activity.setResult(OrderDetailsActivity.lotteryRequestCode, resultIntent);
            activity.onBackClicked();
        } else if (result.status != null && result.errorCode == 2056) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.no_such_user));
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.no_network));
    }
}
