/*
 * Records a short camera video to an mp4 file and then hands the file on. onCreate reads an
 * optional output directory, source tag and time limit from the intent, checks the camera
 * permission, and runs bindViews, startRecorder and bindListeners in that order. Recorder changes
 * go through handler messages 0 to 3: start, stop on release, stop and reset, and camera flip.
 * Touches, clicks, the countdown and onPause post these messages. When recording is done, the
 * source tag picks the edit screen, the upload screen or a media scan.
 */
package com.rs.xmc.share;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.FileUtils2;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.videolibrary.RecordControl;
import com.rs.xmc.view.VideoProgressView;

public class VideoRecordingActivity extends BaseActivity implements OnClickListener{

    boolean recording;

    VideoProgressView progressView;

    TextureView previewView;

    CountDownTimer timer;

    private Button recordButton;

    private ImageView retakeButton;

    private ImageView doneButton;

    private ImageView cancelButton;

    /**
     * Countdown tick in milliseconds, so elapsedTime and the progress view update every 200 ms.
     */
    final private long tickInterval = 200;

    /**
     * Passed to RecordControl together with videoHeight as the recording size, 640 by 480.
     */
    final private int videoWidth = 640;

    final private int videoHeight = 480;

    /**
     * 视频存储路径
     */
    private String outputDir = CacheHelper.getVideoDirectory();

    /**
     * Built as the directory plus the current millis plus ".mp4", with no separator added, so the
     * directory must end with one. For example, a directory ".../v/" and time 1000 give
     * ".../v/1000.mp4". onCreate rebuilds the path when the intent supplies a directory.
     */
    String outputPath = outputDir + System.currentTimeMillis() + ".mp4";

    private int cameraId = -1;

    private int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    private int rotation = Configuration.ORIENTATION_UNDEFINED;

    long elapsedTime = 0;

    private boolean soundEnabled = true;

	ImageView flipButton;
	
	/**
	 * Default value only: onCreate overwrites it with the video_record_from extra, which is null
	 * when that extra is missing.
	 */
	private String sourceTag = "from_post_video";
	
	/**
	 * 15 000 ms by default. onCreate replaces it with the video_record_time extra, whose own
	 * default is also 15 000.
	 */
	long maxRecordingTime = 15 * 1000L;

