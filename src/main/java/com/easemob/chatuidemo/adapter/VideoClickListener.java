/*
 * Starts ShowVideoActivity when a video thumbnail is tapped, after a debug log. It passes the
 * body's url as "remotepath", its secret as "secret", and as "localpath" the path
 * MediaPaths.getImagePath derives from that url. MessageAdapter.loadThumbnail attaches one to each
 * bound video row.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ShowVideoActivity;
import com.easemob.chatuidemo.utils.MediaPaths;
import com.rs.xmc.gsonbean.GetChatRecordResult;

class VideoClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final GetChatRecordResult.GetChatRecordBodiesBean body;

    VideoClickListener(MessageAdapter adapter, GetChatRecordResult.GetChatRecordBodiesBean body) {
        this.adapter = adapter;
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        com.easemob.util.EMLog.d(MessageAdapter.TAG, "video view is on click");
        Intent intent = new Intent(adapter.activity, ShowVideoActivity.class);
        intent.putExtra("localpath", MediaPaths.getImagePath(body.url));
        intent.putExtra("secret", body.secret);
        intent.putExtra("remotepath", body.url);
        adapter.activity.startActivity(intent);
    }
}
