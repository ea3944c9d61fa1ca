package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

import java.io.File;

/**
 * Plays a chat video: the file at extra "localpath" when it is on this device, else the url in
 * "remotepath".
 */
public class ShowVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        String localPath = getIntent().getStringExtra("localpath");
        if (localPath != null && new File(localPath).exists()) {
            videoView.setVideoPath(localPath);
        } else {
            videoView.setVideoPath(getIntent().getStringExtra("remotepath"));
        }
        videoView.setMediaController(new MediaController(this));
        videoView.start();
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
