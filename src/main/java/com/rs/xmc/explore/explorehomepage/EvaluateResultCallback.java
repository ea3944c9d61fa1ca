/*
 * Handles the server reply to a rating sent from EvaluateActivity. A failure or any status other
 * than "ok" only shows a toast and leaves the screen open. An "ok" reply shows a success toast,
 * returns the chosen star count and list position to the caller in an Intent, and closes the
 * activity.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class EvaluateResultCallback implements ResponseCallback<CommonManyResult> {
    final EvaluateActivity activity;

    EvaluateResultCallback(EvaluateActivity evaluateActivity) {
        this.activity = evaluateActivity;
    }

    @Override
    public void onError(int statusCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.rs_no_data));
    }

    @Override
    public void onSuccess(CommonManyResult response) {
        // "ok" is matched case-insensitively, and a null response takes the failure branch.
        if (response != null && "ok".equalsIgnoreCase(response.status)) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.rs_appraise_success));
            Intent result = new Intent();
            result.putExtra(EvaluateActivity.ratingKey, activity.commentStars);
            result.putExtra(EvaluateActivity.positionKey, activity.position);
            // The result code passed is EvaluateActivity.requestCode, not RESULT_OK, so the
            // caller's onActivityResult must compare resultCode against that constant.
            activity.setResult(EvaluateActivity.requestCode, result);
            activity.finish();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.rs_appraise_exception));
        }
    }
}
