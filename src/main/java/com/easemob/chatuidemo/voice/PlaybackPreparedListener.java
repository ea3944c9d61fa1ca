/*
 * Prepared handler for SeekVoicePlayListener. It marks that listener as the one playing, starts
 * the player at the seek bar's position and begins the periodic seek bar updates.
 */
package com.easemob.chatuidemo.voice;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final SeekVoicePlayListener owner;

    PlaybackPreparedListener(SeekVoicePlayListener seekVoicePlayListener) {
        owner = seekVoicePlayListener;
    }
    @Override
    public void onPrepared(MediaPlayer player) {
        owner.isPlaying = true;
        // current and isPlaying are static, so this makes the owner the listener that the other
        // rows' click and seek handlers act on.
        owner.current = owner;
        // Starting at the seek bar's position means a thumb dragged before playback sets the start
        // point, e.g. halfway on an 8-second clip gives 4000 ms.
        owner.player.seekTo(owner.calcPosition(owner.seekBar));
        owner.player.start();
        owner.startProgressUpdates();
        owner.adapter.notifyDataSetChanged();
    }
}
