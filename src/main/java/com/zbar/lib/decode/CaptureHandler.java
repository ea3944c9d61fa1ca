/*
 * Drives the camera scan loop. It starts a DecodeThread and asks the shared CameraManager for a
 * preview frame addressed to that thread's handler under R.id.decode. On a failure it requests the
 * next frame; on a success it stops the loop and hands the text to CaptureActivity.handleDecode.
 * DecodeState gates new frame and autofocus requests, and quitSynchronously ends the loop.
 */
package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Message;

import com.valdenia.littleceo.R;
import com.zbar.lib.CaptureActivity;
import com.zbar.lib.camera.CameraManager;

public final class CaptureHandler extends Handler {
    DecodeThread decodeThread = null;
    CaptureActivity activity = null;
    private DecodeState state;

    public CaptureHandler(CaptureActivity activity) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity);
        decodeThread.start();
        // SUCCESS is set before requestPreviewFrame because that method only proceeds from
        // SUCCESS.
        state = DecodeState.SUCCESS;
        CameraManager.get().startPreview();
        requestPreviewFrame();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case R.id.auto_focus:
                // Autofocus repeats only while previewing, so it stops after a success or a quit.
                if (state == DecodeState.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
                }
                break;
            case R.id.restart_preview:
                requestPreviewFrame();
                break;
            case R.id.decode_succeeded:
                // No new frame is requested here; scanning resumes only on restart_preview.
                state = DecodeState.SUCCESS;
                activity.handleDecode((String) msg.obj);
                break;
            case R.id.decode_failed:
                state = DecodeState.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;

            default:
                break;
        }
    }

    public void quitSynchronously() {
        // DONE blocks requestPreviewFrame and the autofocus loop before pending messages are
        // removed.
        state = DecodeState.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.decode);
        removeMessages(R.id.auto_focus);
    }

    private void requestPreviewFrame() {
        if (state == DecodeState.SUCCESS) {
            state = DecodeState.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(),
                    R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        }
    }

}
