package com.easemob.chatuidemo.task;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chatuidemo.utils.BitmapCache;

import java.io.File;

/**
 * Loads a chat video's thumbnail off the UI thread. Parameters: local thumbnail path, thumbnail
 * url, image view, activity, message, adapter. The thumbnail file is used when it exists, else a
 * frame of the video; it goes into the bitmap cache under the local thumbnail path and the list
 * redraws.
 */
public class VideoThumbnailTask extends AsyncTask<Object, Void, Bitmap> {
    private String thumbnailPath;
    private ImageView imageView;
    private BaseAdapter adapter;

    @Override
    protected Bitmap doInBackground(Object... params) {
        thumbnailPath = (String) params[0];
        String thumbnailUrl = (String) params[1];
        imageView = (ImageView) params[2];
        EMMessage message = (EMMessage) params[4];
        adapter = (BaseAdapter) params[5];
        for (String path : new String[]{thumbnailPath, thumbnailUrl}) {
            if (path != null && new File(path).isFile()) {
                return ImageLoadTask.decodeScaled(path, ImageLoadTask.THUMBNAIL_SIZE);
            }
        }
        String videoPath = ((VideoMessageBody) message.getBody()).getLocalUrl();
        if (videoPath != null && new File(videoPath).isFile()) {
            return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        BitmapCache.getInstance().put(thumbnailPath, bitmap);
        adapter.notifyDataSetChanged();
    }
}
