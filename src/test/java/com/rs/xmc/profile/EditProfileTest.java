/*
 * Registers a user and changes each field of the profile through its own editing screen. It then
 * checks that the profile and the main screen show the changes and that a reopened profile still
 * has them. Pictures are fed in by answering the gallery and crop intents the edit screen starts,
 * using solid-colour files made here. They are recognised on screen by the colour of the centre
 * pixel.
 */
package com.rs.xmc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.login.InterestActivity;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics draws real pixels, which the colour checks through colorOf read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    /** A solid picture of that colour in the app's cache. */
    static File picture(String name, int color) throws Exception {
        // The 70 by 40 bitmap is filled with the colour and written as PNG, where the quality of
        // 100 has no effect; a file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(70, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The row's picture dialog, its gallery button, the gallery's pick and the cropper's result. */
    static void pickPicture(EditProfileActivity edit, int row, int color) throws Exception {
        // The edit screen first starts a gallery pick; answering it with a picture's file Uri
        // makes it start a crop, which is checked by its action.
        AppDriver.click(edit, row);
        new ModifyUserPortraitDialog(edit).getPortraitView().findViewById(R.id.btn_upload_from_gallery).performClick();
        AppDriver.idle();
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("i5-pick.png", color))));
        AppDriver.idle();
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the cropper writes its picture where the app asked
        picture("i5-crop.png", color).renameTo(new File(CameraIntents.imagePath));
        // The crop is answered with no data, the picture having been moved beforehand to
        // CameraIntents.imagePath, where the app asked for it.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /**
     * Reads the pixel at the middle of the view's bitmap; the view must hold a BitmapDrawable, or
     * the cast fails.
     */
    static int colorOf(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void editNameGenderDescriptionInterestsAvatarAndBackground() throws Exception {
        MainActivity main = AppDriver.register("i5cat", "13900050011", "secret1");
        ProFileActivity profile = Profiles.ownProfile(main, "i5cat");
        AppDriver.click(profile, R.id.profile_edit);
        EditProfileActivity edit = AppDriver.next(EditProfileActivity.class);

        AppDriver.click(edit, R.id.view_displayname);
        Profiles.forResult(edit, EditNameActivity.class, name -> {
            // The name screen's text field has the id cancel.
            AppDriver.type(name, R.id.cancel, "i5cathy");
            AppDriver.click(name, R.id.titlebar_done);
        });
        AppDriver.click(edit, R.id.view_gender);
        Profiles.forResult(edit, EditGenderActivity.class, gender -> AppDriver.click(gender, R.id.gender_female));
        AppDriver.click(edit, R.id.view_description);
        Profiles.forResult(edit, EditMultiLineStringActivity.class, description -> {
            // These 25 characters reach the limit, which the toast shows, before the real
            // description is typed.
            AppDriver.type(description, R.id.cancel, "一二三四五六七八九十一二三四五六七八九十一二三四五");
            AppDriver.awaitToast("最多输入25个字");
            AppDriver.type(description, R.id.cancel, "爱画画");
            AppDriver.click(description, R.id.titlebar_done);
        });
        AppDriver.click(edit, R.id.view_interests);
        Profiles.forResult(edit, InterestActivity.class, interests -> {
            ListView list = interests.findViewById(R.id.lv_interest);
            // The third interest row is chosen, after which the interests text contains 钢琴.
            AppDriver.clickItem(list, 2);
            shadowOf(interests).clickMenuItem(R.id.action_done);
            AppDriver.await("the interests saved", interests::isFinishing);
        });
        assertTrue(Profiles.text(edit, R.id.text_interests).contains("钢琴"));
        assertEquals("女", Profiles.text(edit, R.id.text_gender));

        // Magenta for the avatar and cyan for the background keep the two apart; both uploads are
        // awaited through the session's user.
        pickPicture(edit, R.id.view_avatar, 0xFFFF00FF);
        pickPicture(edit, R.id.view_background, 0xFF00FFFF);
        AppDriver.await("both pictures saved", () -> Session.getInstance().getUser().getImageUrl().startsWith("http://app.example/upload/")
                && Session.getInstance().getUser().getImageBgUrl().startsWith("http://app.example/upload/"));
        AppDriver.screenshot(edit, "i5-edit-profile");

        // The home menu item leaves the edit screen; the profile behind it should then show both
        // pictures by colour.
        shadowOf(edit).clickMenuItem(android.R.id.home);
        AppDriver.await("the new avatar on the profile", () -> colorOf(profile.findViewById(R.id.profile_avatar)) == 0xFFFF00FF);
        AppDriver.await("the new background on the profile", () -> colorOf(profile.findViewById(R.id.profile_background)) == 0xFF00FFFF);
        assertEquals("i5cathy", Profiles.text(profile, R.id.profile_name));
        assertEquals("爱画画", Profiles.text(profile, R.id.profile_description));
        AppDriver.screenshot(profile, "i5-edited-profile");

        profile.finish();
        // The main screen is resumed by hand after the profile finishes, so that it shows the new
        // name.
        new Instrumentation().callActivityOnResume(main);
        AppDriver.idle();
        assertEquals("i5cathy", Profiles.text(main, R.id.text_name));
        // opened again, the profile comes from the backend
        ProFileActivity again = Profiles.ownProfile(main, "i5cathy");
        assertEquals("爱画画", Profiles.text(again, R.id.profile_description));
    }
}
