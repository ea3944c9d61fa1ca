/*
 * Shows an image as a quick preview plus a zoomable full version. The URL arrives in the image_url
 * argument set by newInstance, and the preview image view is filled from it at once. A second URL,
 * derived by FileUtils.removeThumbSuffix, is loaded with a PhotoLoadingListener that receives this
 * fragment. Any tap on the photo or the view around it asks the host activity to go back.
 */
package com.rs.xmc.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewFragment extends BaseFragment implements PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {
    private String picUrl;
    private String bigPicUrl;

    PhotoView photoView;
    ProgressBar progressBar;

    ImageView imageView;

    public static PhotoViewFragment newInstance(String picUrl) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putString("image_url", picUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadImages(View v) {
        // getArguments is null unless the fragment was created through newInstance or given
        // arguments some other way.
        picUrl = getArguments().getString("image_url");
        bigPicUrl = FileUtils.removeThumbSuffix(picUrl);
        Log.i("PhotoViewFragment", "----->mPicUrl: " + picUrl);
        Log.i("PhotoViewFragment", "----->mBigPicUrl: " + bigPicUrl);

        progressBar = (ProgressBar)v.findViewById(R.id.progress_bar);
        imageView = (ImageView)v.findViewById(R.id.imageview_temp);
        photoView = (PhotoView)v.findViewById(R.id.photoview_big_image);
        photoView.setOnPhotoTapListener(this);
        photoView.setOnViewTapListener(this);

        // ImageLoader must be initialised before any display or load call; this falls back to a
        // default configuration if the app has not done so.
        if(!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.
                    Builder(getActivity().getApplicationContext())
                    .build();

            ImageLoader.getInstance().init(config);
        }
        ImageLoader.getInstance().displayImage(picUrl, imageView);
        ImageLoader.getInstance().loadImage(bigPicUrl, ImageOptions.getCover2Options(), new PhotoLoadingListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the view to container
        // itself.
        View v = inflater.inflate(R.layout.view_photo_big, container, false);
        loadImages(v);
        return v;
    }

    /**
     * Casts the host to BaseActivity, so a tap throws in any other activity type;
     * PhotoViewActivity finishes in response.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((BaseActivity) getActivity()).onBackClicked();
    }

    /**
     * Same response as a photo tap, so taps beside the image also close the viewer.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        ((BaseActivity) getActivity()).onBackClicked();
    }
}
