/*
 * Handles the server reply to an edit-address request made from EditAddressActivity. Errors are
 * only logged. When the status is "ok" in any case, a mag of exactly "ok" shows the success toast
 * and opens AddressManagerActivity through ActivityNavigator; any other mag shows the no-data
 * toast.
 */
package com.rs.xmc.explore.address;

import android.util.Log;

import com.rs.xmc.gsonbean.EditAddressResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class EditAddressCallback implements ResponseCallback<EditAddressResult> {
    final EditAddressActivity activity;

    EditAddressCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i) {
        Log.i("EditAddressActivity", "----->onError：" + i);
    }

    @Override
    public void onSuccess(EditAddressResult response) {
        Log.i("EditAddressActivity", "----->onResponse");
        // A null reply or any other status leaves the screen unchanged apart from the log line
        // above.
        if (response != null && "ok".equalsIgnoreCase(response.getStatus())) {
            String mag = response.getMag();
            Log.d("EditAddressActivity", " 返回的数据  " + mag);
            if(mag.equals("ok")){
                ToastUtils.showToast(activity.context, "修改成功");
                ActivityNavigator.getInstance().openActivity(activity.context, AddressManagerActivity.class);
            }else {
                ToastUtils.showToast(activity.context, "暂无数据");
            }
        }
    }
}
