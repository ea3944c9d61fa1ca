/*
 * Lets the signed-in user attach a local MP4 to their profile. It checks the file, makes a
 * thumbnail, and on submit runs a chain of three network steps. requestToken fetches an upload
 * token, TokenCallback starts the chunked video upload, UploadCompleteHandler then calls
 * uploadThumb, and UploadPhotoResponseListener calls saveProfile, which writes both URLs into the
 * profile. The helper objects hold this activity and read or write its package-private fields
 * (token, domain, URLs, the two done flags and cancelled), so those fields carry the chain's
 * state. initUploader must run before submit, because it sets uploadKey, thumbFiles and
 * uploadManager.
 */
package com.rs.xmc.share.uploadvideo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsEditProfile;
import com.rs.xmc.gsonbean.ParamsGetTokenForShare;
import com.rs.xmc.api.request.EditProfileRequest;
import com.rs.xmc.social.request.GetTokenForShareRequest;
import com.rs.xmc.network.MultipartBuilderRequest;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.model.User;
import com.rs.xmc.util.BitmapUtils;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMyVideoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView thumbView;
    private EditText descriptionEdit;
    private Button submitButton;
    private com.qiniu.android.storage.UploadManager uploadManager;
    private com.qiniu.android.storage.UploadOptions uploadOptions;

    String videoPath;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Set on the UI thread and read through UploadCancelChecker while the upload runs, hence
     * volatile. It is reset to false at each token request, so a retry after a cancel is not
     * stopped at once.
     */
    volatile boolean cancelled = false;
    /**
     * Set by UploadCompleteHandler and UploadPhotoResponseListener. RetryClickListener reads this
     * flag and thumbUploaded to resume at the first unfinished step instead of redoing finished
     * uploads.
     */
    boolean videoUploaded;
    boolean thumbUploaded;
    private User user;

    private String uploadDir = "";
    private com.qiniu.android.storage.Recorder recorder = null;
    /**
     * Object name for the video upload. It is fixed once per screen in initUploader, so every
     * retry uploads under the same key.
     */
    String uploadKey = null;
    String uploadToken = "";
    /**
     * Host name returned with the token. UploadCompleteHandler joins it with the uploaded key to
     * build videoUrl.
     */
    String domain = "";
    private String description = "";
    private int videoType = 1;

    String thumbUrl = "";
    String videoUrl = "";

    private List<File> thumbFiles = new ArrayList<>();

    /**
     * Count of progress callbacks; UploadProgressListener refreshes the dialog only on every tenth
     * one. It is never reset, so counting carries over between attempts.
     */
    int progressCount = 0;

    /**
     * 上传的进度，默认进来是0
     */
    private com.qiniu.android.storage.UpProgressHandler progressListener  = new UploadProgressListener(this);

    /**
     * 上传结束后的处理，是否成功
     */
    private com.qiniu.android.storage.UpCompletionHandler completeHandler = new UploadCompleteHandler(this);

    /**
     * 判断是否需要取消上传
     */
    private com.qiniu.android.storage.UpCancellationSignal cancelSignal = new UploadCancelChecker(this);

    com.qiniu.android.storage.KeyGenerator keyGenerator = new UploadKeyGenerator(this);

    /**
     * Used as the positive button of every failure dialog in the chain, so each step's failure
     * leads to the same retry entry point.
     */
    DialogInterface.OnClickListener retryListener = new RetryClickListener(this);

    DialogInterface.OnClickListener cancelListener = new CancelClickListener(this);

    /**
     * 检查视频文件
     */
    private void checkVideo() {
        // Checks run in order: a missing path or any extension other than .mp4 (case ignored),
        // then a file that does not exist, then one over 20 MB (20 × 1024 × 1024 = 20971520
        // bytes). Each failing check only shows an alert, and onCreate still goes on to set up the
        // screen.
        if (TextUtils.isEmpty(videoPath)
                || !".mp4".equalsIgnoreCase(
                FileUtils.getFileExtension(videoPath))) {
            showAlertDialog(R.string.alert_video_file_error, false);
            return;
        }
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            showAlertDialog(R.string.alert_upload_video_file_not_exists, false);
            return;
        }
        long videoSize = videoFile.length();
        Log.e("EditMyVideoActivity", "----->videoSize: " + videoSize);
        // 20 MB
        if (videoSize > 20971520L) {
            showAlertDialog(R.string.alert_upload_video_file_size_too_big, false);
        }
    }

    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.title_edit_my_video));
        }
    }

    /**
     * Only raises the flag. The upload library reads it through UploadCancelChecker, and a stopped
     * upload reaches UploadCompleteHandler as cancelled.
     */
    void cancelUpload() {
        cancelled = true;
    }

    private void onSubmit() {
        description = descriptionEdit.getText().toString().trim();
        requestToken();
    }

    /**
     * First step of the chain, also reached from RetryClickListener while the video is not yet
     * uploaded. Clearing cancelled here lets a new attempt run after an earlier cancel.
     */
    void requestToken() {
        cancelled = false;
        showDefaultLoadingDialog();
        ParamsGetTokenForShare param = new ParamsGetTokenForShare();
        param.setUser_id(user.getId());
        param.setAppver(AppConstants.appVersion);
        param.setOsver(AppConstants.osVersion);
        new GetTokenForShareRequest(getPageName()).execute(param, new TokenCallback(this));
    }

    /**
     * Called by TokenCallback once a non-empty token is stored. It shows a cancellable progress
     * dialog whose cancel button is cancelListener and sets its text to 0. It then hands the file,
     * key and token to the upload manager, and the result arrives in completeHandler.
     */
    void startQiniuUpload() {
        // 开始上传数据
        Log.e("EditMyVideoActivity", "----->start upload to QiNiu");
        progressDialog = showProgressDialog(
                getString(R.string.uploading_video),
                getString(R.string.format_uploading_progress),
                true,
                cancelListener);
        progressDialog.setMessage(String.format(getString(R.string.format_uploading_progress), "0"));
        uploadManager.put(videoPath, uploadKey, uploadToken, completeHandler, uploadOptions);
    }

    /**
     * Second step: posts the thumbnail file list as a multipart request, with the user and version
     * fields in the JSON part. A JSONException while filling it is only printed, so the request is
     * sent with whatever fields were already added.
     */
    void uploadThumb() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "uploadManyFile");
            jsonObject.put("appver", AppConstants.appVersion);
            jsonObject.put("osver", AppConstants.osVersion);
            jsonObject.put("user_id", user.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MultipartBuilderRequest multipartBuilderRequest =
                new MultipartBuilderRequest(Request.Method.POST, "http://service.example/",
                        jsonObject, thumbFiles, new UploadPhotoResponseListener(this),
                        new UploadErrorListener(this));
        multipartBuilderRequest.setRetryPolicy(RetryPolicyFactory.getInstance().getDefaultRetryPolicy());
        VolleyHelper.getInstance().addToQueue(multipartBuilderRequest);
    }

    /**
     * Last step: sends buildVideoDescription as the profile's video description.
     * EditProfileCallback updates the session user when the server answers ok.
     */
    void saveProfile() {
        //编辑保存
        ParamsEditProfile params = new ParamsEditProfile();
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        params.setUser_id(user.getId());

        ParamsEditProfile.DataEntity dataEntity = new ParamsEditProfile.DataEntity();
        dataEntity.setVideo_description(buildVideoDescription());
        params.setData(dataEntity);

        EditProfileRequest request = new EditProfileRequest(getPageName());
        request.editProfile(params, new EditProfileCallback(this));
    }

    /**
     * Builds a two-element JSON array string with the video URL first, e.g. V and T give
     * ["V","T"]. If either URL is empty, the result is the empty string.
     */
    private String buildVideoDescription() {
        String value = "";
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(thumbUrl)) {
            value = "[\"" + videoUrl + "\",\"" + thumbUrl + "\"]";
        }
        Log.e("EditMyVideoActivity", "----->param: " + value);
        return value;
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void initViews() {
        thumbView = (ImageView)findViewById(R.id.thumb_img);
        descriptionEdit = (EditText)findViewById(R.id.description_edit_text);
        submitButton = (Button)findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        initToolbar();
    }

    /**
     * Runs once from onCreate after initViews, because it loads the thumbnail into thumbView. An
     * exception while making the thumbnail or the record directory is caught, leaving thumbFiles
     * empty or recorder null, and the manager is still built.
     */
    public void initUploader() {
        // 设置上传的option,3个参数表示上传的时候额外需要传递的参数,设置监听表示需要监听上传进度,设置cancelSignal
        // 表示需要判断是否需要取消上传
        thumbFiles.clear();
        try {
            // A random UUID plus .mp4 gives each visit to this screen a distinct object name.
            uploadKey = UUID.randomUUID().toString() + ".mp4";
            File thumb = BitmapUtils.createVideoThumbnailFile(videoPath, 500, 1);
            if (thumb != null && thumb.exists()) {
                Log.e("EditMyVideoActivity", "----->thumb pic create success");
                thumbFiles.add(thumb);

                ImageLoader.getInstance().displayImage("file://" + thumb.getAbsolutePath(), thumbView);
            }

            uploadDir = CacheHelper.getVideoRecorderDirectory();
            recorder = new com.qiniu.android.storage.persistent.FileRecorder(uploadDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Files above the 512 KB threshold go up in 256 KB chunks, with 10 and 60 second connect
        // and response timeouts. The recorder keeps chunk progress under uploadDir.
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .recorder(recorder)
                .zone(com.qiniu.android.common.Zone.zone0)
                .build();
        uploadManager = new com.qiniu.android.storage.UploadManager(config);
        // No extra params, no MIME type and no CRC check. progressListener and cancelSignal are
        // the hooks that tie the upload to this activity.
        uploadOptions = new com.qiniu.android.storage.UploadOptions(null, null, false, progressListener, cancelSignal);
    }

    public void afterInit() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                onSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_video);

        context = this;
        // With no session user, a placeholder User(0) is used, so the later requests run with id 0
        // instead of failing on null.
        user = Session.getInstance().getUser();
        if (user == null) {
            Log.e("EditMyVideoActivity", "----->mUser null");
            user = new User(0);
        }

        Intent intent = getIntent();
        // videoPath stays null when the extra is absent, and checkVideo then reports a file error.
        if (intent != null) {
            videoPath = intent.getStringExtra("local_video_path");
            Log.i("EditMyVideoActivity", "----->intent data: " + videoPath);
            checkVideo();
        }
        initViews();
        initUploader();
        afterInit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_my_video, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached video files once the activity is destroyed.
        CacheHelper.clearVideoCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both the up arrow and the cancel action just finish the screen. The item is still passed
        // to the superclass afterwards.
        if (id == android.R.id.home) {
            onBackClicked();
        } else if (id == R.id.action_cancel) {
            onBackClicked();
        }

        return super.onOptionsItemSelected(item);
    }

}
