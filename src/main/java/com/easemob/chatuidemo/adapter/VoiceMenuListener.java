/*
 * Long-press handler for a voice message row. It works like the video handler but passes the VOICE
 * type ordinal. The menu's result comes back under request code 3, carrying the position this
 * listener was built for.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ContextMenuActivity;

class VoiceMenuListener implements View.OnLongClickListener{
    final MessageAdapter2 owner;
    final int position;
    VoiceMenuListener(MessageAdapter2 owner, int position){
        this.owner=owner;
        this.position=position;
    }
    @Override
    public boolean onLongClick(View view) {
        owner.activity.startActivityForResult(
                (new Intent(owner.activity, ContextMenuActivity.class).putExtra(
                        "position", position).putExtra("type",
                                EMMessage.Type.VOICE.ordinal())),
                                3);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    } 
}
