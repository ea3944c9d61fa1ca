package com.easemob.chatuidemo.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.adapter.MessageAdapter2;
import com.easemob.chatuidemo.utils.BitmapCache;

import java.io.File;

/**
 * Loads a chat picture's thumbnail off the UI thread. Parameters: thumbnail path, local picture
 * path, remote url, chat type, image view, activity, message. The thumbnail comes from the first
 * of these files that exists; it goes into the bitmap cache under the thumbnail path, and the chat
 * list rebinds so the row gets its click handling.
 */
public class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
    static final int THUMBNAIL_SIZE = 240;

    private String thumbnailPath;
    private ImageView imageView;
    private Activity activity;

    @Override
    protected Bitmap doInBackground(Object... params) {
        thumbnailPath = (String) params[0];
        imageView = (ImageView) params[4];
        activity = (Activity) params[5];
        for (int i = 0; i < 3; i++) {
            String path = (String) params[i];
            if (path != null && new File(path).isFile()) {
                return decodeScaled(path, THUMBNAIL_SIZE);
            }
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
        if (activity instanceof ChatActivity) {
            ((MessageAdapter2) ((ChatActivity) activity).getListView().getAdapter()).refreshIfIdle();
        }
    }

    /** Decodes a picture file at about maxSize pixels on its longer side. */
    static Bitmap decodeScaled(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
