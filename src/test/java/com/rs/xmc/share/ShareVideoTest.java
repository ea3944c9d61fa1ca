/*
 * Robolectric tests that drive video sharing through the UI: picking a stored video or recording
 * one, posting it with a caption, and playing posts from the attention feed. The two video helpers
 * fake a clip on disk as random bytes, and register its size, duration and one magenta frame with
 * ShadowMediaMetadataRetriever under the file's path, so the upload screen can build a cover from
 * it. postVideo chains ShareSteps calls from the share tab to the refreshed feed and returns the
 * feed's ListView. Each test first registers its own user with its own phone number, because the
 * steps need a signed-in main screen.
 */
package com.rs.xmc.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.ParamsWritePost;
import com.rs.xmc.gsonbean.ResultWritePost;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.social.request.WritePostRequest;
import com.rs.xmc.share.uploadvideo.UploadVideoActivity;
import com.rs.xmc.video.player.PlayerActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Native graphics lets the bitmaps and screenshots really render. The qiniu DNS package is
 * instrumented so that the HostsDns shadow named here can act on its classes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.qiniu.android.dns", shadows = HostsDns.class)
public class ShareVideoTest {

    /** A video of that size on the device's storage, 10 s long, whose frames are magenta. */
    public static File video(String name, int size) throws Exception {
        // The clip lands in the root of external storage as name plus ".mp4"; for example,
        // "i7clip" becomes i7clip.mp4.
        return video(new File(Environment.getExternalStorageDirectory(), name + ".mp4"), size);
    }

    static File video(File video, int size) throws Exception {
        // Seeding Random with the size makes the bytes depend only on the size, so two clips of
        // equal size hold the same content; the upload test compares what is served with the file
        // itself, not with a fixed array.
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        Files.write(video.toPath(), bytes);
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        // The shadow keys its metadata by path, so the app must open the file under exactly this
        // path for the width, height and duration to be found.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // The frame is registered at 5,000,000 µs, which is 5 s, the middle of the 10000 ms
        // duration set above.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 5_000_000, frame);
        return video;
    }

