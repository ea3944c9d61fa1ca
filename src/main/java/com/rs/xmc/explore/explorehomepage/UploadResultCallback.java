/*
 * Reports the result of the upload request started by ImageUploadCallback with a toast: success on
 * a case-insensitive "ok", failure on any other status, and a network-error message on error. It
 * reaches the activity through the parent callback and changes no screen state.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class UploadResultCallback implements ResponseCallback<CommonManyResult> {
    final ImageUploadCallback parent;

    UploadResultCallback(ImageUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(parent.activity.context, parent.activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(parent.activity.context, parent.activity.context.getResources().getString(R.string.topic_success_message));
        } else {
            ToastUtils.showToast(parent.activity.context, parent.activity.context.getResources().getString(R.string.topic_failure_message));
        }
    }
}
