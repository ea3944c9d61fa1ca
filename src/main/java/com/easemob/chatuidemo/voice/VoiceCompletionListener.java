/*
 * Completion handler for VoicePlayClickListener's player: once playback ends it releases the
 * player and resets the listener's playing state.
 */
package com.easemob.chatuidemo.voice;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener owner;

    VoiceCompletionListener(VoicePlayClickListener clickListener) {
        owner = clickListener;
    }
    @Override
    public void onCompletion(MediaPlayer player) {
        // The player is released and nulled before stopPlaying, so stopPlaying's null check does
        // not stop or release it again.
        owner.player.release();
        owner.player = null;
        owner.stopPlaying();
    }
}
