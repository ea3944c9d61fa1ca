package com.rs.xmc.profile;

import android.util.Log;

import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.network.ResponseCallback;

/**
 * Report response callback that moves all of its UI work onto the activity's UI thread through
 * runOnUiThread. An error runs ReportErrorTask, while success logs the result and runs
 * ReportSuccessTask, which also finishes the activity.
 */
class ReportResultCallback implements ResponseCallback<CommonResult> {

    final ReportActivity reportActivity;

    ReportResultCallback(ReportActivity activity) {
        reportActivity = activity;
    }

    @Override
    public void onError(int i) {
        reportActivity.runOnUiThread(new ReportErrorTask(this));
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        Log.e(reportActivity.TAG, "reportPerson----->" + commonResult);
        reportActivity.runOnUiThread(new ReportSuccessTask(this));
    }
}
