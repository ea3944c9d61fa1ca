package com.rs.xmc.profile;

import com.rs.xmc.App;
import com.rs.xmc.util.ToastUtils;

/**
 * ReportResultCallback posts this task to the UI thread on error. It shows a string resource
 * message through the callback's activity and leaves that activity open.
 */
class ReportErrorTask implements Runnable {

    final ReportResultCallback callback;

    ReportErrorTask(ReportResultCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(callback.reportActivity, App.getInstance().getResources().getString(2131166044));
    }
}
