/*
 * Connects a voice row's seek bar to playback. Dragging on the row that is playing pauses the
 * periodic updates and then seeks the active player. Releasing the thumb on any other row starts
 * playback of this row's message.
 */
package com.easemob.chatuidemo.voice;

import android.widget.SeekBar;

import com.easemob.chat.EMMessage;

class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    final SeekVoicePlayListener owner;
    final EMMessage message;

    SeekChangeListener(SeekVoicePlayListener seekVoicePlayListener, EMMessage msg) {
        owner = seekVoicePlayListener;
        message = msg;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change is stored, including those set by SeekProgressUpdater, because fromUser is
        // not checked.
        owner.adapter.position = progress;
        System.out.println("" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Updates are halted while the user drags so the timer cannot move the thumb under their
        // finger. The updater runs on current's handler, so current is the one stopped.
        if(owner.adapter.playingMessageId != null&&owner.adapter.playingMessageId.equals(message.getMsgId())){
            if(owner.isPlaying){
                owner.current.stopProgressUpdates();
            }

        }else{
            if(owner.isPlaying){

            }
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek applies only when this row's message is the one playing; calcPosition turns the
        // thumb into milliseconds before the updates resume.
        if(owner.adapter.playingMessageId != null&&owner.adapter.playingMessageId.equals(message.getMsgId())){
            if(owner.isPlaying){
                if(owner.current.player != null) {
                    int pos = owner.calcPosition(seekBar);
                    owner.current.player.seekTo(pos);
                    owner.current.startProgressUpdates();
                }

            }
        }else{
            // onClick ignores its view argument. For a row that is not playing it stops any other
            // playback and starts this message, and the prepared handler then starts from the
            // dragged position.
            owner.onClick(null);
        }
    }

}
