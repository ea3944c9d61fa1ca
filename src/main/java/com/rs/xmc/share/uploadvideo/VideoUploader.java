/*
 * Wraps a Qiniu UploadManager for one video. The constructor stores the caller's progress and
 * completion handlers, then builds the manager and options; upload() sends a file under a key
 * fixed at construction. cancel() sets a flag that the cancellation checker reports to Qiniu.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.rs.xmc.util.CacheHelper;

import java.util.UUID;

public class VideoUploader {
    
    /**
     * volatile so a cancel from one thread is seen by the checker on the upload thread; it is
     * never reset, so after cancel every upload from this instance reports cancelled.
     */
    volatile boolean cancelled = false;

	private String cacheDir = "";
	private com.qiniu.android.storage.Recorder recorder = null;

	private String fileKey = null;
	private String uploadToken = "";

	private com.qiniu.android.storage.UploadManager uploadManager;
	private com.qiniu.android.storage.UpProgressHandler progressListener;
    private com.qiniu.android.storage.UpCompletionHandler completeListener;
	private com.qiniu.android.storage.UploadOptions uploadOptions;

	/**
	 * Field initializers run before the constructor body, so this checker exists when initUploader
	 * builds the options.
	 */
	private com.qiniu.android.storage.UpCancellationSignal cancelChecker = new UploadCancelChecker2(this);

	com.qiniu.android.storage.KeyGenerator keyGenerator = new UploadKeyGenerator2(this);

	public VideoUploader(com.qiniu.android.storage.UpProgressHandler progressListener,
			com.qiniu.android.storage.UpCompletionHandler completeListener) {
		super();
		this.progressListener = progressListener;
		this.completeListener = completeListener;
		// The handlers must be assigned before this call, because initUploader copies
		// progressListener into the upload options.
		initUploader();
	}

	private void initUploader() {
		try {
			// One random name per instance; repeated upload calls reuse it.
			fileKey = UUID.randomUUID().toString() + ".mp4";
			cacheDir = CacheHelper.getVideoRecorderDirectory();
			recorder = new com.qiniu.android.storage.persistent.FileRecorder(cacheDir);

			com.qiniu.android.storage.Configuration.Builder builder = new com.qiniu.android.storage.Configuration.Builder();
			// Chunks are 256 KiB and the put threshold is 512 KiB; the recorder keeps
			// resumable-upload state in the cache directory.
			com.qiniu.android.storage.Configuration config = builder.chunkSize(256 * 1024).putThreshhold(512 * 1024)
					.connectTimeout(10).responseTimeout(60).recorder(recorder).zone(com.qiniu.android.common.Zone.zone0).build();
			uploadManager = new com.qiniu.android.storage.UploadManager(config);
			// The first three arguments leave extra parameters, MIME type and CRC checking unset.
			uploadOptions = new com.qiniu.android.storage.UploadOptions(null,
					null, false, progressListener,
					cancelChecker);
		} catch (Exception e) {
			// If any step throws, the trace is printed and the fields after that step keep their
			// initial values.
			e.printStackTrace();
		}
	}
	
	public void cancel() {
		cancelled = true;
	}

	public void upload(String videoFilePath, String uploadToken) {
		Log.e("QiNiuVideoUploadTool", "----->start upload to QiNiu: "
				+ videoFilePath);
		uploadManager.put(videoFilePath, fileKey, uploadToken, completeListener,
				uploadOptions);
	}
}
