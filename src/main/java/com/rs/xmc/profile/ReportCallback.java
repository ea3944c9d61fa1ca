package com.rs.xmc.profile;

import com.rs.xmc.callback.JsonCallback;
import com.rs.xmc.util.ToastUtils;

import org.json.JSONObject;

/**
 * Finishes ReportActivity in either case. On success it shows a string resource message and sets
 * RESULT_OK (-1). On error the error code itself becomes the result code handed back to the
 * caller.
 */
class ReportCallback implements JsonCallback {

    final ReportActivity reportActivity;

    ReportCallback(ReportActivity activity) {
        reportActivity = activity;
    }

    @Override
    public void onError(int i) {
        reportActivity.setResult(i);
        reportActivity.finish();
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        ToastUtils.showToast(reportActivity.context, reportActivity.getResources().getString(2131166050));
        reportActivity.setResult(-1);
        reportActivity.finish();
    }
}
