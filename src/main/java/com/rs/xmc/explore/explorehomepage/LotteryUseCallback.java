/*
 * After the server accepts a lottery ticket for an order, returns the new pay amount and the
 * ticket id to the calling activity and closes UseOfLotteryActivity.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.OrderUseLotteryTicketResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class LotteryUseCallback implements ResponseCallback<OrderUseLotteryTicketResult> {
    final UseOfLotteryActivity activity;
    final String ticketId;

    LotteryUseCallback(UseOfLotteryActivity activity, String ticketId) {
        this.activity = activity;
        this.ticketId = ticketId;
    }

    @Override
    public void onSuccess(OrderUseLotteryTicketResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            float truePayAmount = result.truePayAmount;
            Intent resultIntent = new Intent();
            // The ticket id travels under EXTRA_LOTTERY_NAME. REQUEST_CODE_USE_LOTTERY is passed
            // as the result code, so the caller must match that value against resultCode. A non-ok
            // status leaves the screen open with no message.
            resultIntent.putExtra(UseOfLotteryActivity.EXTRA_TRUE_PAY_AMOUNT, truePayAmount);
            resultIntent.putExtra(UseOfLotteryActivity.EXTRA_LOTTERY_NAME, ticketId);
            activity.setResult(UseOfLotteryActivity.REQUEST_CODE_USE_LOTTERY, resultIntent);
            activity.onBackClicked();
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.no_network));
    }
}
