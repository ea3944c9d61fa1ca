/*
 * Shows a network-unavailable toast whenever a received broadcast finds no usable connection;
 * broadcasts that arrive while a network is available do nothing.
 */
package com.rs.xmc.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

/**
 * Tells the user when the connection is lost.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.network_unavailable);
        }
    }
}
