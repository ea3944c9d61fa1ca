/*
 * Handles the server reply to an add-address request made from AddAddressActivity. Errors are only
 * logged. A reply whose status is "ok" in any case shows the success toast and opens
 * AddressManagerActivity through ActivityNavigator when its msg is exactly "ok", or shows the
 * no-data toast otherwise.
 */
package com.rs.xmc.explore.address;

import android.util.Log;

import com.rs.xmc.gsonbean.ResultAddAddress;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class AddAddressCallback implements ResponseCallback<ResultAddAddress> {
    final AddAddressActivity activity;

    AddAddressCallback(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i) {
        Log.i("AddAddressActivity", "----->onError：" + i);
    }

    @Override
    public void onSuccess(ResultAddAddress response) {
        Log.i("AddAddressActivity", "----->onResponse");
        // A null reply or any other status changes nothing on screen; only the log line above is
        // written.
        if (response != null && "ok".equalsIgnoreCase(response.getStatus())) {
            String msg = response.getMsg();
            Log.d("AddAddressActivity", " 返回的数据        " + msg + "addres_id 为 " + response.getAddress_id());
            // Unlike the status test, this comparison is case-sensitive, so a msg of "OK" takes
            // the no-data branch.
            if(msg.equals("ok")){
                ToastUtils.showToast(activity.context, "添加成功");
                ActivityNavigator.getInstance().openActivity(activity.context, AddressManagerActivity.class);
            }else {
                ToastUtils.showToast(activity.context, "暂无数据");
            }
        }
    }
}
