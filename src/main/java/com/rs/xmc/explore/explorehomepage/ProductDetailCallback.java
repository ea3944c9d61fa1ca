/*
 * Callback for loading an existing product's details. Both outcomes clear the activity's
 * progressShown flag and hide the loading dialog. A reply with data is forwarded to the activity's
 * handler as message 2, so it is processed on the handler's thread.
 */
package com.rs.xmc.explore.explorehomepage;

import android.os.Message;

import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class ProductDetailCallback implements ResponseCallback<GetSPDetailByProductIdResult> {
    final ExplorePublishResourceActivity activity;

    ProductDetailCallback(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error) {
        Logger.error(ExplorePublishResourceActivity.TAG, "errorCode----->" + error);
        activity.progressShown = false;
        activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(GetSPDetailByProductIdResult result) {
        activity.dismissLoadingDialog();
        activity.progressShown = false;
        Logger.error(ExplorePublishResourceActivity.TAG, "response.data---->" + result.data);
        // A reply with null data sends no message.
        if (result.data != null) {
            Message message = activity.handler.obtainMessage();
            // product detail data for the activity's handler
            message.what = 2;
            message.obj = result.data;
            activity.handler.sendMessage(message);
        }
    }
}
