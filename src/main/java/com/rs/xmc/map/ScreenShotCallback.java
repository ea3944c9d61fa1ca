/*
 * Receives the map screenshot requested by LocationSourceActivity and shrinks it so its longer
 * side is at most 500 pixels. It writes the image as JPEG at quality 90 to a fixed file in the
 * picture directory. It then returns latitude, longitude, address and the file path as the
 * activity's result. A null bitmap is ignored; a write failure or exception only shows a toast and
 * leaves the activity open.
 */
package com.rs.xmc.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.amap.api.maps2d.AMap;
import com.rs.xmc.R;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

import java.io.ByteArrayOutputStream;

class ScreenShotCallback implements AMap.OnMapScreenShotListener {
    final LocationSourceActivity instance;

    ScreenShotCallback(LocationSourceActivity instance) {
        this.instance = instance;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Stored on the activity so the result intent can carry the path.
                instance.screenshotPath = CacheHelper.getPicDirectory() + "/location_screen.png";
                // compress
                Matrix matrix = new Matrix();
                int imgWidth = bitmap.getWidth();
                int imgHeight = bitmap.getHeight();
                Logger.error(LocationSourceActivity.TAG, "----->width: " + imgWidth);
                Logger.error(LocationSourceActivity.TAG, "----->height: " + imgHeight);

                int max = imgWidth > imgHeight ? imgWidth : imgHeight;
                // Scale factor from the longer side: 1080 by 1920 gives 500 / 1920 ≈ 0.26 and a
                // result of about 281 by 500. An image whose longer side is 500 or less gives a
                // ratio of at least 1 and is copied unscaled.
                float ratio = 500.0f / ((float) max);
                Logger.error(LocationSourceActivity.TAG, "----->ratio: " + ratio);
                if (ratio < 1) {
                    matrix.postScale(ratio, ratio);
                }

                Bitmap dstImg = Bitmap.createBitmap(bitmap, 0, 0, imgWidth,
                        imgHeight, matrix, true);

                bitmap.recycle();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                dstImg.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                byte[] imgBytes = bos.toByteArray();

                Logger.error(LocationSourceActivity.TAG, "----->image byte size: " + imgBytes.length);

                boolean success = CacheHelper.writeFile(instance.screenshotPath, imgBytes);

                // clean up
                try {
                    // Cleanup errors are printed but do not stop the result from being returned.
                    dstImg.recycle();
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (success) {
                    // The activity's own starting intent is reused as the result, so its original
                    // extras come back too, with latitude, longitude and address overwritten.
                    Intent intent = instance.getIntent();
                    // currentLocation is non-null here because onBackClicked requests the
                    // screenshot only after a fix.
                    intent.putExtra("latitude", instance.currentLocation.latitude);
                    intent.putExtra("longitude", instance.currentLocation.longitude);
                    intent.putExtra("address", instance.address);
                    intent.putExtra("screen", instance.screenshotPath);
                    instance.setResult(Activity.RESULT_OK, intent);
                    instance.finish();
                    instance.overridePendingTransition(R.anim.my_scale_action, R.anim.my_alpha_action);
                } else {
                    ToastUtils.showToast(instance, "截屏失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(instance, "截屏失败");
            }
        }
    }
}
