/*
 * Opens ShowBigImageActivity when a chat image is tapped, passing the message body's secret as
 * "secret" and its url as "remotepath". MessageAdapter.setImageContent attaches one listener per
 * bound image row, and the activity is started through the adapter's activity field.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.gsonbean.GetChatRecordResult;

class BigImageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final GetChatRecordResult.GetChatRecordBodiesBean body;

    BigImageClickListener(MessageAdapter adapter, GetChatRecordResult.GetChatRecordBodiesBean body) {
        this.adapter = adapter;
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        {
            Intent intent = new Intent(adapter.activity, com.easemob.chatuidemo.activity.ShowBigImageActivity.class);
            intent.putExtra("secret", body.secret);
            intent.putExtra("remotepath", body.url);
            adapter.activity.startActivity(intent);
        }
    }
}
