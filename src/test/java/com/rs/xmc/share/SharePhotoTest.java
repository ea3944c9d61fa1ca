/*
 * Covers writing a post with photos chosen from the device: the description check, the success
 * dialog, the post showing in the feed with one photo per picture, and on the profile. It also
 * covers a picture that vanishes from storage after being selected. DeviceImages places the
 * pictures that the selector lists, and ShareSteps picks them and sends the post.
 */
package com.rs.xmc.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.share.uploadpic.ImageSelectorActivity;
import com.rs.xmc.share.uploadpic.UploadPhotoActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharePhotoTest {

    @Test
    public void writeAPostWithPhotosThenItShowsInTheFeedAndOnTheProfile() throws Exception {
        MainActivity gus = AppDriver.register("i7gus", "13900070031", "secret1");
        // Two pictures on the device, so the post should end up with two photos.
        DeviceImages.put("i7red", Color.RED);
        DeviceImages.put("i7blue", Color.BLUE);
        ShareSteps.openShareTab(gus);
        // A single-space description counts as empty and is refused with a toast, leaving the
        // upload screen open for a real description.
        UploadPhotoActivity upload = ShareSteps.pickPhotos(gus, " ");
        ShareSteps.awaitToast("请输入内容");
        AppDriver.type(upload, R.id.description_edit_text, "春天的花");
        AppDriver.screenshot(upload, "i7-upload-photos");
        AppDriver.click(upload, R.id.submit_btn);
        ShareSteps.awaitDialog("发布成功");
        // Confirming the success dialog closes the upload screen once the looper is idled.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppDriver.idle();
        assertEquals(true, upload.isFinishing());

        PullToRefreshListView attention = gus.findViewById(R.id.listview_post);
        ShareSteps.pull(attention, true);
        ListView posts = attention.getRefreshableView();
        AppDriver.await("the post in the feed", () -> ShareSteps.find(posts, "春天的花") != null);
        ViewGroup photos = ShareSteps.row(posts, "春天的花").findViewById(R.id.photos_view);
        // Counts the visible photo views in the row. There should be one per selected picture,
        // even if the row has more photo views than that.
        int shown = 0;
        for (int i = 0; i < photos.getChildCount(); i++) {
            shown += photos.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, shown);

        // Tapping the user's own picture on the main screen opens their profile, which should list
        // the post.
        AppDriver.click(gus, R.id.userImageView);
        ProFileActivity profile = AppDriver.next(ProFileActivity.class);
        AppDriver.await("the post on the profile", () -> AppDriver.texts(profile.getWindow().getDecorView()).contains("春天的花"));
    }

    @Test
    public void aPictureDeletedWhileSelectedLeavesNoPhotoToSend() throws Exception {
        MainActivity hal = AppDriver.register("i7hal", "13900070032", "secret1");
        File picture = DeviceImages.put("i7gone", Color.GRAY);
        ShareSteps.openShareTab(hal);
        ImageSelectorActivity selector = ShareSteps.selectAllPictures(hal);
        // The file is deleted after it was selected but before sending.
        assertTrue(picture.delete());
        ShareSteps.send(selector, "看不到的图");
        // The vanished picture is not sent, so the post has no photo and is refused with the toast
        // asking for a picture.
        ShareSteps.awaitToast("请选择图片");
    }
}
