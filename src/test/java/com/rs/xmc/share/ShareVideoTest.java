package com.rs.xmc.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.share.uploadvideo.UploadVideoActivity;
import com.rs.xmc.video.player.PlayerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.qiniu.android.dns", shadows = HostsDns.class)
public class ShareVideoTest {

    @Test
    public void pickUploadAndPostAVideo() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity fay = AppDriver.register("i7fay", "13900070021", "secret1");
        File video = new File(Environment.getExternalStorageDirectory(), "i7clip.mp4");
        Files.write(video.toPath(), new byte[100_000]);
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 5_000_000, frame);

        ShareSteps.openShareTab(fay);
        ShareSteps.openSheet(fay, R.id.post_sharevideo).findViewById(R.id.action_pick_video).performClick();
        shadowOf(fay).receiveResult(ShareSteps.startedForResult(fay, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        UploadVideoActivity upload = AppDriver.next(UploadVideoActivity.class);
        AppDriver.type(upload, R.id.description_edit_text, "海边的视频");
        AppDriver.screenshot(upload, "i7-video");
        AppDriver.click(upload, R.id.submit_btn);
        ShareSteps.awaitDialog("发布成功");
        ShadowDialog.getLatestDialog().dismiss();
        PullToRefreshListView attention = fay.findViewById(R.id.listview_post);
        ShareSteps.pull(attention, true);
        ListView posts = attention.getRefreshableView();
        AppDriver.await("the video post", () -> AppDriver.texts(posts).contains("海边的视频"));
        AppDriver.screenshot(fay, "i7-videopost");
        ShareSteps.row(posts, "海边的视频").findViewById(R.id.thumbnail).performClick();
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        System.out.println("PLAY " + player.getIntent().getData());
        AppDriver.await("playing", () -> !AppDriver.shown(player, R.id.shutter));
        AppDriver.screenshot(player, "i7-player");
        System.out.println("PLAYER " + AppDriver.texts(player.getWindow().getDecorView()) + " " + AppDriver.toast());
    }
}