    /**
     * Created on the thread that builds the activity, so every message runs on that looper one at
     * a time and in order.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean consumed = true;
            switch (msg.what) {
                // If startRecording throws, the exception is caught and a toast appears; the
                // timer, label and UI lines after it are skipped.
                case 0:
                    // 开始录制
                    try {
                        recordControl.startRecording();
                        timer.start();
                        recordButton.setText(getString(R.string.hint_to_stop));
                        setRecordingUi(true);
                    } catch (Exception e) {
                        Toast.makeText(VideoRecordingActivity.this,
                                        getString(R.string.hint_camera_not_available), Toast.LENGTH_SHORT)
                                        .show();
                    }
                    break;
                // Sent when the hold ends. stopRecording's return value is stored in elapsedTime,
                // and removing the touch listener means later presses no longer post messages 0
                // and 1.
                case 1:
                    //录制结束回调
                    elapsedTime = recordControl.stopRecording();
                    timer.cancel();
                    recordButton.setOnTouchListener(null);
                    setRecordingUi(true);
                    break;
                // Timer, elapsed time and progress go back to zero and recording stops;
                // stopRecording's return value is discarded here. The timer's onFinish, onPause
                // and a click during recording all post this message.
                case 2:
                    // 停止视频录制
                    setRecordingUi(true);
                    recordButton.setText(getString(R.string.hint_to_record));
                    timer.cancel();
                    elapsedTime = 0;
                    progressView.setCurrentTime(0);
                    recordControl.stopRecording();
                    break;
                // flipCamera returns the camera id now in use: the back camera shows the plain
                // icon and any other camera shows the selected icon.
                case 3:
                    // 翻转镜头
                    int cameraId = recordControl.flipCamera();
                    if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        flipButton.setImageResource(R.drawable.btn_camera_small_filp);
                    } else {
                        flipButton.setImageResource(R.drawable.btn_camera_small_filp_selected);
                    }
                    break;
            }
            return consumed;
        }
    });

    RecordControl recordControl;

	MediaScannerConnection scanner = null;
    
	ProgressDialog progressDialog = null;
	
    /**
     * true shows retake and done and hides flip and record, and false does the reverse. The
     * parameter shadows the recording field, which this method does not change.
     */
    final void setRecordingUi(boolean recording) {
        if (recording) {
            flipButton.setVisibility(View.INVISIBLE);
            retakeButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.INVISIBLE);
        } else {
            flipButton.setVisibility(View.VISIBLE);
            retakeButton.setVisibility(View.INVISIBLE);
            doneButton.setVisibility(View.INVISIBLE);
            recordButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    /**
     * Skipped when the recorder could not be built. Otherwise the stop-and-reset message is queued
     * and runs only after onPause returns.
     */
    @Override
    protected void onPause() {
        if (recordControl != null) {
            handler.sendEmptyMessage(2);
        }
        super.onPause();
    }

    public void bindViews() {
        progressView = (VideoProgressView) findViewById(R.id.video_progressbar);
        recordButton = (Button) findViewById(R.id.button_record_video);
        previewView = (TextureView)findViewById(R.id.surface_view);
        retakeButton = (ImageView) findViewById(R.id.retake);
        doneButton = (ImageView) findViewById(R.id.recording_done);
        cancelButton = (ImageView) findViewById(R.id.close);
		flipButton = (ImageView) findViewById(R.id.filp_camera);
    }

    /**
     * Creates the output directory and then the RecordControl. If construction throws, a toast
     * shows and finish is requested, but the method goes on to build the timer; recordControl then
     * stays null, which onCreate checks before bindListeners.
     */
    public void startRecorder() {
        FileUtils2.createDirectory(outputDir);
        try {
            recordControl = new RecordControl(this, videoWidth, videoHeight, previewView, true, outputPath);
        } catch (Exception e) {
        	e.printStackTrace();
        	ToastUtils.showToast(this, getString(R.string.hint_camera_not_available));
        	onBackClicked();
        }
        timer = new CountDownTimer(maxRecordingTime, tickInterval) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division. For example, with 15 000 ms total and 4 600
                // ms left, (15000 - 4600) / 1000 = 10.
                elapsedTime = (maxRecordingTime - millisUntilFinished) / 1000;
                // The progress view gets the remaining time, not the elapsed time.
                progressView.setCurrentTime(millisUntilFinished);
            }

            public void onFinish() {
            	// 结束录制
                handler.sendEmptyMessage(2);
            }
        };
        progressView.setTotalTime(maxRecordingTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        	case R.id.button_record_video:
        		// Toggles recording: a recording in progress gets message 2 to stop and reset,
        		// otherwise message 0 starts one.
        		if (recordControl.isRecording()) {
        			handler.sendEmptyMessage(2);
        		} else {
        			handler.sendEmptyMessage(0);
        		}
        		break;
        	case R.id.close:
        		onBackClicked();
        		break;
        	case R.id.recording_done:
        		// sourceTag picks the next step. from_my_video opens the edit screen and
        		// from_post_video the upload screen; both pass outputPath and finish. Any other
        		// value, including null from a missing extra, runs sendVideo and keeps the
        		// activity open.
        		if("from_my_video".equalsIgnoreCase(sourceTag)) {
					ActivityNavigator.getInstance().openEditVideo(VideoRecordingActivity.this, outputPath);
    				onBackClicked();
        		} else if ("from_post_video".equalsIgnoreCase(sourceTag)) {
        			ActivityNavigator.getInstance().openUploadVideo(VideoRecordingActivity.this, outputPath);
    				onBackClicked();
        		} else {
        			sendVideo();
        		}
        		break;
        	// Resets the label and UI and prepares the recorder again; outputPath is not changed
        	// here.
        	case R.id.retake:
        		recordButton.setText(getString(R.string.hint_to_record));
        		setRecordingUi(false);
        		recordControl.prepareVideoRecorder();
        		break;
			case R.id.filp_camera:
				handler.sendEmptyMessage(3);
				break;
        }
    }

    public void bindListeners() {
        cancelButton.setOnClickListener(this);
        retakeButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
		flipButton.setOnClickListener(this);
        // The listener is never removed, so prepareVideoRecorder runs on every global layout pass
        // of the preview, not just the first.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                recordControl.prepareVideoRecorder();
            }

        });

        // Hold to record: down starts, up or cancel ends. Returning true consumes all touches on
        // the button.
        recordButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        handler.sendEmptyMessage(0);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        handler.sendEmptyMessage(1);
                        break;
                    }
                }
                return true;
            }
        });

    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is fixed before the layout is set.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.activity_video_recording);
		Intent data = getIntent();
		String path = data.getStringExtra("video_record_path");
		// A non-empty path replaces the directory, and the file name is rebuilt with a new
		// timestamp.
		if(!TextUtils.isEmpty(path)) {
			outputDir = path;
			outputPath = outputDir + System.currentTimeMillis() + ".mp4";
		}
		
		sourceTag = data.getStringExtra("video_record_from");
		maxRecordingTime = data.getLongExtra("video_record_time", 15 * 1000L);
		Log.e("VideoRecordingActivity", "----->mFromTag: " + sourceTag);
		Log.e("VideoRecordingActivity", "----->mMaxRecordingTime: " + maxRecordingTime);
		
        PackageManager pm = getPackageManager();
        boolean hasCam = pm.checkPermission(android.Manifest.permission.CAMERA, getApplicationContext().getPackageName())
                        == PackageManager.PERMISSION_GRANTED;
        // Without the camera permission, finish is requested but onCreate keeps going, so
        // bindViews and startRecorder still run.
        if (!hasCam) {
	    	ToastUtils.showToast(this, getString(R.string.hint_camera_not_available));
	    	onBackClicked();
        }
        bindViews();
        startRecorder();
        // Listeners are bound only when the recorder was created.
        if (recordControl == null) {
            return;
        }
        bindListeners();
	}
	
	/**
	 * An empty outputPath only logs. Otherwise a media scanner, created once, scans the file when
	 * it connects, then disconnects and closes the progress dialog when the scan completes. The
	 * dialog cannot be cancelled, so it stays up until the scan finishes.
	 */
	public void sendVideo () {
		Log.e("VideoRecordingActivity", "----->sendVideo");
		if (TextUtils.isEmpty(outputPath)) {
			Log.e("VideoRecordingActivity", "----->mOutputFilePath null");
		} else {
    		if(scanner==null) {
    			scanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
    				public void onMediaScannerConnected(){
    					scanner.scanFile(outputPath, "video/*");
    				}

    				@Override
    				public void onScanCompleted(String path, Uri uri) {
    					scanner.disconnect();
    					progressDialog.cancel();
    				}
    			});
    		}
    		if(progressDialog == null) {
    			progressDialog = new ProgressDialog(this);
    			progressDialog.setMessage(getString(R.string.dealing_upload));
    			progressDialog.setCancelable(false);
    		}
    		progressDialog.show();
    		scanner.connect();
    	}
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts idle: flip and record are shown, retake and done are hidden.
        setRecordingUi(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the media recorder before the camera, and only when the recorder exists; a
        // scanner that is still connected is then disconnected.
        if (recordControl != null) {
            recordControl.releaseMediaRecorder();
            recordControl.releaseCamera();
        }
        if (scanner != null && scanner.isConnected()) {
            scanner.disconnect();
        }
        super.onDestroy();
    }
    
}
