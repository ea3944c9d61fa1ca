/*
 * Receives product detail data and passes it to the activity's handler for binding, dismissing the
 * loading dialog whether the request succeeds or fails.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.os.Message;

import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult;
import com.rs.xmc.network.ResponseCallback;

class GoodsDetailCallback implements ResponseCallback<GetSPDetailByProductIdResult> {

    final ExploreGoodsDetailsActivity activity;

    GoodsDetailCallback(ExploreGoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final GetSPDetailByProductIdResult result) {
        activity.dismissLoadingDialog();
        // A null data payload sends no message, so the screen keeps whatever it showed before.
        if (result.data != null) {
            // Binding goes through the handler so it runs on the handler's thread. what 1 must
            // match ResourceStatusHandler.
            Message msg = activity.handler.obtainMessage();
            msg.what = 1;
            msg.obj = result.data;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
    }
    
    
}
