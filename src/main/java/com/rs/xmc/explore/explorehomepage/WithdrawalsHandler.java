/*
 * Handles messages for WithdrawalsActivity; only what 1001, the value ShareAuthListener sends
 * after authorization, has an action.
 */
package com.rs.xmc.explore.explorehomepage;

import android.os.Handler;
import android.os.Message;

class WithdrawalsHandler extends Handler {
    final WithdrawalsActivity activity;

    WithdrawalsHandler(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // 1001 starts adding a bank card for the activity's current channelType; other values are
        // ignored.
        switch (msg.what) {
            case 1001:
                activity.addBankcard(activity.channelType);
                break;
        }
    }

}
