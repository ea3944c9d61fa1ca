/*
 * Finishes a save of a service or product. An error hides the loading dialog and logs the code,
 * and a null or non-ok reply shows a toast and leaves the screen open. An "ok" reply packs the
 * saved kind, source position, title, price and small image into a result Intent, sets it and goes
 * back.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ParamsSaveServiceOrPruduct;
import com.rs.xmc.gsonbean.SaveServiceOrPruductResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

class SaveServiceCallback implements ResponseCallback<SaveServiceOrPruductResult> {
    final ExplorePublishResourceActivity activity;
    /**
     * Kind value returned to the caller under KIND_KEY.
     */
    final int saveType;
    /**
     * Request sent for this save; only its minImage is read, for IMAGE_KEY.
     */
    final ParamsSaveServiceOrPruduct params;

    SaveServiceCallback(ExplorePublishResourceActivity activity, int saveType,
            ParamsSaveServiceOrPruduct params) {
        this.activity = activity;
        this.saveType = saveType;
        this.params = params;
    }

    @Override
    public void onError(int error) {
        activity.dismissLoadingDialog();
        Logger.error(ExplorePublishResourceActivity.TAG, "errorCode---->" + error);
    }

    @Override
    public void onSuccess(SaveServiceOrPruductResult result) {
        activity.dismissLoadingDialog();
        if (result == null || !"ok".equalsIgnoreCase(result.status)) {
            ToastUtils.showToast(activity.context, R.string.save_service_info_failed);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ExplorePublishResourceActivity.KIND_KEY, saveType);
        intent.putExtra(ExplorePublishResourceActivity.POSITION_KEY, activity.sourceType);
        intent.putExtra(ExplorePublishResourceActivity.TITLE_KEY, activity.titleEdit.getText().toString());
        intent.putExtra(ExplorePublishResourceActivity.PRICE_KEY, activity.price);
        intent.putExtra(ExplorePublishResourceActivity.IMAGE_KEY, params.minImage);
        // REQUEST_CODE serves as the result code here, and the result is stored before
        // onBackClicked leaves the screen.
        activity.setResult(ExplorePublishResourceActivity.REQUEST_CODE, intent);
        activity.onBackClicked();
    }
}
