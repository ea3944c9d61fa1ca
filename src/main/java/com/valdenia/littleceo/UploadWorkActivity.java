/*
 * Collects the entry's picture, optional video and text fields, then runs the upload chain. Each
 * step's callback (PicUploadResponseListener, UploadTokenCallback, UploadCompleteListener,
 * PublicWorkCallback) sits outside this class and calls back into the package-visible fields and
 * methods here. The flags reset in onActivityResult decide which steps must run again: choosing a
 * new picture clears picSelected, and a new video clears both picSelected and videoSelected.
 * Schools come from a request made in onCreate and fill the school spinner, whose position maps
 * back to an area id.
 */
package com.valdenia.littleceo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.network.MultipartBuilderRequest;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.share.uploadvideo.VideoUploader;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.BitmapUtils;
import com.rs.xmc.util.CameraIntents;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.view.BottomDialog;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.model.Group;
import com.valdenia.littleceo.model.School;
import com.valdenia.littleceo.request.AddActivityWorksRequest;
import com.valdenia.littleceo.request.AreasBySchoolsRequest;
import com.valdenia.littleceo.request.PublicTokenRequest;
import com.valdenia.littleceo.request.WorksInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Enters a work in the contest: a picture, an optional video, title, description, contact, school
 * and group. Publishing runs in steps: the picture (with the video's thumbnail) goes up in one
 * multipart request, the video then goes to Qiniu with a share token, and last the work is
 * submitted with the URLs. A failed step offers a retry that resumes there.
 */
public class UploadWorkActivity extends BaseActivity implements View.OnClickListener {
    Context context;
    /** The chosen picture, and its compressed copy that is uploaded. */
    String picPath;
    /**
     * picUri is what showPicture previews; a null value shows nothing.
     */
    String picUploadPath;
    Uri picUri;
    /**
     * The picture, plus the video thumbnail appended by uploadPicFiles; this is the list sent in
     * one multipart request.
     */
    ArrayList<File> picFiles = new ArrayList<File>();
    /**
     * Handler tied to this activity, used for the work PicPrepareThread hands back.
     */
    Handler uiHandler = new UploadHandler(this);
    /** The pictures are uploaded. */
    boolean picSelected;
    /** A video is attached. */
    boolean videoLoaded;
    /** The video is uploaded. */
    boolean videoSelected;
    /** URLs of the picture, the video thumbnail and the video; the Qiniu domain and token. */
    String workDesc;
    /**
     * Sent as the third image URL, only with a video and only when it is not null.
     */
    String workTag;
    /**
     * Sent as the second image URL when videoSelected is true.
     */
    String workCategory;
    String workRemark;
    /**
     * Passed with videoPath to VideoUploader.upload.
     */
    String qiniuKey;
    VideoUploader qiniuUploader;
    ProgressDialog uploadDialog;
    /**
     * Shared retry handler for failed steps.
     */
    DialogInterface.OnClickListener retryListener = new RetryUploadDialogListener(this);
    /** The picture sheet and the video sheet. */
    BottomDialog videoPopup;
    /**
     * The work_picture_add button shows videoPopup and the work_video_add button shows picPopup.
     */
    BottomDialog picPopup;

    private String videoPath;
    /**
     * This is 0 until onAreaSelected runs.
     */
    private int areaId;
    /**
     * Index-aligned with the school spinner's names.
     */
    private ArrayList<School> schools = new ArrayList<School>();
    private LinearLayout previewContainer;
    private TextView videoPathView;
    private EditText titleEdit;
    private EditText descriptionEdit;
    private EditText contactEdit;
    private Spinner schoolSpinner;
    private Spinner groupSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_work);
        context = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.title_activity_upload_work));
        }
        previewContainer = (LinearLayout) findViewById(R.id.work_picture_preview);
        videoPathView = (TextView) findViewById(R.id.work_video_path);
        titleEdit = (EditText) findViewById(R.id.work_title);
        descriptionEdit = (EditText) findViewById(R.id.work_description);
        contactEdit = (EditText) findViewById(R.id.work_contact);
        schoolSpinner = (Spinner) findViewById(R.id.work_school);
        groupSpinner = (Spinner) findViewById(R.id.work_group);
        // The group spinner has two entries, and its position, 0 or 1, is sent as groupId.
        groupSpinner.setAdapter(new DropDownAdapter(this, new String[]{
                getString(R.string.console_production_group), getString(R.string.console_production_child_group)}));
        findViewById(R.id.work_picture_add).setOnClickListener(this);
        findViewById(R.id.work_video_add).setOnClickListener(this);
        findViewById(R.id.work_submit).setOnClickListener(this);
        videoPopup = new BottomDialog(this, R.layout.vc_picture_sheet, new UploadSheetBinder(this));
        picPopup = new BottomDialog(this, R.layout.vc_video_sheet, new VideoSheetBinder(this));

        showDefaultLoadingDialog();
        // The loading dialog stays up until SchoolDataCallback handles the reply.
        ApiClient.getInstance().getBasicData(new AreasBySchoolsRequest(getPageName()), new SchoolDataCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_picture_add:
                videoPopup.show();
                break;
            case R.id.work_video_add:
                picPopup.show();
                break;
            case R.id.work_submit:
                // Without a picture nothing is sent; with a video the chain starts at once;
                // otherwise the user confirms first through UploadCancelDialogListener.
                if (picFiles.isEmpty()) {
                    ToastUtils.showToast(this, R.string.upload_pic_hint);
                } else if (videoLoaded) {
                    uploadPicFiles();
                } else {
                    showAlertDialogWithButtons(R.string.upload_video_dialog_msg, true, null, null,
                            new UploadCancelDialogListener(this), null);
                }
                break;
        }
    }

    void populateAreas(Group group) {
        // Cleared first so repeated loads don't duplicate schools; a group with no works leaves
        // the list empty.
        schools.clear();
        if (group.getWorks() != null) {
            schools.addAll(group.getWorks());
        }
    }

    void setupSpinners() {
        String[] names = new String[schools.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = schools.get(i).name;
        }
        // Names keep the schools' order, so a spinner position indexes schools directly in
        // onAreaSelected.
        schoolSpinner.setAdapter(new DropDownAdapter(this, names));
        schoolSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
    }

    void onAreaSelected() {
        areaId = schools.get(schoolSpinner.getSelectedItemPosition()).areaId;
    }

    void openCamera() {
        startActivityForResult(CameraIntents.createTakePictureIntent(), 1001);
    }

    void openImageSelector() {
        startActivityForResult(CameraIntents.getGalleryIntent(), 1002);
    }

    void openVideoRecorder() {
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 5001);
    }

    void openVideoPicker() {
        ActivityNavigator.getInstance().pickVideo(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and recorders leave the current state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001 || (requestCode == 1002 && data != null && data.getData() != null)) {
            // The camera result carries no data, so its path comes from CameraIntents.photoUri;
            // the gallery result must carry a content URI.
            picPath = FileUtils.getFilePath(this, requestCode == 1001 ? CameraIntents.photoUri : data.getData());
            // A new picture must be uploaded again before the work can be submitted.
            picSelected = false;
            showDefaultLoadingDialog();
            new PicPrepareThread(this).start();
        } else if (requestCode == 5001 && data != null && data.getData() != null) {
            videoPath = FileUtils.getFilePath(this, data.getData());
            videoLoaded = true;
            videoSelected = false;
            // The picture step is reset too, because it is the step that uploads the video's
            // thumbnail.
            picSelected = false;
            videoPathView.setText(videoPath);
        }
    }

    /**
     * Called by UploadHandler once PicPrepareThread has compressed the picture.
     */
    void showPicture() {
        // Only one preview is kept, replacing any earlier one.
        previewContainer.removeAllViews();
        if (picUri != null) {
            ImageView preview = new ImageView(this);
            preview.setImageURI(picUri);
            preview.setAdjustViewBounds(true);
            preview.setOnClickListener(new PreviewClickListener(this, preview));
            previewContainer.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Drops the picture shown in view.
     */
    void removeUserView(View view) {
        previewContainer.removeView(view);
        // An empty picFiles makes the submit button show the hint again.
        picFiles.clear();
        picUri = null;
        picSelected = false;
    }

    /**
     * First step: the picture, and with a video its thumbnail as second file.
     */
    void uploadPicFiles() {
        showDefaultLoadingDialog();
        // The size check keeps a retry from adding a second thumbnail: after the first attempt the
        // list holds 2 files, so this is skipped.
        if (videoLoaded && picFiles.size() == 1) {
            File thumb = BitmapUtils.createVideoThumbnailFile(videoPath, 500, 1);
            // If no thumbnail file was made, the picture goes up alone.
            if (thumb != null && thumb.exists()) {
                picFiles.add(thumb);
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("action", "uploadManyFile");
            json.put("appver", AppConstants.appVersion);
            json.put("osver", AppConstants.osVersion);
            json.put("user_id", Session.getUserId());
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent.
            e.printStackTrace();
        }
        VolleyHelper.getInstance().addToQueueWithTag(new MultipartBuilderRequest(Request.Method.POST, "http://service.example/",
                json, picFiles, new PicUploadResponseListener(this), new UploadErrorListener(this)), getPageName());
    }

    /**
     * Video step: asks for the Qiniu upload token; UploadTokenCallback then starts the upload.
     */
    void loadSchools() {
        showDefaultLoadingDialog();
        PublicTokenRequest request = new PublicTokenRequest(getPageName());
        // The user's id goes in activityId, as in submitWork.
        request.activityId = Session.getUserId();
        ApiClient.getInstance().getShareToken(request, new UploadTokenCallback(this));
    }

    void startQiniuUpload() {
        // The dialog starts at 0 percent, and UploadProgressListener updates it.
        uploadDialog = showProgressDialog(null, String.format(getString(R.string.message_upload_percent), "0"), true,
                new CancelUploadDialogListener(this));
        // A new uploader is made for each attempt, so a retry starts the video over.
        qiniuUploader = new VideoUploader(new UploadProgressListener(this), new UploadCompleteListener(this));
        qiniuUploader.upload(videoPath, qiniuKey);
    }

    /**
     * Last step. imageUrls holds the picture's URL, then with a video the video's URL and its
     * thumbnail's. activityId carries the user's id, as in the contest's other requests.
     */
    void submitWork() {
        showDefaultLoadingDialog();
        AddActivityWorksRequest request = new AddActivityWorksRequest(getPageName());
        request.activityId = Session.getUserId();
        request.areaId = areaId;
        // Text fields are trimmed; an empty field is sent as an empty string.
        request.worksTitle = titleEdit.getText().toString().trim();
        request.worksImage = workDesc;
        request.description = descriptionEdit.getText().toString().trim();
        request.contact = contactEdit.getText().toString().trim();
        request.imageUrls = new ArrayList<String>();
        // The picture URL is both worksImage and the first image URL.
        request.imageUrls.add(workDesc);
        if (videoSelected) {
            request.imageUrls.add(workCategory);
            if (workTag != null) {
                request.imageUrls.add(workTag);
            }
        }
        request.worksInfo = new WorksInfo();
        request.worksInfo.title = request.worksTitle;
        // The spinner position is sent as the group id.
        request.worksInfo.groupId = groupSpinner.getSelectedItemPosition();
        ApiClient.getInstance().getCommonResult(request, new PublicWorkCallback(this));
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow finishes the activity like the back action.
            onBackClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
