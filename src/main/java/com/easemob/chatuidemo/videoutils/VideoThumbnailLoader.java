/*
 * loadImage tags the view with the path, then either shows a cached bitmap at once or shows the
 * loading image and starts a ThumbnailTask on the shared thread pool. Tasks block on pauseLock
 * while pauseWork is set, then take a video frame, center-crop it to imageSize when that is
 * positive, cache it and set it only if the view's tag still matches. setCacheConfig must run
 * before loads for anything to be cached. exitTasksEarly makes waiting and later tasks return
 * without a bitmap.
 */
package com.easemob.chatuidemo.videoutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

/**
 * Shows video thumbnails in image views: made off the UI thread from a frame of the video, sized
 * to the cells and kept in a memory cache. Work waits while paused (during a fling) and is
 * skipped while the screen is leaving.
 */
public class VideoThumbnailLoader {
    private int imageSize;
    private int loadingImage;
    private LruCache<String, Bitmap> cache;
    private boolean exitTasksEarly;
    private boolean pauseWork;
    private final Object pauseLock = new Object();

    /**
     * The context is not kept.
     */
    public VideoThumbnailLoader(Context context, int imageSize) {
        this.imageSize = imageSize;
    }

    public void setLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void setCacheConfig(FragmentManager fragmentManager, ThumbnailConfig config) {
        // Example: a scale of 0.1 and a 64 MB heap give a cache of about 6.7 MB of bitmap bytes.
        int maxBytes = Math.round(config.memoryScale * Runtime.getRuntime().maxMemory());
        // Each call builds a new cache, so bitmaps cached earlier are lost.
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public void setImageSize(int size) {
        imageSize = size;
    }

    public void setPauseWork(boolean pause) {
        synchronized (pauseLock) {
            pauseWork = pause;
            if (!pause) {
                // Wakes tasks blocked in doInBackground. Pausing needs no wake-up, because each
                // task checks the flag when it starts.
                pauseLock.notifyAll();
            }
        }
    }

    public void setExitTasksEarly(boolean exit) {
        exitTasksEarly = exit;
        // Unpausing lets tasks stuck in wait see the exit flag and return.
        setPauseWork(false);
    }

    public void loadImage(String path, ImageView imageView) {
        // The tag records which path the view now wants, so a recycled view does not get a late
        // bitmap for its old path.
        imageView.setTag(path);
        Bitmap bitmap = cache == null ? null : cache.get(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageResource(loadingImage);
        new ThumbnailTask(imageView, path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void closeCache() {
        exitTasksEarly = true;
        setPauseWork(false);
    }

    public void clearCache() {
        if (cache != null) {
            cache.evictAll();
        }
    }

    private class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
        private final ImageView imageView;
        private final String path;

        ThumbnailTask(ImageView imageView, String path) {
            this.imageView = imageView;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            synchronized (pauseLock) {
                while (pauseWork && !exitTasksEarly) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
            }
            if (exitTasksEarly) {
                return null;
            }
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            // With no frame or no target size, the raw frame is returned uncropped.
            if (frame == null || imageSize <= 0) {
                return frame;
            }
            return ThumbnailUtils.extractThumbnail(frame, imageSize, imageSize);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null || exitTasksEarly) {
                return;
            }
            if (cache != null) {
                cache.put(path, bitmap);
            }
            // The bitmap is cached even when the view has moved on, so a later loadImage for that
            // path finds it in the cache.
            if (path.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
