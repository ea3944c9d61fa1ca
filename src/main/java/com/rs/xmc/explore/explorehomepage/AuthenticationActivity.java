/*
 * Runs the certification screen: onCreate binds the views and asks the server for the current
 * state, the two photo areas open a camera-or-gallery dialog, each picked image is compressed and
 * kept as a file for its slot, and submit uploads both files in one multipart request before the
 * application is sent with the returned URLs. The slot being filled lives in photoSlot from the
 * moment a picker starts until its result comes back, and is kept in the saved state so a
 * recreated activity still knows where the photo goes. Network replies arrive in separate callback
 * and listener classes that are handed this activity.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.AuthenticationStateParams;
import com.rs.xmc.gsonbean.UploadParams;
import com.rs.xmc.model.User;
import com.rs.xmc.network.MultipartBuilderRequest;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;
import com.rs.xmc.util.BitmapUtils;
import com.rs.xmc.util.CameraIntents;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Teacher certification: shows the state of the user's application and, when there is none (or
 * the user starts over while it is reviewed), takes two photos from the camera or the gallery,
 * uploads them and sends the application.
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
    Context context;
    User currentUser;
    /**
     * The certification state last reported, one of the AppConstants.CERT_STATUS_* values.
     */
    String cropPath = AppConstants.CERT_STATUS_NONE;
    /**
     * URLs of the photos the server holds, slot 1 first.
     */
    String[] uploadImages = new String[2];
    /**
     * URLs of the photos just uploaded, which the application sends.
     */
    List<String> imagePaths = new ArrayList<>();
    private File[] photoFiles = new File[2];
    /**
     * 1 for the back-photo area, 2 for the front; photoFiles is indexed by slot minus one.
     */
    private int photoSlot;

    View frontPhotoLayout;
    View backPhotoLayout;
    View infoContainer;
    View contentContainer;
    View frontPlaceholder;
    ImageView backPlaceholder;
    ImageView backPhotoView;
    View frontPhotoView;
    ImageView frontPhotoImage;
    TextView frontHintText;
    TextView backHintText;
    TextView frontTipText;
    TextView frontTitleText;
    TextView tipText;
    Button submitButton;
    Button nextButton;
    DialogInterface.OnClickListener dialogClickListener = new AuthenticationExitListener(this);

    void takePhoto(int slot) {
        // dismissDialog is called before the camera starts; request code 1001 tells
        // onActivityResult to read the camera's output URI.
        new ModifyUserPortraitDialog(context).dismissDialog();
        photoSlot = slot;
        startActivityForResult(CameraIntents.getCaptureIntent(), 1001);
    }

    void pickImage(int slot) {
        new ModifyUserPortraitDialog(context).dismissDialog();
        photoSlot = slot;
        // Request code 1002 tells onActivityResult to take the image URI from the returned intent.
        startActivityForResult(CameraIntents.getGalleryIntent(), 1002);
    }

    /**
     * Uploads both photos in one request; UploadPhotoResponseListener2 then sends the application.
     */
    void uploadAllImages() {
        // Both slots must hold a file; with either missing a hint toast is shown and nothing is
        // sent.
        if (photoFiles[0] == null || photoFiles[1] == null) {
            ToastUtils.showToast(context, getString(R.string.tips_for_put_photo));
            return;
        }
        // The loading dialog goes up only after the check, so a missing photo leaves the screen
        // usable.
        showDefaultLoadingDialog();
        List<File> files = new ArrayList<>();
        files.add(photoFiles[0]);
        files.add(photoFiles[1]);
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whatever fields
        // were set.
        try {
            jsonObject.put("action", "uploadManyFile");
            jsonObject.put("appver", AppConstants.appVersion);
            jsonObject.put("osver", AppConstants.osVersion);
            jsonObject.put("user_id", currentUser.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MultipartBuilderRequest request = new MultipartBuilderRequest(Request.Method.POST, "http://service.example/",
                jsonObject, files, new UploadPhotoResponseListener2(this), new UploadPhotoErrorListener(this));
        request.setRetryPolicy(RetryPolicyFactory.getInstance().getDefaultRetryPolicy());
        VolleyHelper.getInstance().addToQueue(request);
    }

    /**
     * Sends the application with the URLs of the uploaded photos; its reply goes to
     * AuthenticationSubmitCallback.
     */
    void submitAuthentication() {
        UploadParams params = new UploadParams();
        params.userId = currentUser.getId();
        params.userRemark = "";
        // imagePaths holds the URLs from the upload; the remark is always sent empty.
        params.uploadImage = imagePaths.toArray(new String[imagePaths.size()]);
        new ExploreRequest(getPageName()).requestUpload(params, new AuthenticationSubmitCallback(this));
    }

    void requestAuthenticationState() {
        showDefaultLoadingDialog();
        AuthenticationStateParams params = new AuthenticationStateParams();
        params.userId = currentUser.getId();
        new ExploreRequest(getPageName()).requestAuthenticationState(params, new AuthenticationStateCallback(this));
    }

    private void showPhotoSources(int slot) {
        new ModifyUserPortraitDialog(context).showPortraitDialog();
        View view = new ModifyUserPortraitDialog(context).getPortraitView();
        // The camera button and the gallery button each get a listener bound to the same slot, and
        // the cancel button routes back to onClick.
        view.findViewById(R.id.btn_upload_from_camera).setOnClickListener(new PhotoPickClickListener(this, slot));
        view.findViewById(R.id.btn_upload_from_gallery).setOnClickListener(new PhotoSourceClickListener(this, slot));
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back area fills slot 1 and the front area slot 2, matching how onActivityResult
            // chooses the view to show.
            case R.id.back_photo_layout:
                showPhotoSources(1);
                break;
            case R.id.front_photo_layout:
                showPhotoSources(2);
                break;
            case R.id.btn_cancel:
                // Also reached from the cancel button of the photo-source dialog.
                new ModifyUserPortraitDialog(context).dismissDialog();
                break;
            case R.id.btn_submit:
                uploadAllImages();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored, leaving the slot's earlier photo
        // in place.
        if (resultCode != RESULT_OK || (requestCode != 1001 && requestCode != 1002)) {
            return;
        }
        // The camera writes to CameraIntents.photoUri, so its result intent is not read; a gallery
        // result carries the picked URI, and a missing one ends here.
        Uri source = requestCode == 1001 ? CameraIntents.photoUri : (data == null ? null : data.getData());
        if (source == null) {
            return;
        }
        // The timestamp gives each compressed copy its own name; a null result leaves the slot
        // unchanged.
        Uri photo = BitmapUtils.compressImageForUpload(context, source, "cert_" + System.currentTimeMillis());
        if (photo == null) {
            return;
        }
        // Example: photoSlot 2 stores into photoFiles[1], hides frontPhotoView and shows the image
        // in frontPhotoImage.
        photoFiles[photoSlot - 1] = new File(photo.getPath());
        if (photoSlot == 1) {
            ImageLoader.getInstance().displayImage(photo.toString(), backPhotoView, ImageOptions.getCover1Options());
        } else {
            frontPhotoView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(photo.toString(), frontPhotoImage, ImageOptions.getCover1Options());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the slot is saved: the camera or gallery may run while this activity is destroyed
        // and recreated, and onCreate reads it back.
        outState.putInt("photoSlot", photoSlot);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        // Home finishes the activity but still falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoSlot = savedInstanceState.getInt("photoSlot");
        }
        setContentView(R.layout.activity_authentication);
        context = this;
        currentUser = Session.getInstance().getUser();
        // Without a signed-in user, a User built with id 0 is used so later getId calls have an
        // object to read.
        if (currentUser == null) {
            currentUser = new User(0);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_authentication));

        contentContainer = findViewById(R.id.content_container);
        frontTitleText = (TextView) findViewById(R.id.front_title_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        frontHintText = (TextView) findViewById(R.id.front_hint_text);
        backPhotoLayout = findViewById(R.id.back_photo_layout);
        backPhotoView = (ImageView) findViewById(R.id.back_photo_view);
        backPlaceholder = (ImageView) findViewById(R.id.back_placeholder);
        frontPhotoLayout = findViewById(R.id.front_photo_layout);
        frontPhotoImage = (ImageView) findViewById(R.id.front_photo_image);
        frontPhotoView = findViewById(R.id.front_photo_view);
        frontPlaceholder = findViewById(R.id.front_placeholder);
        infoContainer = findViewById(R.id.info_container);
        frontTipText = (TextView) findViewById(R.id.front_tip_text);
        backHintText = (TextView) findViewById(R.id.back_hint_text);
        submitButton = (Button) findViewById(R.id.btn_submit);
        nextButton = (Button) findViewById(R.id.btn_next);

        backPhotoLayout.setOnClickListener(this);
        frontPhotoLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The state request runs on every creation, including a recreation after a picker returns.
        requestAuthenticationState();
    }
}
