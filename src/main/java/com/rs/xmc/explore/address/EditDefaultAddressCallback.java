/*
 * Handles the EditDefaultAddressResult reply for DeliveryAddressActivity. Errors are only logged.
 * When the status is "ok" in any case and mag is exactly "ok", it shows the success toast and
 * opens AddressManagerActivity; any other mag shows the no-data toast.
 */
package com.rs.xmc.explore.address;

import android.util.Log;

import com.rs.xmc.gsonbean.EditDefaultAddressResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class EditDefaultAddressCallback implements ResponseCallback<EditDefaultAddressResult> {
    final DeliveryAddressActivity activity;

    EditDefaultAddressCallback(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i) {
        Log.i("DeliveryAddressActivity", "----->onError：" + i);
    }

    @Override
    public void onSuccess(EditDefaultAddressResult response) {
        Log.i("DeliveryAddressActivity", "----->onResponse");
        if (response != null && "ok".equalsIgnoreCase(response.getStatus())) {
            String mag = response.getMag();
            Log.d("DeliveryAddressActivity", " 返回的数据        " + mag);
            if(mag.equals("ok")){
                ToastUtils.showToast(activity.context, "修改成功");
                // Unlike the delete callback, this opens the manager screen through
                // ActivityNavigator and does not call finish on DeliveryAddressActivity.
                ActivityNavigator.getInstance().openActivity(activity.context, AddressManagerActivity.class);
            }else {
                ToastUtils.showToast(activity.context, "暂无数据");
            }
        }
    }
}
