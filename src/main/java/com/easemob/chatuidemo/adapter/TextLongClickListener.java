/*
 * Long-pressing a text message opens the context menu screen with the row position and the text
 * type ordinal.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ContextMenuActivity;

class TextLongClickListener implements View.OnLongClickListener {
    final int position;
    final MessageAdapter2 adapter;

    TextLongClickListener(MessageAdapter2 messageAdapter, int i) {
        this.adapter = messageAdapter;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        // Request code 3 and the TXT ordinal let the activity's result handler know which message
        // kind the menu was for.
        this.adapter.activity.startActivityForResult(new Intent(this.adapter.activity, ContextMenuActivity.class).putExtra("position", this.position).putExtra("type", EMMessage.Type.TXT.ordinal()), 3);
        return true;
    }
}
