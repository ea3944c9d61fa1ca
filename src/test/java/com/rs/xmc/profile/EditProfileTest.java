package com.rs.xmc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.profile.editdata.EditGenderActivity;
import com.rs.xmc.profile.editdata.EditMultiLineStringActivity;
import com.rs.xmc.profile.editdata.EditNameActivity;
import com.rs.xmc.profile.editdata.EditProfileActivity;
import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;
import com.rs.xmc.util.CameraIntents;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /** Opens the screen the parent started for a result, lets the step act on it, and hands its result back. */
    static <T extends Activity> void forResult(Activity parent, Class<T> type, java.util.function.Consumer<T> step) {
        Intent started = shadowOf(parent).peekNextStartedActivityForResult().intent;
        T child = AppDriver.next(type);
        step.accept(child);
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.idle();
    }

    @Test
    public void editNameGenderAndDescription() throws Exception {
        MainActivity main = AppDriver.register("i5cat", "13900050011", "secret1");
        AppDriver.click(main, R.id.userImageView);
        ProFileActivity profile = AppDriver.next(ProFileActivity.class);
        AppDriver.await("the header", () -> AppDriver.texts(profile.getWindow().getDecorView()).contains("i5cat"));
        AppDriver.click(profile, R.id.profile_edit);
        EditProfileActivity edit = AppDriver.next(EditProfileActivity.class);

        AppDriver.click(edit, R.id.view_displayname);
        forResult(edit, EditNameActivity.class, name -> {
            AppDriver.type(name, R.id.cancel, "i5cathy");
            AppDriver.click(name, R.id.titlebar_done);
        });
        AppDriver.click(edit, R.id.view_gender);
        forResult(edit, EditGenderActivity.class, gender -> AppDriver.click(gender, R.id.gender_female));
        AppDriver.click(edit, R.id.view_description);
        forResult(edit, EditMultiLineStringActivity.class, description -> {
            AppDriver.type(description, R.id.cancel, "一二三四五六七八九十一二三四五六七八九十一二三四五");
            AppDriver.awaitToast("最多输入25个字");
            AppDriver.type(description, R.id.cancel, "爱画画");
            AppDriver.click(description, R.id.titlebar_done);
        });
        System.out.println("TEXTS " + AppDriver.texts(edit.getWindow().getDecorView()));
        AppDriver.screenshot(edit, "i5-edit-profile");

        AppDriver.click(edit, R.id.view_avatar);
        AppDriver.idle();
        new ModifyUserPortraitDialog(edit).getPortraitView().findViewById(R.id.btn_upload_from_gallery).performClick();
        AppDriver.idle();
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "i5-picture.png");
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppDriver.idle();
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        System.out.println("CROP " + crop + " " + CameraIntents.imagePath);
        try (FileOutputStream out = new FileOutputStream(CameraIntents.imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        AppDriver.await("the avatar", () -> Session.getInstance().getUser().getImageUrl() != null && !Session.getInstance().getUser().getImageUrl().isEmpty());
        System.out.println("AVATAR " + Session.getInstance().getUser().getImageUrl());

        shadowOf(edit).clickMenuItem(android.R.id.home);
        AppDriver.idle();
        System.out.println("PROFILE " + AppDriver.texts(profile.getWindow().getDecorView()));
        AppDriver.screenshot(profile, "i5-edited-profile");
        profile.finish();
        AppDriver.idle();
        System.out.println("MENU " + AppDriver.texts(main.getWindow().getDecorView()));
    }
}