    /** From the share tab: picks the video from the device, writes the text, sends; returns the feed. */
    public static ListView postVideo(MainActivity main, File video, String text) throws Exception {
        ShareSteps.openShareTab(main);
        // The video picker is an ACTION_GET_CONTENT intent started for a result; the test answers
        // it itself with a file Uri, as a system chooser would.
        ShareSteps.openSheet(main, R.id.post_sharevideo).findViewById(R.id.action_pick_video).performClick();
        shadowOf(main).receiveResult(ShareSteps.startedForResult(main, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        UploadVideoActivity upload = AppDriver.next(UploadVideoActivity.class);
        // The cover comes from the frame that video() registered; once it shows, the upload screen
        // has read the clip.
        AppDriver.await("the cover", () -> ((ImageView) upload.findViewById(R.id.thumb_img)).getDrawable() != null);
        AppDriver.type(upload, R.id.description_edit_text, text);
        AppDriver.screenshot(upload, "i7-upload-video");
        AppDriver.click(upload, R.id.submit_btn);
        // The success alert is dismissed before the test goes back to the main screen's feed.
        ShareSteps.awaitDialog("发布成功");
        ShadowDialog.getLatestDialog().dismiss();
        PullToRefreshListView attention = main.findViewById(R.id.listview_post);
        // Pulling down refreshes the attention list so the new post is fetched; the await below
        // then scrolls through the rows via find until the caption appears.
        ShareSteps.pull(attention, true);
        ListView posts = attention.getRefreshableView();
        AppDriver.await("the video post", () -> ShareSteps.find(posts, text) != null);
        return posts;
    }

    @Test
    public void aRecordingSizedVideoGoesUpInBlocksAndItsPostShowsInTheFeed() throws Exception {
        MainActivity fay = AppDriver.register("i7fay", "13900070021", "secret1");
        // 4,500,000 bytes, a size like that of a recorded take.
        File video = video("i7clip", 4_500_000);
        ListView posts = postVideo(fay, video, "海边的视频");
        AppDriver.screenshot(fay, "i7-video-post");
        ShareSteps.row(posts, "海边的视频").findViewById(R.id.thumbnail).performClick();
        // Tapping the thumbnail starts a player whose intent data is the served video's URL.
        // Reading it back byte for byte against the local file checks the whole upload and
        // download round trip.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (InputStream served = new URL(play.getData().toString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void aTakeHeldOnTheRecordButtonGoesToThePostScreen() throws Exception {
        MainActivity hen = AppDriver.register("i7hen", "13900070023", "secret1");
        ShareSteps.openShareTab(hen);
        ShareSteps.openSheet(hen, R.id.post_sharevideo).findViewById(R.id.action_record_video).performClick();
        VideoRecordingActivity recording = AppDriver.next(VideoRecordingActivity.class);
        View button = recording.findViewById(R.id.button_record_video);
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN starts recording. The UP event below carries an event time 3000 ms later,
        // while the clock itself is not advanced.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppDriver.idle();
        assertTrue(recording.recordControl.isRecording());
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
        assertFalse(recording.recordControl.isRecording());
        AppDriver.screenshot(recording, "i7-recorded");
        AppDriver.click(recording, R.id.recording_done);
        // the take the device's recorder wrote (Robolectric's writes none)
        video(new File(recording.outputPath), 200_000);
        UploadVideoActivity upload = AppDriver.next(UploadVideoActivity.class);
        // The path the recording screen chose reaches the upload screen as the "local_video_path"
        // extra.
        assertEquals(recording.outputPath, upload.getIntent().getStringExtra("local_video_path"));
        AppDriver.await("the cover", () -> ((ImageView) upload.findViewById(R.id.thumb_img)).getDrawable() != null);
    }

    @Test
    public void aPostsVideoPlaysAndOneWithoutAVideoSaysSo() throws Exception {
        MainActivity gil = AppDriver.register("i7gil", "13900070022", "secret1");
        ListView posts = postVideo(gil, video("i7short", 100_000), "短片");
        ShareSteps.row(posts, "短片").findViewById(R.id.thumbnail).performClick();
        PlayerActivity player = AppDriver.next(PlayerActivity.class);
        // The player must be started with content_type 3 for this post.
        assertEquals(3, player.getIntent().getIntExtra("content_type", 0));
        // Playback counts as started once the shutter view is hidden.
        AppDriver.await("playing", () -> !AppDriver.shown(player, R.id.shutter));
        AppDriver.screenshot(player, "i7-player");
        player.finish();

        // a video post whose video is missing: the app itself never writes one
        ParamsWritePost.DataEntity data = new ParamsWritePost.DataEntity();
        // This builds the request body by hand with an empty videos list and a single content
        // line, then writes the post through the app's own request class.
        data.setIsopen(1);
        data.setPost_type(2);
        data.setImages(new ArrayList<>());
        data.setContent(Arrays.asList("无片"));
        data.setVideos(new ArrayList<>());
        ParamsWritePost params = new ParamsWritePost();
        params.setUser_id(Session.getInstance().getUser().getId());
        params.setData(data);
        // A one-element array lets the anonymous callback hand back its result, since a captured
        // local has to be effectively final.
        ResultWritePost[] written = new ResultWritePost[1];
        new WritePostRequest("i7").execute(params, new ResponseCallback<ResultWritePost>() {
            @Override
            public void onSuccess(ResultWritePost result) {
                written[0] = result;
            }

            // Errors are ignored, so a failed write leaves written[0] null and the await below
            // never sees a result.
            @Override
            public void onError(int code) {
            }
        });
        AppDriver.await("the post written", () -> written[0] != null);
        // posts is the same ListView that postVideo returned, so the refresh makes the new post
        // show up in it.
        ShareSteps.pull(gil.findViewById(R.id.listview_post), true);
        AppDriver.await("the post", () -> ShareSteps.find(posts, "无片") != null);
        ShareSteps.row(posts, "无片").findViewById(R.id.thumbnail).performClick();
        ShareSteps.awaitToast("找不到可播放的视频");
    }
}
