/*
 * Receives the result of a ShareSDK platform authorization started from WithdrawalsActivity;
 * errors and cancels are only logged.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.rs.xmc.data.AppConstants;

import java.util.HashMap;

class ShareAuthListener implements PlatformActionListener {
    final WithdrawalsActivity activity;

    ShareAuthListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        Log.e("onError----", "onError");
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        Log.e("onCancel----", "onCancel");
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        // Each pass stores the same openid entry, so an empty map leaves AppConstants.openId
        // unchanged.
        for (String str : arg2.keySet()) {
            AppConstants.openId = (String) arg2.get("openid");
        }
        //我在这里保存授权用户信息
        Log.e("onComplete----", "onComplete");
        // The what value 1001 is the one that WithdrawalsHandler turns into addBankcard for the
        // activity's channelType.
        activity.handler.sendEmptyMessage(1001);

    }
}
