/*
 * A Robolectric test of teacher certification. Submitting without photos is refused; two photos
 * make a pending application; then a reviewer's rejection and approval, made directly through
 * ShopActions, change what the certification screen shows. The screen is finished and reopened
 * after each review, so its texts are read fresh each time.
 */
package com.rs.xmc.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.explore.explorehomepage.AuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationTest {

    @Test
    public void twoPhotosMakeAPendingApplicationThatTheReviewerRejectsOrApproves() throws Exception {
        MainActivity main = AppDriver.register("i9certuser", "13900090501", "secret1");
        AuthenticationActivity auth = Shop.openCertification(main);
        // Submitting before any photo is picked only shows the toast asking for two photos.
        AppDriver.click(auth, R.id.btn_submit);
        AppDriver.awaitToast("请上传两张教师资格证照片");

        Shop.applyForCertification(auth);
        AppDriver.screenshot(auth, "i9-cert-pending");
        assertTrue(AppDriver.texts(auth.getWindow().getDecorView()).contains("正在审核中"));
        auth.finish();
        // publishing waits for the review
        AppDriver.click(main, R.id.certButton);
        AppDriver.awaitToast("认证资料正在审核中");

        // The review acts on the user id held by Session, the user registered above.
        ShopActions.rejectTeacherCert(Session.getUserId());
        auth = Shop.openCertification(main);
        assertTrue(AppDriver.texts(auth.getWindow().getDecorView()).contains("认证未通过，请重新认证"));
        // After a rejection the submit button is hidden and the back placeholder is shown instead.
        assertTrue(!AppDriver.shown(auth, R.id.btn_submit));
        assertTrue(AppDriver.shown(auth, R.id.back_placeholder));
        auth.finish();

        ShopActions.approveTeacherCert(Session.getUserId());
        auth = Shop.openCertification(main);
        AppDriver.screenshot(auth, "i9-cert-approved");
        assertTrue(AppDriver.texts(auth.getWindow().getDecorView()).contains("认证成功"));
        assertTrue(AppDriver.shown(auth, R.id.back_placeholder));
        // Approval also shows in the session's user, whose teacherCertStatus becomes 1.
        assertEquals(1, Session.getInstance().getUser().getTeacherCertStatus());
    }
}
