/*
 * Holds the photos chosen for a new post, shows them in a five-column grid with a large preview of
 * the one in focus, and publishes them with the text. Photos arrive as a camera URI and a path
 * list in the starting intent, or later from the camera (request 1001) and the album (request
 * 10000). Each arrival adds to photoUris and starts a worker thread whose result comes back
 * through UploadHandler. Submitting runs two requests in order: a multipart upload of the files in
 * originalUris, then a post request carrying the returned image URLs.
 */
package com.rs.xmc.share.uploadpic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsWritePost;
import com.rs.xmc.gsonbean.ResultUploadPhoto;
import com.rs.xmc.gsonbean.ResultWritePost;
import com.rs.xmc.network.MultipartBuilderRequest;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.social.request.WritePostRequest;
import com.rs.xmc.util.CameraIntents;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.view.BottomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布图片: shows the picked photos (compressed for upload), lets more be added from the album or
 * the camera, then uploads them and publishes a photo post (post_type 1) with the text.
 */
public class UploadPhotoActivity extends BaseActivity implements PicGridListener, View.OnClickListener {

    Context context;
    /**
     * Created with the field so it can already receive messages from the worker threads started in
     * onCreate and onActivityResult.
     */
    UploadHandler handler = new UploadHandler(this);
    /** The photos as picked; originalUris holds their compressed copies. */
    List<Uri> photoUris = new ArrayList<>();
    ArrayList<Uri> originalUris = new ArrayList<>();
    ArrayList<PicItem> photoItems = new ArrayList<>();
    /**
     * Index of the photo in focus, or -1 when there is none; buildItems marks that item as
     * selected and showCurrent previews it.
     */
    int currentPosition = -1;
    int imageOffset;
    /** The add-photo sheet: album, camera or cancel. */
    BottomDialog progressDialog;

