/*
 * One user's QR code is taken from its screen, saved as a PNG in the app's cache, and its path is
 * set in the CameraManager.PICTURE_PROPERTY system property. A second user opens the scanner from
 * their own code screen, and the scan leads to the first user's profile. The scanner screen is
 * finishing by the end. The property is cleared after each test.
 */
package com.rs.xmc.profile;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.homepage.qr.MyQrCodeActivity;
import com.zbar.lib.CaptureActivity;
import com.zbar.lib.camera.CameraManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {

    /**
     * System properties are global to the JVM, so clearing this one keeps the picture from
     * reaching a later test's scanner.
     */
    @After
    public void coverTheLens() {
        System.clearProperty(CameraManager.PICTURE_PROPERTY);
    }

    @Test
    public void myQrCodeScannedByAnotherUserOpensMyProfile() throws Exception {
        MainActivity ivy = AppDriver.register("i5ivy", "13900050009", "secret1");
        AppDriver.click(ivy, R.id.qr_code);
        MyQrCodeActivity mine = AppDriver.next(MyQrCodeActivity.class);
        ImageView code = mine.findViewById(R.id.iv_qr_code);
        // The code image is set asynchronously, so the test waits until it is a bitmap before
        // reading it.
        AppDriver.await("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("i5ivy", Profiles.text(mine, R.id.tv_name));
        AppDriver.screenshot(mine, "i5-my-qr-code");
        // the other user's camera sees the code on ivy's screen
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "i5-qr.png");
        // The stream is closed before the property names the file, so the picture is fully written
        // when it is read; PNG is lossless, so the quality argument 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CameraManager.PICTURE_PROPERTY, picture.getPath());

        MainActivity jay = AppDriver.register("i5jay", "13900050010", "secret1");
        AppDriver.click(jay, R.id.qr_code);
        MyQrCodeActivity jayCode = AppDriver.next(MyQrCodeActivity.class);
        AppDriver.click(jayCode, R.id.btn_qr_scan);
        CaptureActivity scanner = AppDriver.next(CaptureActivity.class);
        // The wait for the profile to show the first user's name shows that the scan decoded that
        // user's code.
        ProFileActivity profile = Profiles.profile("i5ivy");
        AppDriver.screenshot(profile, "i5-scanned-profile");
        assertEquals(true, scanner.isFinishing());
    }
}
