/*
 * Handles the reply to a refund request. On an exact "ok" it clears the refund text and restores
 * its hint, shows a confirmation toast, hands the item position back as the activity result and
 * goes back. Any other status, or a network error, only shows a toast.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class DrawbackSubmitCallback implements ResponseCallback<CommonManyResult> {
    final ApplicationDrawbackActivity activity;

    DrawbackSubmitCallback(ApplicationDrawbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(CommonManyResult data) {
        if (data.status != null && data.status.equals("ok")) {
            activity.refundContentInput.setText("");
            activity.refundContentInput.setHint(activity.context.getResources().getString(R.string.describe_refund_gap));
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.give_buer_message));
            Intent intent = new Intent();
            intent.putExtra(ApplicationDrawbackActivity.EXTRA_POSITION, activity.position);
            // setResult runs before onBackClicked so the position extra is attached before the
            // screen is left; the result code passed is REQUEST_CODE.
            activity.setResult(ApplicationDrawbackActivity.REQUEST_CODE, intent);
            activity.onBackClicked();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.evaluate_failure));
        }
    }
}
