package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.rs.xmc.util.CacheHelper;

import java.util.UUID;

/**
 * Holds one upload. The file key is fixed when the object is built, so every upload() call on the
 * same instance sends the same key.
 */
public class VideoUploader {
    
    /**
     * Volatile so that a write from cancel() is seen by whatever thread polls
     * UploadCancelChecker2.
     */
    volatile boolean cancelled = false;

	private String cacheDir = "";
	private com.qiniu.android.c.i recorder = null;

	private String fileKey = null;
	private String uploadToken = "";

	private com.qiniu.android.c.s uploadManager;
	private com.qiniu.android.c.q progressListener;
    private com.qiniu.android.c.p completeListener;
	private com.qiniu.android.c.v uploadOptions;

	private com.qiniu.android.c.o cancelChecker = new UploadCancelChecker2(this);

	com.qiniu.android.c.h keyGenerator = new UploadKeyGenerator2(this);

	public VideoUploader(com.qiniu.android.c.q progressListener,
			com.qiniu.android.c.p completeListener) {
		super();
		this.progressListener = progressListener;
		this.completeListener = completeListener;
		initUploader();
	}

	private void initUploader() {
		try {
			// Random name with an .mp4 suffix, e.g. "<uuid>.mp4". It does not depend on the video
			// path.
			fileKey = UUID.randomUUID().toString() + ".mp4";
			cacheDir = CacheHelper.getVideoRecorderDirectory();
			recorder = new com.qiniu.android.c.a.a_2(cacheDir);

			com.qiniu.android.c.c_2 builder = new com.qiniu.android.c.c_2();
			// 256 * 1024 = 262144 and 512 * 1024 = 524288.
			com.qiniu.android.c.a_2 config = builder.a(256 * 1024).b(512 * 1024)
					.c(10).d(60).a(recorder).a(com.qiniu.android.a.b_2.a).a();
			uploadManager = new com.qiniu.android.c.s(config);
			uploadOptions = new com.qiniu.android.c.v(null,
					null, false, progressListener,
					cancelChecker);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only raises the flag; the running upload stops once the checker reads it.
	 */
	public void cancel() {
		cancelled = true;
	}

	public void upload(String videoFilePath, String uploadToken) {
		Log.e("QiNiuVideoUploadTool", "----->start upload to QiNiu: "
				+ videoFilePath);
		// Uses the token argument, not the uploadToken field.
		uploadManager.a(videoFilePath, fileKey, uploadToken, completeListener,
				uploadOptions);
	}
}
