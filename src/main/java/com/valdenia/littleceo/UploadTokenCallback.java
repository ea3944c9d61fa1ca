package com.valdenia.littleceo;

import android.util.Log;

import com.rs.xmc.gsonbean.ResultGetTokenForShare;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class UploadTokenCallback implements ResponseCallback<ResultGetTokenForShare> {
    final UploadWorkActivity activity;

    UploadTokenCallback(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        Log.e("UploadWorkActivity", "----->onError getSchoolData: " + statusCode);
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.context, R.string.error_parse);
    }

    @Override
    public void onSuccess(ResultGetTokenForShare response) {
        Log.i("UploadWorkActivity", "----->onResponse getSchoolData");
        activity.dismissLoadingDialog();

        // Token and domain must be stored before startQiniuUpload, because UploadCompleteListener
        // later builds the video URL from the domain.
        if (response != null && "ok".equalsIgnoreCase(response.getStatus())) {
            activity.qiniuKey = response.getUptoken();
            activity.workRemark = response.getDomain_name();
            activity.startQiniuUpload();
        } else {
            ToastUtils.showToast(activity.context, R.string.error_parse);
        }
    }
}
