/*
 * Provides an overlay of playback controls (play/pause button, seek bar, elapsed and total time)
 * that adds itself to an anchor ViewGroup and drives a MediaPlayerControl. It also receives player
 * callbacks for video size, errors and state, and surface callbacks that hand the surface to a
 * player. setAnchorView must run first to inflate the controls, then setMediaPlayer, after which
 * show2 attaches the overlay and schedules its removal. Timed work goes through the handler as
 * message 1 (hide) and message 2 (progress refresh loop). The helper listener classes in this
 * package read and write the package-private fields mediaPlayer, isDragging, isShowing, handler
 * and currentTimeText.
 */
package com.rs.xmc.video.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.util.Util;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.video.player.PlayerListener;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Formatter;
import java.util.Locale;

public class VideoMediaController extends FrameLayout implements SurfaceHolder.Callback, PlayerListener {

    private static final CookieManager COOKIE_MANAGER = new CookieManager();
    static {
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Used only to attach and detach the drawing surface in the SurfaceHolder callbacks; each call
     * is skipped while it is null.
     */
    private com.rs.xmc.video.player.VideoPlayer player;
    private AspectRatioFrameLayout aspectRatioFrame;
    private View loadingView;
    private TextView statusText;
    private ProgressBar bufferingIndicator;
    private View errorView;
    private boolean hasError;
    private int pendingState = 3;
    private boolean initialized;

    /**
     * Package-private so that the click, seek and handler classes can drive playback directly;
     * most methods return early while it is null.
     */
    MediaController.MediaPlayerControl mediaPlayer;
    private Context context;
    TextView currentTimeText;
    /**
     * True from the moment show2 adds this view to the anchor until hide runs; it stops show2 from
     * adding the view a second time.
     */
    boolean isShowing;
    /**
     * Set by the seek listener while the user holds the thumb; updateProgress then leaves the bar
     * alone and the refresh loop stops rescheduling.
     */
    boolean isDragging;
    private ViewGroup anchorView;
    private TextView totalTimeText;
    private SeekBar seekBar;
    /**
     * Shared buffer behind formatter; stringForTime clears it before each use, so the returned
     * string must be taken before the next call.
     */
    StringBuilder formatBuilder;
    Formatter formatter;
    private ImageButton playPauseButton;
    /**
     * Created with this view, so messages 1 and 2 queue on the thread that constructs the
     * controller.
     */
    Handler handler = new ControllerHandler(this);
    private View.OnClickListener playPauseListener = new PlayPauseClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekListener = new ProgressSeekListener(this);

    public VideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialized = true;
    }

    /**
     * Looks up each control by id and wires the listeners; every lookup may come back null, which
     * the rest of the class checks before use.
     */
    private void initControllerView(View v) {
        Log.e("VideoMediaController", "----->initControllerView");

        this.playPauseButton = (ImageButton) v.findViewById(R.id.pause);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(playPauseListener);
        }

