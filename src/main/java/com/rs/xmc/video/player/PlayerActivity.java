/*
 * Plays video full screen. The player is built in onResume and released in onPause, so each return
 * to the screen starts a fresh one from the intent's data URI. The surface callbacks attach and
 * detach the video surface as the SurfaceView comes and goes. The listener callbacks hide the
 * shutter, size the frame to the video and drive the controller bar.
 */
package com.rs.xmc.video.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.rs.xmc.R;
import com.rs.xmc.video.custom.VideoMediaController;

/**
 * Plays the video at the intent's data URI full screen, with the controller bar at the bottom.
 */
public class PlayerActivity extends Activity implements SurfaceHolder.Callback, PlayerListener {

    private FrameLayout root;
    private AspectRatioFrameLayout videoFrame;
    private SurfaceView surfaceView;
    private View shutterView;
    private VideoMediaController mediaController;

    private VideoPlayer player;
    private Uri contentUri;
    /**
     * Whether the controller has been shown for the current player; reset on release so the next
     * player's ready state shows it again.
     */
    private boolean controlsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        root = (FrameLayout) findViewById(R.id.root);
        videoFrame = (AspectRatioFrameLayout) findViewById(R.id.video_frame);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        shutterView = findViewById(R.id.shutter);
        surfaceView.getHolder().addCallback(this);
        mediaController = new VideoMediaController(this, null);
        mediaController.setAnchorView(root);
        contentUri = getIntent().getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        preparePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    private void preparePlayer() {
        // Skips building a second player when one exists, and does nothing when the intent carried
        // no URI.
        if (player != null || contentUri == null) {
            return;
        }
        player = new VideoPlayer();
        player.addListener(this);
        mediaController.setMediaPlayer(player.getPlayerControl());
        mediaController.setEnabled(true);
        String userAgent = "xmc/" + android.os.Build.VERSION.RELEASE;
        player.prepare(new VideoRendererBuilder(this, userAgent, contentUri.toString(),
                new WidevineDrmCallback(contentUri.getLastPathSegment()), player));
        // The surface may not exist yet here; surfaceCreated sets it again once it does.
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        mediaController.hide();
        controlsShown = false;
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // Only the first ready state of a player hides the shutter and shows the controller with
        // 3000. Later returns to ready leave the bar alone, and the end of playback passes 0
        // instead.
        if (playbackState == ExoPlayer.STATE_READY && !controlsShown) {
            controlsShown = true;
            shutterView.setVisibility(View.GONE);
            mediaController.show2(3000);
        } else if (playbackState == ExoPlayer.STATE_ENDED) {
            mediaController.show2(0);
        }
        mediaController.updatePausePlay();
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(this, R.string.can_not_find_play_resource, Toast.LENGTH_SHORT).show();
        mediaController.show2(0);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        shutterView.setVisibility(View.GONE);
        // The ratio is width times the pixel ratio over height, so 1920 by 1080 with square pixels
        // gives about 1.78. A zero height falls back to 1 rather than dividing by zero.
        videoFrame.setAspectRatio(height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // Detaches the surface as it is destroyed, so the player no longer draws to it.
            player.clearSurface();
        }
    }
}
