package com.rs.xmc.share;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class VideoRecordingScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private final VideoRecordingActivity activity;

    VideoRecordingScanClient(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScannerConnected() {
        Log.e("VideoRecordingActivity", "----->onMediaScannerConnected");
        // Scanning is started only here, because the scanner accepts requests only after it has
        // connected.
        activity.scanner.scanFile(activity.outputPath, "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.e("VideoRecordingActivity", "----->onScanCompleted");
        activity.scanner.disconnect();
        activity.progressDialog.dismiss();
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("uri", uri));
        Log.e("VideoRecordingActivity", "----->send uri: " + uri);
        activity.onBackClicked();
    }
}
