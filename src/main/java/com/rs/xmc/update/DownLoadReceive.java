/*
 * Handles a download-complete broadcast, acting only when the finished download's id matches the
 * id stored in the "download" preferences. It then looks up that download's row in DownloadManager
 * and checks the file's MD5 against the stored "fileMd5" when one is set. If the file passes, it
 * starts the package installer on it. A failed status, a missing row or a mismatch ends with a log
 * line, and a mismatching file is deleted.
 */
package com.rs.xmc.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * When the update download that UpdateDownloader queued has finished, checks the file against the
 * stored md5 and opens the installer for it.
 */
public class DownLoadReceive extends BroadcastReceiver {

    private static final String TAG = "DownLoadReceive";

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sp = context.getSharedPreferences("download", Context.MODE_PRIVATE);
        long downloadId = sp.getLong("download_id", -1);
        // The defaults differ (-1 stored, -2 extra), so a missing preference and a missing extra
        // never compare equal and pass the id check.
        long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2);
        if (downloadId != completedId) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            if (cursor == null || !cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                Log.e(TAG, "----->download failed: " + downloadId);
                return;
            }
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            File file = new File(Uri.parse(localUri).getPath());
            // With no stored md5 the check is skipped and the file installs unverified. If hashing
            // fails, fileMd5 gives null, so equalsIgnoreCase(null) is false and the file is
            // treated as a mismatch and deleted.
            String md5 = sp.getString("fileMd5", null);
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5(file))) {
                Log.e(TAG, "----->md5 mismatch, apk not installed: " + file);
                file.delete();
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // Needed because the receiver's context is not an activity, and starting an activity
            // from it requires a new task.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Streams the file through MD5 in 8 KB blocks and returns 32 lower-case hex characters; any
     * failure, such as an unreadable file, is logged and gives null.
     */
    private static String fileMd5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream input = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    digest.update(buffer, 0, count);
                }
            } finally {
                input.close();
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            Log.e(TAG, "----->md5 failed", e);
            return null;
        }
    }
}