    private PicGridAdapter adapter;
    private RecyclerView gridView;
    private ImageView previewView;
    private EditText descriptionEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        context = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_upload_photo);
        }
        gridView = (RecyclerView) findViewById(R.id.photo_grid);
        gridView.setLayoutManager(new GridLayoutManager(this, 5));
        previewView = (ImageView) findViewById(R.id.photo_preview);
        descriptionEdit = (EditText) findViewById(R.id.description_edit_text);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        // PhotoBarBinder gets this activity so the sheet's buttons can call back into it, as
        // CameraButtonListener does with takePhoto.
        progressDialog = new BottomDialog(this, R.layout.layout_popup_photo, new PhotoBarBinder(this));

        Intent intent = getIntent();
        // A photo taken before this screen opened goes first, ahead of any album paths.
        Uri cameraUri = intent.getParcelableExtra("UriFromCamera");
        if (cameraUri != null) {
            photoUris.add(cameraUri);
        }
        addPaths(intent.getStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED_PATHS));
        // Work on the photos runs on a separate thread started here, and the adapter stays null
        // until its result reaches the handler.
        new ProcessPicsThread(this).start();
    }

    private void addPaths(List<String> paths) {
        if (paths != null) {
            for (String path : paths) {
                photoUris.add(Uri.fromFile(new File(path)));
            }
        }
    }

    /** After the first compression (message 1001). */
    final void initFirstView() {
        // Focus starts on the first photo, or on none when there are no photos, which makes
        // showCurrent clear the preview.
        currentPosition = originalUris.isEmpty() ? -1 : 0;
        buildItems();
        adapter = new PicGridAdapter(this, photoItems);
        adapter.setListener(this);
        gridView.setAdapter(adapter);
        showCurrent();
    }

    /** After the photos changed (message 1002). */
    final void updateView() {
        buildItems();
        adapter.setPicList(photoItems);
        showCurrent();
    }

    private void buildItems() {
        // Records how many items the previous list had before replacing it; on the first call this
        // is 0.
        imageOffset = photoItems.size();
        photoItems = new ArrayList<>();
        for (int i = 0; i < originalUris.size(); i++) {
            Uri uri = originalUris.get(i);
            PicItem item = new PicItem(i, uri, null, uri.getPath());
            // Only the item at currentPosition is marked selected, so moving the highlight means
            // rebuilding every item.
            item.selected = i == currentPosition;
            photoItems.add(item);
        }
    }

    private void showCurrent() {
        // The bounds check covers -1 and a position left over after the list shrank; in either
        // case the preview is cleared.
        if (currentPosition >= 0 && currentPosition < photoItems.size()) {
            ImageLoader.getInstance().displayImage(photoItems.get(currentPosition).uri.toString(), previewView);
        } else {
            previewView.setImageDrawable(null);
        }
    }

    final void takePhoto() {
        Intent intent = CameraIntents.createTakePictureIntent();
        // If no app can handle the capture intent, nothing is started and no feedback is given.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onPicClick(int position) {
        currentPosition = position;
        updateView();
    }

    @Override
    public void onPickClick() {
        progressDialog.show();
    }

    @Override
    public void onCameraClick() {
        takePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and captures change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            // For a capture, the photo's URI is read from CameraIntents.photoUri, not from data.
            photoUris.add(CameraIntents.photoUri);
        } else if (requestCode == 10000 && data != null) {
            addPaths(data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED_PATHS));
        } else {
            // Other request codes, or an album result without data, return before any refresh
            // thread is started.
            return;
        }
        // Work on the new photos runs on a separate thread, and the grid changes only once its
        // result reaches the handler.
        new RefreshPicsThread(this).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.submit_btn) {
            return;
        }
        // Checks run in order: first at least one processed photo, then non-blank text after
        // trimming; only then is anything sent.
        if (originalUris.isEmpty()) {
            ToastUtils.showToast(context, R.string.pic_not_null);
        } else if (descriptionEdit.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(context, R.string.please_input_content);
        } else {
            submit();
        }
    }

    private void submit() {
        // The loading dialog shown here stays up across both requests and is dismissed by the post
        // result or by showUploadError.
        showDefaultLoadingDialog();
        uploadPhotos();
    }

    /**
     * Sends the compressed photos in one multipart "uploadManyFile"; the answer holds their URLs.
     */
    private void uploadPhotos() {
        JSONObject json = new JSONObject();
        // A JSONException is only logged, and the request is still sent with whatever fields were
        // put.
        try {
            json.put("action", "uploadManyFile");
            json.put("appver", AppConstants.appVersion);
            json.put("osver", AppConstants.osVersion);
            json.put("user_id", Session.getInstance().getUser().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<File> files = new ArrayList<>();
        // Files come from the paths in originalUris, not from photoUris.
        for (Uri uri : originalUris) {
            files.add(new File(uri.getPath()));
        }
        MultipartBuilderRequest request = new MultipartBuilderRequest(Request.Method.POST, "http://service.example/",
                json, files, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ResultUploadPhoto result = new Gson().fromJson(response.toString(), ResultUploadPhoto.class);
                // A reply counts as success only with status ok, ignoring case, and a non-empty
                // URL list; anything else, including a null parse, goes to the retry dialog.
                if (result != null && "ok".equalsIgnoreCase(result.getStatus())
                        && result.getUrl() != null && !result.getUrl().isEmpty()) {
                    publishPost(result.getUrl());
                } else {
                    showUploadError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showUploadError();
            }
        });
        request.setRetryPolicy(RetryPolicyFactory.getInstance().getDefaultRetryPolicy());
        VolleyHelper.getInstance().addToQueueWithTag(request, getPageName());
    }

    private void publishPost(List<String> imageUrls) {
        ParamsWritePost param = new ParamsWritePost();
        param.setAppver(AppConstants.appVersion);
        param.setOsver(AppConstants.osVersion);
        param.setUser_id(Session.getInstance().getUser().getId());
        ParamsWritePost.DataEntity data = new ParamsWritePost.DataEntity();
        // Fixed values: isopen 1 and post_type 1, an empty videos list, and content as a single
        // entry holding the trimmed description.
        data.setIsopen(1);
        data.setPost_type(1);
        data.setImages(imageUrls);
        List<String> content = new ArrayList<>();
        content.add(descriptionEdit.getText().toString().trim());
        data.setContent(content);
        data.setVideos(new ArrayList<String>());
        param.setData(data);
        new WritePostRequest(getPageName()).execute(param, new ResponseCallback<ResultWritePost>() {
            @Override
            public void onSuccess(ResultWritePost result) {
                dismissLoadingDialog();
                // A reply without status ok, ignoring case, is treated as a failure even though
                // the request itself succeeded.
                if (result != null && "ok".equalsIgnoreCase(result.getStatus())) {
                    showAlertDialog(R.string.post_success, false);
                } else {
                    showUploadError();
                }
            }

            @Override
            public void onError(int errorCode) {
                showUploadError();
            }
        });
    }

    private void showUploadError() {
        dismissLoadingDialog();
        // The positive button calls submit again, which re-uploads every photo before posting,
        // even if only the post request failed.
        showAlertDialogWithButtons(R.string.error_upload_alert, true, getString(R.string.hint_notice),
                getString(R.string.abort), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit();
                    }
                }, null);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackClicked();
        return true;
    }
}
