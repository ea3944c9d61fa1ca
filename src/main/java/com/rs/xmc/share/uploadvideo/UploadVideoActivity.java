/*
 * Lets the signed-in user share a local MP4 as a post. It checks the file and builds a thumbnail.
 * On submit, it runs the token, video upload and thumbnail upload steps, and publishPost then
 * sends the post. Helper objects built with this activity receive the network results and share
 * its package-private fields (token, domain, flags, cancel state and the three lists), so those
 * fields carry the chain's state. The privacy menu items switch postType between public (1) and
 * private (0), which publishPost sends as isopen. They also change shareMenuItem's icon, so the
 * menu must exist before either is chosen.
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
import com.rs.xmc.gsonbean.ParamsGetTokenForShare;
import com.rs.xmc.gsonbean.ParamsWritePost;
import com.rs.xmc.social.request.GetTokenForShareRequest;
import com.rs.xmc.social.request.WritePostRequest;
import com.rs.xmc.network.MultipartBuilderRequest;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.model.User;
import com.rs.xmc.util.BitmapUtils;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.KeyboardUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传视频
 */
public class UploadVideoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView thumbView;
    private EditText descriptionEdit;
    private Button submitButton;
    private com.qiniu.android.storage.UploadManager uploadManager;
    private com.qiniu.android.storage.UploadOptions uploadOptions;

    String videoPath;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Set on the UI thread and read through cancelSignal during the upload, hence volatile. It is
     * cleared at each token request and raised again in onDestroy.
     */
    volatile boolean cancelled = false;
    boolean videoUploaded;
    boolean thumbUploaded;
    private User user;

    private String uploadDir = "";
    private com.qiniu.android.storage.Recorder recorder = null;
    String uploadKey = null;
    String uploadToken = "";
    String domain = "";
    String tag = "";
    String description = "";
    /**
     * 1 for public and 0 for private, as set by setPublic and setPrivate; the screen starts
     * public.
     */
    private int postType = 1;
    /**
     * This class never adds to these three lists; publishPost sends whatever they hold at that
     * moment.
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> contentList = new ArrayList<>();
    List<String> videoList = new ArrayList<>();

    private List<File> thumbFiles = new ArrayList<>();

    /**
     * Counter shared with the progress handler; it is never reset in this class.
     */
    int progressCount = 0;

    /**
     * 上传的进度，默认进来是0
     */
    private com.qiniu.android.storage.UpProgressHandler progressListener  = new UploadProgressListener2(this);

    /**
     * 上传结束后的处理，是否成功
     */
    private com.qiniu.android.storage.UpCompletionHandler completeHandler = new UploadCompleteListener(this);

    /**
     * 判断是否需要取消上传
     */
    private com.qiniu.android.storage.UpCancellationSignal cancelSignal = new ActivityCancelChecker(this);

    com.qiniu.android.storage.KeyGenerator keyGenerator = new ActivityKeyGenerator(this);

    DialogInterface.OnClickListener retryListener = new UploadNextClickListener(this);

    /**
     * Cancel button of the progress dialog shown in startQiniuUpload.
     */
    DialogInterface.OnClickListener cancelListener = new CancelClickListener2(this);

    /**
     * Set in onCreateOptionsMenu. setPublic and setPrivate dereference it, so they only work after
     * the menu has been created.
     */
    private MenuItem shareMenuItem;

    private void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.title_upload_video));
        }
    }

    /**
     * Only raises the flag; the upload stops when the library next checks cancelSignal.
     */
    void cancelUpload() {
        cancelled = true;
    }

    /**
     * 点击提交发送视频
     */
    private void onSubmit() {
        // The analytics event fires before the token request, so it counts send attempts, not
        // completed posts.
        MobclickAgent.onEvent(context, "share_send_video");
        description = descriptionEdit.getText().toString().trim();
        requestToken();
    }

    /**
     *  请求七牛token
     */
    void requestToken() {
        // Clearing the flag first lets a retry after a cancel go ahead.
        cancelled = false;
        showDefaultLoadingDialog();
        ParamsGetTokenForShare param = new ParamsGetTokenForShare();
        param.setUser_id(user.getId());
        param.setAppver(AppConstants.appVersion);
        param.setOsver(AppConstants.osVersion);
        new GetTokenForShareRequest(getPageName()).execute(param, new ShareTokenCallback(this));
    }

    /**
     * 开始上传视频
     */
    void startQiniuUpload() {
        // 开始上传数据
        Log.e("UploadPhotoActivity", "----->start upload to QiNiu");
        // The progress dialog is cancellable, and its cancel button runs cancelListener. Its text
        // starts at 0 until the progress handler updates it.
        progressDialog = showProgressDialog(
                getString(R.string.uploading_video),
                getString(R.string.format_uploading_progress),
                true,
                cancelListener);
        progressDialog.setMessage(String.format(getString(R.string.format_uploading_progress), "0"));
        // uploadKey comes from initUploader and uploadToken from the token callback;
        // completeHandler receives the outcome.
        uploadManager.put(videoPath, uploadKey, uploadToken, completeHandler, uploadOptions);
    }

    /**
     * 上传视频缩略图
     */
    void uploadThumb() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "uploadManyFile");
            jsonObject.put("appver", AppConstants.appVersion);
            jsonObject.put("osver", AppConstants.osVersion);
            jsonObject.put("user_id", user.getId());
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with the fields added so
            // far.
            e.printStackTrace();
        }
        MultipartBuilderRequest multipartBuilderRequest =
                new MultipartBuilderRequest(Request.Method.POST, "http://service.example/",
                        jsonObject, thumbFiles, new UploadPhotoResponseListener2(this),
                        new UploadErrorListener2(this));
        multipartBuilderRequest.setRetryPolicy(RetryPolicyFactory.getInstance().getDefaultRetryPolicy());
        // Queued with the page name as its tag, unlike the profile screen's thumbnail upload,
        // which is queued without one.
        VolleyHelper.getInstance().addToQueueWithTag(multipartBuilderRequest, getPageName());
    }

    /**
     * 发送视频
     */
    void publishPost() {
        // Sends post_type 2 with isopen taken from postType, plus the three lists as images,
        // content and videos. For example, after setPrivate the post goes out with isopen 0.
        ParamsWritePost param = new ParamsWritePost();
        param.setAppver(AppConstants.appVersion);
        param.setOsver(AppConstants.osVersion);
        param.setUser_id(user.getId());

        ParamsWritePost.DataEntity data = new ParamsWritePost.DataEntity();
        data.setIsopen(postType);
        data.setPost_type(2);
        data.setImages(imageUrls);

        data.setContent(contentList);

        data.setVideos(videoList);
        param.setData(data);

        WritePostRequest request = new WritePostRequest(getPageName());
        // WritePostCallback receives the publish result.
        request.execute(param, new WritePostCallback(this));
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
                Log.e("UploadPhotoActivity", "----->thumb pic create success");
                thumbFiles.add(thumb);

                ImageLoader.getInstance().displayImage("file://" + thumb.getAbsolutePath(), thumbView);
            }

            uploadDir = CacheHelper.getVideoRecorderDirectory();
            recorder = new com.qiniu.android.storage.persistent.FileRecorder(uploadDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Files above the 512 KB threshold go up in 256 KB chunks, with 10 and 60 second timeouts.
        // The recorder keeps chunk progress under uploadDir.
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .recorder(recorder)
                .zone(com.qiniu.android.common.Zone.zone0)
                .build();
        uploadManager = new com.qiniu.android.storage.UploadManager(config);
        // No extra params, no MIME type and no CRC check. progressListener and cancelSignal tie
        // the upload to this activity.
        uploadOptions = new com.qiniu.android.storage.UploadOptions(null, null, false, progressListener, cancelSignal);
    }

    public void setPublic() {
        // Marks the post public and shows the visible icon.
        postType = 1;
        shareMenuItem.setIcon(R.drawable.ic_visibility_white_24dp);
    }

    public void setPrivate() {
        // Marks the post private and shows the hidden icon.
        postType = 0;
        shareMenuItem.setIcon(R.drawable.ic_visibility_off_white_24dp);
    }

    public void afterInit() {

    }

    /**
     * 检查视频文件
     */
    private void checkVideo() {
        // Checks run in order: a missing path or a non-.mp4 extension, then a missing file, then a
        // size over 20 MB (20 × 1024 × 1024 = 20971520 bytes). Each failure shows an alert and
        // returns, but onCreate still builds the screen.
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
        Log.e("UploadPhotoActivity", "----->videoSize: " + videoSize);
        // 20 MB
        if (videoSize > 20971520L) {
            showAlertDialog(R.string.alert_upload_video_file_size_too_big, false);
            return;
        }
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
        // Reuses the profile screen's layout, so the view ids looked up in initViews are the same.
        setContentView(R.layout.activity_edit_my_video);

        context = this;
        user = Session.getInstance().getUser();
        // With no session user, a placeholder User(0) keeps the later requests from failing on
        // null.
        if (user == null) {
            Log.e("UploadPhotoActivity", "----->mUser null");
            user = new User(0);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // videoPath stays null when the extra is absent, and checkVideo then reports a file
            // error.
            videoPath = intent.getStringExtra("local_video_path");
            Log.i("UploadPhotoActivity", "----->intent data: " + videoPath);
            checkVideo();
        }
        initViews();
        initUploader();
        afterInit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_upload_video, menu);
        shareMenuItem = menu.findItem(R.id.action_share);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Raises the cancel flag before teardown, so a running upload stops when it next checks
        // the signal; the cached video files are then cleared.
        cancelUpload();
        super.onDestroy();
        CacheHelper.clearVideoCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow hides the keyboard before closing. The if below is separate, but none
            // of its branches match the home id.
            KeyboardUtil.hideSoftInput(context, descriptionEdit);
            onBackClicked();
        }

        // Cancel closes the screen, and the two privacy items switch postType and the share item's
        // icon.
        if (id == R.id.action_cancel) {
            onBackClicked();
        } else if (id == R.id.action_share) {

        } else if (id == R.id.action_privacy_public) {
            setPublic();
        } else if (id == R.id.action_privacy_private) {
            setPrivate();
        }

        // Every item is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
