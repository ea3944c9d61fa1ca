/*
 * Video picker screen. onCreate reads every video from the external media store into videos, then
 * creates the adapter and the thumbnail loader that the adapter and the scroll listener use.
 * onCreateView wires the grid to the adapter, this click handler, a scroll listener and a one-shot
 * layout listener. Picking a video returns its path and duration to the hosting activity as the
 * "path" and "dur" extras and finishes it. The first cell instead launches recording, and
 * onActivityResult relays the recorded file's path and duration the same way.
 */
package com.easemob.chatuidemo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Video;
import android.provider.MediaStore.Video.Media;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.easemob.chatuidemo.domain.VideoInfo;
import com.easemob.chatuidemo.videoutils.ThumbnailConfig;
import com.easemob.chatuidemo.videoutils.VideoThumbnailLoader;
import com.easemob.util.PathUtil;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.share.VideoRecordingActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageGridFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Pixel sizes from dimension resources; GridLayoutListener divides the grid width by their sum
     * to get the column count.
     */
    int columnWidth;
    int horizontalSpacing;

    ImageGridAdapter adapter;
    VideoThumbnailLoader thumbnailLoader;

    /**
     * Filled once in onCreate; the adapter indexes it with position - 1.
     */
    List<VideoInfo> videos;

    /**
     * Appends one VideoInfo per media-store row, in the store's default sort order. A null cursor
     * or an empty store leaves the list unchanged, and videos must already exist.
     */
    private void loadVideos() {
        Cursor videoCursor = getActivity().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);

        VideoInfo videoInfo = null;
        if ((videoCursor != null) && (videoCursor.moveToFirst())) {
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks a
                // column, which would abort onCreate.
                int id = videoCursor.getInt(videoCursor.getColumnIndexOrThrow(Media._ID));
                String title = videoCursor.getString(videoCursor.getColumnIndexOrThrow(Media.TITLE));
                String filePath = videoCursor.getString(videoCursor.getColumnIndexOrThrow(Media.DATA));
                int duration = videoCursor.getInt(videoCursor.getColumnIndexOrThrow(Video.Media.DURATION));
                // Sizes of 2 GiB and up are capped at Integer.MAX_VALUE so they stay positive.
                int size = (int) Math.min(videoCursor.getLong(videoCursor.getColumnIndexOrThrow(Video.Media.SIZE)),
                        Integer.MAX_VALUE);

                videoInfo = new VideoInfo();
                videoInfo.id = id;
                videoInfo.title = title;
                videoInfo.path = filePath;
                videoInfo.duration = duration;
                videoInfo.size = size;

                videos.add(videoInfo);
            } while (videoCursor.moveToNext());
        }

        if (videoCursor != null) {
            videoCursor.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("ImageGridFragment", "----->onActivityResult requestCode: " + requestCode + ", resultCode: " + resultCode);
        // Acts only on a successful return from the recording screen started with request code 100
        // in onItemClick; other results are just logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            Uri uri = intent.getParcelableExtra("uri");
            Log.e("ImageGridFragment", "----->uri: " + uri);

            String SelectedPath = null;
            int duration = 0;

            // 获取视频的路径和时长
            String[] cols = new String[] { Media.DATA, Video.Media.DURATION };
            Cursor cursor = getActivity().getContentResolver().query(uri, cols, null, null, null);
            // If the URI resolves to no row, path stays null and duration stays 0, and those
            // values are still returned to the caller.
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndexOrThrow(Media.DATA);
                SelectedPath = cursor.getString(dataColumn);
                int durationColumn = cursor.getColumnIndexOrThrow(Video.Media.DURATION);
                duration = cursor.getInt(durationColumn);
                com.easemob.util.EMLog.d("ImageGridFragment", "duration:" + duration);
            }
            if (cursor != null) {
                cursor.close();
            }

            // Writes onto the activity's own launch intent, giving the same result shape as
            // picking a video in onItemClick.
            getActivity().setResult(
                    Activity.RESULT_OK,
                    getActivity().getIntent().putExtra("path", SelectedPath)
                            .putExtra("dur", duration));
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnWidth = getResources().getDimensionPixelSize(R.dimen.videocolumnWidth);
        horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.videocolumnspace);
        videos = new ArrayList<VideoInfo>();
        // The list must exist before this call because loadVideos appends to it. The videos are
        // loaded before the adapter is created.
        loadVideos();
        adapter = new ImageGridAdapter(this, getActivity());

        ThumbnailConfig config = new ThumbnailConfig();
        // Stores a scale of 0.25 in the cache config that is handed to the loader below.
        config.setScale(0.25f);
        // The loader starts with columnWidth as its image size; setItemHeight later replaces it
        // with the measured cell height.
        thumbnailLoader = new VideoThumbnailLoader(getActivity(), columnWidth);
        thumbnailLoader.setLoadingImage(R.drawable.image_default);
        thumbnailLoader.setCacheConfig(getActivity().getSupportFragmentManager(), config);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.image_grid_fragment, container, false);
        final GridView gridView = (GridView) view.findViewById(R.id.gridView1);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(new GridScrollListener(this));

        // Compute the item height from the grid width once it is laid out
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, gridView));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        thumbnailLoader.closeCache();
        thumbnailLoader.clearCache();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Pauses thumbnail work while the screen is leaving. onResume unpauses if the user comes
        // back, and the too-large branch unpauses at once.
        thumbnailLoader.setPauseWork(true);
        // 第一个item进入视频录制
        if (position == 0) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), VideoRecordingActivity.class);
            // Tells the recording screen a record time value of 10000 and a target directory that
            // ends in a slash.
            intent.putExtra("video_record_time", 10 * 1000L);
            intent.putExtra("video_record_path", PathUtil.getInstance().getVideoPath() + "/");
            startActivityForResult(intent, 100);
        } else {            
            VideoInfo video = videos.get(position - 1);

            // Limit is 10 * 1024 * 1024 = 10485760 bytes. Larger videos get a toast, thumbnail work
            // resumes, and the screen stays open.
            if (video.size > 10 * 1024 * 1024) {
                String str = getResources().getString(R.string.video_size_more_10);
                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                thumbnailLoader.setPauseWork(false);
            } else {
                Intent intent = getActivity().getIntent().putExtra("path", video.path).putExtra("dur",video.duration);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes a pause set on click or during a fling, then redraws so the cells request their
        // thumbnails again.
        thumbnailLoader.setExitTasksEarly(false);
        thumbnailLoader.setPauseWork(false);
        adapter.notifyDataSetChanged();
    }
}
