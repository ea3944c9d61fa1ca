/*
 * Each row's listener owns its own MediaPlayer, while the static isPlaying and currentListener
 * track the one player running across all listeners. A click first stops any current playback;
 * when the playing record is this one, that stop is the whole effect. Otherwise it starts this
 * record and marks it on the activity. Completion or a later click calls stopPlaying, which clears
 * the mark and redraws the list.
 */
package com.easemob.chatuidemo.listener;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.easemob.chatuidemo.activity.ChatHistorysActivity;
import com.easemob.chatuidemo.utils.MediaPaths;
import com.rs.xmc.gsonbean.GetChatRecordResult;

import java.io.File;

/**
 * Plays a voice record of the chat history: the local copy when there is one, else the record's
 * url. While it plays, the history screen's chatName is the record's id, so its row animates.
 * Only one record plays at a time; a tap on the playing one stops it.
 */
public class VoicePlayClickListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    /**
     * Shared by all listeners and readable from outside. It is set after a successful start and
     * cleared by stopPlaying.
     */
    public static boolean isPlaying = false;
    static VoicePlayClickListener currentListener;

    final GetChatRecordResult.GetChatRecordBean record;
    final ImageView voiceIcon;
    final ImageView playIcon;
    final BaseAdapter adapter;
    final Activity activity;
    final String chatId;
    private MediaPlayer player;

    public VoicePlayClickListener(GetChatRecordResult.GetChatRecordBean record, ImageView voiceIcon, ImageView playIcon,
                                  BaseAdapter adapter, Activity activity, String chatId) {
        this.record = record;
        this.voiceIcon = voiceIcon;
        this.playIcon = playIcon;
        this.adapter = adapter;
        this.activity = activity;
        this.chatId = chatId;
    }

    @Override
    public void onClick(View view) {
        if (isPlaying) {
            // The comparison must come before stopping, because stopPlaying clears chatName.
            boolean same = record.msgId.equals(((ChatHistorysActivity) activity).chatName);
            currentListener.stopPlaying();
            if (same) {
                return;
            }
        }
        GetChatRecordResult.GetChatRecordBodiesBean body = record.payload.bodies.get(0);
        String localPath = MediaPaths.getVoicePath(body.filename);
        player = new MediaPlayer();
        try {
            // The downloaded file is preferred; otherwise the url is streamed. prepare blocks the
            // calling thread, here the UI thread, until the source is ready.
            player.setDataSource(new File(localPath).exists() ? localPath : body.url);
            player.prepare();
            player.setOnCompletionListener(this);
            player.start();
            isPlaying = true;
            currentListener = this;
            ((ChatHistorysActivity) activity).chatName = record.msgId;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("VoicePlayClickListener", "cannot play " + body.url, e);
            // On failure the player is released and the shared state is left alone, so any earlier
            // stop still stands and nothing is marked as playing.
            player.release();
            player = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopPlaying();
    }

    void stopPlaying() {
        // The null check makes a call with no player held harmless.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        isPlaying = false;
        currentListener = null;
        ((ChatHistorysActivity) activity).chatName = null;
        adapter.notifyDataSetChanged();
    }
}
