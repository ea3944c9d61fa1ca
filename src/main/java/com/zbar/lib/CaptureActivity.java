package com.zbar.lib;

import android.os.Bundle;
import android.os.Handler;

import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.R;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.CaptureHandler;
import com.zbar.lib.decode.InactivityTimer;

/**
 * Scanner screen. While it is in front, camera frames are decoded on the decode thread until a
 * code is read. A decimal number is a user id, as MyQrCodeActivity encodes it, and opens that
 * user's profile; any other text is shown and scanning goes on after a pause.
 */
public class CaptureActivity extends BaseActivity {
    private CaptureHandler handler;
    private InactivityTimer inactivityTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraManager.get().openDriver();
        handler = new CaptureHandler(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void handleDecode(String result) {
        inactivityTimer.onActivity();
        if (result.matches("\\d{1,9}")) {
            ActivityNavigator.getInstance().openProfile(this, Integer.parseInt(result));
            finish();
        } else {
            ToastUtils.showToast(this, result);
            handler.sendEmptyMessageDelayed(R.id.restart_preview, 3000);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * No copy of the decoded frame is kept.
     */
    public boolean isNeedCapture() {
        return false;
    }

    /**
     * The crop is the whole frame, which DecodeHandler turns a quarter before decoding, so width
     * and height swap.
     */
    public int getCropLeft() {
        return 0;
    }

    public int getCropTop() {
        return 0;
    }

    public int getCropWidth() {
        return CameraManager.get().getPreviewSize().y;
    }

    public int getCropHeight() {
        return CameraManager.get().getPreviewSize().x;
    }
}
