/*
 * Handles the server reply to a delete-address request made from DeliveryAddressActivity. Errors
 * are only logged. When the status is "ok" in any case and mag is exactly "ok", it shows a toast,
 * returns to AddressManagerActivity and finishes the delivery screen; any other mag shows the
 * no-data toast.
 */
package com.rs.xmc.explore.address;

import android.content.Intent;
import android.util.Log;

import com.rs.xmc.gsonbean.DeleteAddressResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class DeleteAddressCallback implements ResponseCallback<DeleteAddressResult> {
    final DeliveryAddressActivity activity;

    DeleteAddressCallback(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i) {
        Log.i("DeliveryAddressActivity", "----->onError：" + i);
    }

    @Override
    public void onSuccess(DeleteAddressResult response) {
        Log.i("DeliveryAddressActivity", "----->onResponse");
        if (response != null && "ok".equalsIgnoreCase(response.getStatus())) {
            String mag = response.getMag();
            Log.d("DeliveryAddressActivity", " 返回的数据        " + mag);
            // This comparison is case-sensitive, unlike the status test above.
            if(mag.equals("ok")){
                ToastUtils.showToast(activity.context, "succee");
                // Returns to the manage screen with a plain Intent, not ActivityNavigator. CLEAR_TOP
                // closes the screens above it and recreates it.
                Intent intent = new Intent(activity.context,AddressManagerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Finishing here closes the delivery screen even when no AddressManagerActivity is
                // in the stack for CLEAR_TOP to return to.
                activity.finish();
            }else {
                ToastUtils.showToast(activity.context, "暂无数据");
            }
        }
    }
}
