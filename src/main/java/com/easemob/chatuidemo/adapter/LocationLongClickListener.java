/*
 * Long-pressing a location message opens the context menu screen with the row position and the
 * location type ordinal.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ContextMenuActivity;

class LocationLongClickListener implements View.OnLongClickListener {
    final int position;
    final MessageAdapter2 adapter;

    LocationLongClickListener(MessageAdapter2 messageAdapter, int i) {
        this.adapter = messageAdapter;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        // Same request code 3 as the other long-press handlers; only the type extra tells the menu
        // which kind of message it is.
        this.adapter.activity.startActivityForResult(new Intent(this.adapter.activity, ContextMenuActivity.class).putExtra("position", this.position).putExtra("type", EMMessage.Type.LOCATION.ordinal()), 3);
        return true;
    }
}