        this.seekBar = (SeekBar) v.findViewById(R.id.mediacontroller_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekListener);
            // Progress is kept in thousandths of the duration; updateProgress and the seek
            // listener both scale by 1000 against this maximum.
            seekBar.setMax(1000);
        }

        this.totalTimeText = (TextView) v.findViewById(R.id.time);
        this.currentTimeText = (TextView) v.findViewById(R.id.time_current);
        this.formatBuilder = new StringBuilder();
        // Must run before stringForTime is first called, since that method uses this formatter.
        this.formatter = new Formatter(formatBuilder, Locale.getDefault());

        Log.e("VideoMediaController", "----->initControllerView end");
    }

    private View.OnClickListener rewindListener = new RewindClickListener(this);
    private View.OnClickListener forwardListener = new ForwardClickListener(this);

    /**
     * Splits milliseconds into h:mm:ss or mm:ss; e.g. 3725000 ms is 3725 s, giving "1:02:05",
     * while 65000 ms gives "01:05". Leftover milliseconds are truncated.
     */
    final String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;

        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    // States 3 (buffering) and 2 (preparing) show the buffering indicator
    private void updateBufferingVisibility(int state) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(state == 3
                    || state == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only ever disables the button; it never re-enables it, so setEnabled calls this after
     * applying its own value.
     */
    private void disableUnsupportedButtons() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (playPauseButton != null && !mediaPlayer.canPause()) {
                playPauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            // An older version of the interface without canPause():
            // assume the media can be paused and leave the button enabled.
        }
    }

    /**
     * Syncs the seek bar and both time labels with the player and returns the position in ms,
     * which the handler uses to time the next refresh. It returns 0 without touching anything
     * while there is no player or the user is dragging.
     */
    final int updateProgress() {
        if (mediaPlayer == null || isDragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = mediaPlayer.getBufferPercentage();
            // Buffer percentage is scaled to the 0..1000 range, so 40% buffered marks 400.
            seekBar.setSecondaryProgress(percent * 10);
        }

        if (totalTimeText != null)
            totalTimeText.setText(stringForTime(duration));
        if (currentTimeText != null)
            currentTimeText.setText(stringForTime(position));

        return position;
    }

    /**
     * Flips the current playing state and then refreshes the button icon to match.
     */
    final void doPauseResume() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        updatePausePlay();
    }

    /**
     * Shows the controller with timeout 0 so no new hide is scheduled, then reveals the error view
     * if there is one.
     */
    private void showError() {
        show2(0);
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private View controllerView = null;

    /**
     * Inflates the control layout without a parent and keeps it in controllerView, whose presence
     * updatePausePlay requires.
     */
    protected View makeControllerView() {
        Log.e("VideoMediaController", "----->makeControllerView");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        controllerView = inflater.inflate(R.layout.media_controller, null);
        initControllerView(controllerView);

        return controllerView;
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 'timeout' milliseconds of inactivity.
     *
     * @param timeout The timeout in milliseconds. Use 0 to show
     * the controller until hide() is called.
     */
    public void show2(int timeout) {
        // Adding to the anchor happens only once per showing and only after setAnchorView; the
        // overlay sits at the bottom, full width and wrapped to its content height.
        if (!isShowing && anchorView != null) {
            updateProgress();
            if (playPauseButton != null) {
                playPauseButton.requestFocus();
            }
            disableUnsupportedButtons();

            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );

            anchorView.addView(this, tlp);
            isShowing = true;
        }
        updatePausePlay();

        // cause the progress bar to be updated even if isShowing
        // was already true.  This happens, for example, if we're
        // paused with the progress bar showing the user hits play.
        handler.sendEmptyMessage(2);

        Message msg = handler.obtainMessage(1);
        // A nonzero timeout replaces any queued hide, so each touch or click extends the showing
        // time rather than stacking hides.
        if (timeout != 0) {
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        // Uses the displayed shape, so 1280x720 with square pixels gives about 1.78; a zero height
        // falls back to 1 to avoid dividing by zero.
        float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
        if (aspectRatioFrame != null) {
            aspectRatioFrame.setAspectRatio(aspectRatio);
        }
    }

    @Override
    public void onError(Exception e) {
        if (e instanceof com.google.android.exoplayer.drm.UnsupportedDrmException) {
            com.google.android.exoplayer.drm.UnsupportedDrmException eke = (com.google.android.exoplayer.drm.UnsupportedDrmException) e;
            // Below SDK 18 one message is used; otherwise reason 1 picks the not-provisioned
            // message and any other reason the generic one.
            int statusLabelId = Util.SDK_INT < 18 ? R.string.eke_error
                    : eke.reason == 1 ? R.string.drm_error_not_provisioned
                    : R.string.drm_error_unknown;
            Toast.makeText(App.getContext(), statusLabelId, Toast.LENGTH_LONG).show();
        }
        hasError = true;
        showError();
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // State 5, labelled ended below, also brings up the controller with the error view.
        if (playbackState == 5) {
            showError();
        }
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case 1:
                text += "idle";
                break;
            case 3:
                text += "buffering";
                break;
            case 2:
                text += "preparing";
                break;
            case 4:
                text += "ready";
                break;
            case 5:
                text += "ended";
                break;
            default:
                text += "unknown";
                break;
        }
        if (statusText != null) {
            statusText.setText(text);
        }
        updateBufferingVisibility(playbackState);
    }

    public void hide() {
        // Without an anchor the controller was never added, so there is nothing to remove.
        if (anchorView == null) {
            return;
        }

        try {
            // removeMessages only runs if removeView does not throw, but isShowing is cleared
            // either way so a later show2 can add the view again.
            anchorView.removeView(this);
            this.handler.removeMessages(2);
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        isShowing = false;
    }

    /**
     * Needs the inflated view, the button and a player, so it does nothing until setAnchorView and
     * setMediaPlayer have both run; the icon shows pause while playing and play otherwise.
     */
    public void updatePausePlay() {
        if (controllerView == null || playPauseButton == null || mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            playPauseButton.setImageResource(R.drawable.mediacontroller_pause);
        } else {
            playPauseButton.setImageResource(R.drawable.mediacontroller_play);
        }
    }

    /**
     * Acts only on the first ACTION_DOWN of a press, ignoring repeats and key-up. Volume keys and
     * unlisted keys go to the parent dispatch; all other keys are consumed, and with no player set
     * every key is consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        if (mediaPlayer != null) {
            int keyCode = event.getKeyCode();
            final boolean uniqueDown = event.getRepeatCount() == 0
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (keyCode == android.view.KeyEvent.KEYCODE_HEADSETHOOK
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                    || keyCode == KeyEvent.KEYCODE_SPACE) {
                if (uniqueDown) {
                    doPauseResume();
                    show2(3000);
                    if (playPauseButton != null) {
                        playPauseButton.requestFocus();
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (uniqueDown && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    updatePausePlay();
                    show2(3000);
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (uniqueDown && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    updatePausePlay();
                    show2(3000);
                }
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                // Pass volume keys on to the system instead of swallowing them
                handled = super.dispatchKeyEvent(event);
            } else if (keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_MENU) {
                if (uniqueDown) {
                    hide();
                }
            } else {
                show2(3000);
                handled = super.dispatchKeyEvent(event);
            }

        }
        return handled;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // controllerView is set only by makeControllerView, so after a plain inflate this
        // re-wiring is skipped.
        if (controllerView != null) {
            initControllerView(controllerView);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the overlay shows it or extends it by 3 seconds and is consumed.
        show2(3000);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show2(3000);
        return false;
    }

    /**
     * Stores the anchor and rebuilds the inner controls, replacing any earlier ones, so this must
     * be called before show2 can display anything.
     */
    public void setAnchorView(ViewGroup view) {
        Log.e("VideoMediaController", "----->setAnchorView");
        anchorView = view;

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        // Runs after applying enabled so that a player which cannot pause keeps its button
        // disabled even when enabling.
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        Log.e("VideoMediaController", "----->setMediaPlayer");
        // Updates the icon right away so the button matches whatever state the new player is in.
        mediaPlayer = player;
        updatePausePlay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("VideoMediaController", "----->surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("VideoMediaController", "----->surfaceCreated");
        if (player != null) {
            // Hands the newly created surface to the player so video has somewhere to render.
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("VideoMediaController", "----->surfaceDestroyed");
        if (player != null) {
            // Releases the surface from the player before it becomes invalid.
            player.clearSurface();
        }
    }

}
