/*
 * On each start command it registers a receiver for DownloadManager completion broadcasts and
 * creates an UpdateDialogCallback. Then, on Wi-Fi only, it asks UpdateChecker to check for an
 * update with that callback; without Wi-Fi it shows a network-unavailable toast. All of this runs
 * in onStartCommand, while onHandleIntent only logs. onDestroy unregisters the receiver.
 */
package com.rs.xmc.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.appupdate.UpdateChecker;
import com.rs.xmc.update.DownLoadReceive;
import com.rs.xmc.update.UpdateCallback;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.NetworkUtil;

public class UpdateIntentService extends IntentService {
    private static final String TAG = UpdateIntentService.class.getSimpleName();
    private UpdateCallback downloadListener;
    private DownLoadReceive downloadReceiver;
    private Context context = this;

    public UpdateIntentService() {
        super(TAG);
    }

    private void registerDownloadReceiver() {
        // Unregistering the earlier receiver first keeps just one registered when the service gets
        // several start commands.
        if (downloadReceiver != null) {
            context.unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownLoadReceive();
        IntentFilter intentFilter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(downloadReceiver, intentFilter);
        // This must run before checkNetworkAndDownload, because the checker receives
        // downloadListener, which is null until now.
        initDownloadListener();
    }

    private void checkNetworkAndDownload(Context context) {
        boolean isWifi = NetworkUtil.isWifi(context);
        if (isWifi) {
            UpdateChecker.getInstance().checkUpdate(downloadListener);
        } else {
            DialogHelper.getInstance().showToast(context, getResources().getString(R.string.network_unavailable), true);
        }
    }

    private void initDownloadListener() {
        downloadListener = new UpdateDialogCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(downloadReceiver);
        Log.e(TAG, "onDestroy------");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e(TAG, "onHandleIntent----->" + intent);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand----->" + startId);
        registerDownloadReceiver();
        checkNetworkAndDownload(context);
        // The superclass queues the intent for onHandleIntent; IntentService stops itself once its
        // queue is handled, which leads to onDestroy.
        return super.onStartCommand(intent, flags, startId);
    }

}
