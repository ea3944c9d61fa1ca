/*
 * Handler that turns camera frames into scan results. An R.id.decode message carries the frame
 * bytes in obj, the width in arg1 and the height in arg2. decodeFrame rotates the frame, asks
 * ZbarManager to decode the activity's crop rectangle, optionally saves the cropped image, and
 * then sends decode_succeeded with the text, or decode_failed, to the activity's handler.
 * R.id.quit stops the looper of the thread this handler belongs to.
 */
package com.zbar.lib.decode;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valdenia.littleceo.R;
import com.zbar.lib.CaptureActivity;
import com.zbar.lib.ZbarManager;
import com.zbar.lib.bitmap.BarcodeBitmap;

import java.io.File;
import java.io.FileOutputStream;

final class DecodeHandler extends Handler {

    CaptureActivity activity = null;

    DecodeHandler(CaptureActivity activity) {
        // The no-argument Handler binds to the constructing thread's Looper, so messages run on
        // that thread.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case R.id.decode:
                decodeFrame((byte[]) msg.obj, msg.arg1, msg.arg2);
                break;
            case R.id.quit:
                Looper.myLooper().quit();
                break;

            default:
                break;
        }
    }

    private void decodeFrame(byte[] imgData, int width, int height) {
        // Only the first width*height bytes are rotated; any remaining bytes of the copy stay
        // zero.
        byte[] rotatedData = new byte[imgData.length];
        // Rotates 90 degrees clockwise: source (x, y) goes to row x, column height-1-y. With width
        // 4 and height 3, source index 9 (x=1, y=2) lands at 1*3+0 = 3.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                rotatedData[x * height + height - y - 1] = imgData[x + y
                        * width];
        }
        int tmp = width; // Here we are swapping width and height for the rotated frame
        width = height;
        height = tmp;
        // 新建源数据管理器，调取识别
        ZbarManager manager = new ZbarManager();
        // A null result counts as no code found.
        String result = manager.decode(rotatedData, width, height, true,
                activity.getCropLeft(), activity.getCropTop(), activity.getCropWidth(), activity.getCropHeight());

        // 获取二维码识别的bitmap
        if (result != null) {
            // When capture is wanted, the cropped pixels are written as a quality-100 JPEG to
            // Qrcode/Qrcode.jpg under external storage, replacing any earlier file. Errors are
            // only printed, and the result is still reported.
            if (activity.isNeedCapture()) { // 获取识别成功的图片
                // 处理数据为识别提供方便
                BarcodeBitmap barcodeBitmap = new BarcodeBitmap(rotatedData,
                        width, height, activity.getCropLeft(),
                        activity.getCropTop(), activity.getCropWidth(), activity.getCropHeight(),
                        false);

                int[] pix = barcodeBitmap.getPixels();
                int w = barcodeBitmap.getWidth();
                int h = barcodeBitmap.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(pix, 0, w, w, h,
                        Bitmap.Config.ARGB_8888);

                try {
                    String dirPath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + "/Qrcode/";
                    File fileDir = new File(dirPath);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    File file = new File(dirPath + "Qrcode.jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    FileOutputStream os = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                    } finally {
                        os.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If the activity has no handler, the result is dropped and no next frame is
            // requested.
            if (activity.getHandler() != null) {
                Message m = new Message();
                m.obj = result;
                m.what = R.id.decode_succeeded;
                activity.getHandler().sendMessage(m);
            }
        } else {
            if (activity.getHandler() != null) {
                activity.getHandler().sendEmptyMessage(R.id.decode_failed);
            }
        }
    }
}
