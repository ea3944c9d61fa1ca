/*
 * Long-pressing an image message opens the context menu screen, which is told the row position and
 * that the message is an image.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ContextMenuActivity;

class ImageLongClickListener implements View.OnLongClickListener {
    final int position;
    final MessageAdapter2 adapter;

    ImageLongClickListener(MessageAdapter2 messageAdapter, int i) {
        this.adapter = messageAdapter;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        // Request code 3 carries the result back to the adapter's activity. Returning true
        // consumes the press, so no click follows.
        this.adapter.activity.startActivityForResult(new Intent(this.adapter.activity, ContextMenuActivity.class).putExtra("position", this.position).putExtra("type", EMMessage.Type.IMAGE.ordinal()), 3);
        return true;
    }
}
