package com.rs.xmc.profile;

import com.rs.xmc.App;
import com.rs.xmc.util.ToastUtils;

/**
 * Runnable posted to the UI thread that shows the same string resource ReportCallback shows on
 * success and then finishes the report activity. Unlike ReportCallback, it sets no result code.
 */
class ReportSuccessTask implements Runnable {

    final ReportResultCallback callback;

    ReportSuccessTask(ReportResultCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(callback.reportActivity, App.getInstance().getResources().getString(2131166050));
        callback.reportActivity.finish();
    }
}
