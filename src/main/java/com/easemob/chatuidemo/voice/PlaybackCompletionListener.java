/*
 * Completion handler for SeekVoicePlayListener's player: once playback ends it releases the player
 * and resets the shared playing state.
 */
package com.easemob.chatuidemo.voice;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SeekVoicePlayListener owner;

    PlaybackCompletionListener(SeekVoicePlayListener seekVoicePlayListener) {
        owner = seekVoicePlayListener;
    }
    @Override
    public void onCompletion(MediaPlayer player) {
        // The player is released and nulled before stopPlaying, so stopPlaying's null check skips
        // stop and release on a player already finished with.
        owner.player.release();
        owner.player = null;
        owner.stopPlaying();
    }
}
