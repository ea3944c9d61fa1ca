/*
 * Drives the legacy Camera and MediaRecorder APIs for a preview-and-record screen. The camera is
 * opened and previewed from the constructor. prepareVideoRecorder unlocks it into a fresh
 * MediaRecorder, startRecording and stopRecording run one take, and releaseMediaRecorder locks the
 * camera again. Each take therefore needs a new prepare, which startRecording does itself when no
 * recorder is ready. flipCamera tears everything down and rebuilds it for the other facing, and
 * every take writes to the same outputPath.
 */
package com.rs.xmc.videolibrary;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;
import android.view.TextureView;

import java.io.File;
import java.io.IOException;

/**
 * Records MP4 video of the given size from a camera, previewed on a TextureView. The constructor
 * opens the back camera and throws when there is none.
 */
public class RecordControl {

    private static final String TAG = "RecordControl";

    private final int videoWidth;
    private final int videoHeight;
    private final TextureView previewView;
    private final boolean recordAudio;
    private final String outputPath;

    private Camera camera;
    /**
     * This is the facing asked for; openCamera overwrites it with the facing of the camera
     * actually opened.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private MediaRecorder mediaRecorder;
    private boolean recording;
    private long startTime;

    public RecordControl(Activity activity, int videoWidth, int videoHeight, TextureView previewView,
                         boolean recordAudio, String outputPath) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.previewView = previewView;
        this.recordAudio = recordAudio;
        this.outputPath = outputPath;
        openCamera();
    }

    private void openCamera() {
        // findCamera falls back to index 0 when no camera has the wanted facing.
        int cameraId = findCamera(cameraFacing);
        camera = Camera.open(cameraId);
        if (camera == null) {
            throw new IllegalStateException("no camera");
        }
        if (Camera.getNumberOfCameras() > 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // For example, on a device whose only camera faces back, a flip asks for the front,
            // findCamera returns 0, and this resets the facing to back, so flipCamera reports
            // back.
            cameraFacing = info.facing;
        }
        // Turns the preview by 90 degrees to suit a portrait screen.
        camera.setDisplayOrientation(90);
        SurfaceTexture texture = previewView.getSurfaceTexture();
        try {
            // If the TextureView has no SurfaceTexture yet, the preview starts without a target.
            if (texture != null) {
                camera.setPreviewTexture(texture);
            }
            camera.startPreview();
        } catch (IOException e) {
            // A failed preview is only logged, and the camera stays open.
            Log.e(TAG, "----->preview failed", e);
        }
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Makes the recorder ready for the next take; does nothing while recording.
     */
    public void prepareVideoRecorder() {
        if (recording || camera == null) {
            return;
        }
        releaseMediaRecorder();
        mediaRecorder = new MediaRecorder();
        // The camera must be unlocked before MediaRecorder can use it; releaseMediaRecorder locks
        // it again.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        // MediaRecorder needs the sources set before the output format, and the size, encoders and
        // output file after it, with prepare last.
        if (recordAudio) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoSize(videoWidth, videoHeight);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (recordAudio) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        // The rotation is stored in the file so playback is upright: 270 for a front camera, 90
        // otherwise.
        mediaRecorder.setOrientationHint(cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
        mediaRecorder.setOutputFile(outputPath);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "----->prepare failed", e);
            // This leaves mediaRecorder null, which startRecording takes as failure and so records
            // nothing.
            releaseMediaRecorder();
        }
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        if (mediaRecorder == null) {
            prepareVideoRecorder();
            if (mediaRecorder == null) {
                return;
            }
        }
        mediaRecorder.start();
        recording = true;
        // elapsedRealtime counts from boot and is not moved by wall-clock changes.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * @return the length of the take in ms; 0 when nothing was recording. A take too short to
     * hold a frame is deleted.
     */
    public long stopRecording() {
        if (!recording) {
            return 0;
        }
        recording = false;
        // The length is measured before stop, so it is returned even when the file is then
        // deleted.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example when it is called right after start.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            new File(outputPath).delete();
        }
        // The recorder is released after each take, so the next take prepares a new one.
        releaseMediaRecorder();
        return elapsed;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Switches between the back and the front camera.
     *
     * @return the facing now in use (Camera.CameraInfo.CAMERA_FACING_*)
     */
    public int flipCamera() {
        // A take in progress is ended, and its length is discarded.
        stopRecording();
        releaseMediaRecorder();
        releaseCamera();
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
        prepareVideoRecorder();
        return cameraFacing;
    }

    public void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                // Locks only when a recorder existed, which pairs this with the unlock in
                // prepareVideoRecorder.
                camera.lock();
            }
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before the camera is released.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
