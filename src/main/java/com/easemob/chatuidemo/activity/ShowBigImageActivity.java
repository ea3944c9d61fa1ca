package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * Shows a chat picture full size: extra "remotepath" is a url or a file path on this device. A
 * tap closes it.
 */
public class ShowBigImageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        ImageView imageView = (ImageView) findViewById(R.id.big_image);
        String path = getIntent().getStringExtra("remotepath");
        if (path != null && path.startsWith("/")) {
            path = "file://" + path;
        }
        ImageLoader.getInstance().displayImage(path, imageView);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
