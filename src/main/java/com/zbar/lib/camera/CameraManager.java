package com.zbar.lib.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;

import java.util.Arrays;

/**
 * Stand-in for the camera device that feeds the scanner (a device is not rebuilt): no camera is
 * opened. Every preview frame is the picture file named by the system property
 * "xmc.camera.picture", in the camera's NV21 layout (luminance plane, then neutral chroma).
 * Without a readable picture no frame comes, as from a covered lens.
 */
public final class CameraManager {
    public static final String PICTURE_PROPERTY = "xmc.camera.picture";
    private static CameraManager cameraManager;

    private final Point previewSize = new Point();
    private byte[] frame;
    private boolean previewing;

    public static CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /**
     * Reads the picture that stands for what the lens sees.
     */
    public void openDriver() {
        frame = null;
        String path = System.getProperty(PICTURE_PROPERTY);
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        frame = new byte[width * height * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            frame[i] = (byte) ((((pixel >> 16) & 0xff) * 299 + ((pixel >> 8) & 0xff) * 587 + (pixel & 0xff) * 114) / 1000);
        }
        Arrays.fill(frame, pixels.length, frame.length, (byte) 128);
        previewSize.set(width, height);
    }

    public void closeDriver() {
        previewing = false;
        frame = null;
    }

    public Point getPreviewSize() {
        return previewSize;
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    /**
     * Hands one frame to handler as message: arg1 width, arg2 height, obj the bytes.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (previewing && frame != null) {
            handler.obtainMessage(message, previewSize.x, previewSize.y, frame.clone()).sendToTarget();
        }
    }

    /**
     * The picture is always sharp, so no focus cycle runs and no message comes back.
     */
    public void requestAutoFocus(Handler handler, int message) {
    }
}
