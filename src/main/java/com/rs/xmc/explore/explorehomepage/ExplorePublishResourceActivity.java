/*
 * onCreate reads kind, product id, edit flag and position from the intent, binds the form, fills
 * the category grid and, when editing a saved product, loads it; the detail arrives as handler
 * message 2 for bindProductDetail. Media picked through the two dialogs returns in
 * onActivityResult, which appends a picture and compresses it on LoadResourceUriThread (message 1
 * redraws) or switches to a local video with a thumbnail. publish starts one of three paths:
 * fetchUploadToken, uploadPicsToServer, or submitProduct directly. The later steps are
 * package-visible, and each callback and listener object receives this activity.
 */
package com.rs.xmc.explore.explorehomepage;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.adapter.CategoryAdapter;
import com.rs.xmc.explore2.SaveServiceOrProductRequest;
import com.rs.xmc.explore2.SpDetailByProductIdRequest;
import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult.GetSPDetailByProductIdBean;
import com.rs.xmc.gsonbean.ParamsGetSPDetailByProductId;
import com.rs.xmc.gsonbean.ParamsGetTokenForShare;
import com.rs.xmc.gsonbean.ParamsSaveServiceOrPruduct;
import com.rs.xmc.model.CategoryItem;
import com.rs.xmc.model.CategorySelectItem;
import com.rs.xmc.network.MultipartBuilderRequest;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;
import com.rs.xmc.social.request.GetTokenForShareRequest;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.BitmapUtils;
import com.rs.xmc.util.CameraIntents;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Publishes a new resource or edits one (extra "isFromModify"): title, description, price,
 * category, for on-site services (kind 0) the service area and hours, and either pictures or a
 * video. New pictures go up in one multipart upload; a new video goes to the object storage with
 * an upload token, then its thumbnail goes up; then the product is saved.
 */
public class ExplorePublishResourceActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    static final String TAG = "ExplorePublishResourceActivity";
    /**
     * publish cuts all but the last slash of this prefix to turn a picture URI into a file path.
     */
    static final String FILE_URI_PREFIX = "file:///";
    public static final String KIND_KEY = AppConstants.KIND_KEY;
    public static final String POSITION_KEY = "position";
    public static final String TITLE_KEY = "title";
    public static final String PRICE_KEY = "price";
    public static final String IMAGE_KEY = "image";
    public static final int REQUEST_CODE = 0x4EC8;

    Context context;
    App app;
    EditText titleEdit;
    EditText descriptionEdit;
    EditText priceEdit;
    EditText serviceAreaEdit;
    TextView typeLabel;
    ViewGroup mediaContainer;
    private TextView beginTimeText;
    private TextView endTimeText;

    /**
     * 0 marks an on-site service: the service area and hours are shown and sent only then; the
     * value goes out as flag.
     */
    int productKind;
    /**
     * The chosen category id, sent as skillId; bindProductDetail marks the matching grid item.
     */
    int skillId;
    int sourceType;
    /**
     * publish sets it to 1; it goes out as kind and is handed to SaveServiceCallback.
     */
    int saveMode;
    /**
     * Reset to 0 whenever a video upload starts.
     */
    int uploadedCount;
    private int productId;
    double price;
    /**
     * Once pictures were chosen, adding media goes straight to the picture picker.
     */
    boolean isVideoAllowed;
    /**
     * Set from the isFromModify extra; together with a positive productId it makes onCreate load
     * the product.
     */
    boolean isEditMode;
    /** The video is in the object storage. */
    boolean uploadInProgress;
    /** The video thumbnail is uploaded too. */
    boolean uploadFailed;
    /**
     * Cleared by fetchUploadToken and raised by setUploadCancelled.
     */
    boolean uploadCancelled;
    boolean progressShown;
    /**
     * Chooses the payload in submitProduct: type 1 with videoUrl and thumbPath, or type 2 with
     * imagePaths.
     */
    private boolean videoMode;

    /**
     * A URI string: the local thumbnail (or the video file when no thumbnail was made), the remote
     * one from a loaded detail, or empty once uploadThumbFiles finds no file; sent as minImage for
     * videos.
     */
    String thumbPath;
    /**
     * Empty for a newly picked video, which makes publish upload it first; a loaded product's URL
     * skips that upload.
     */
    String videoUrl;
    String videoPath;
    String remoteFileName;
    String uploadToken;
    String uploadPrefix;
    private File thumbFile;
    List<String> imagePaths = new ArrayList<>();
    /**
     * The product's pictures as loaded in edit mode; imagePaths starts as a copy of them.
     */
    List<String> originalImagePaths = new ArrayList<>();
    List<String> previousImagePaths = new ArrayList<>();
    /**
     * Rebuilt on each publish from the local entries of imagePaths.
     */
    List<File> picFiles = new ArrayList<>();
    private ArrayList<CategoryItem> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;

    /**
     * Created with this activity as its callback on the thread that builds the activity, so
     * messages 1 and 2 are handled in handleMessage on that thread, where views may be touched.
     */
    Handler handler = new Handler(this);
    ProgressDialog progressDialog;
    DialogInterface.OnClickListener dialogClickListener = new RetryUploadClickListener(this);
    DialogInterface.OnClickListener cancelListener = new ConfirmUploadClickListener(this);
    /** The video option of the open media dialog; null while the picture picker is open. */
    private CompoundButton videoOption;

    /**
     * Binds the camera, gallery and cancel rows of the picture picker.
     */
    public void initPortraitView(View view) {
        // Clearing videoOption is what makes dismissMediaDialog and onClick treat the open dialog
        // as the picture picker.
        videoOption = null;
        view.findViewById(R.id.btn_upload_from_camera).setOnClickListener(this);
        view.findViewById(R.id.btn_upload_from_gallery).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * Binds the video-or-pictures dialog; videoChecked picks the option it opens with.
     */
    public void bindKindOptions(View view, boolean videoChecked) {
        videoOption = (CompoundButton) view.findViewById(R.id.option_1);
        CompoundButton pictureOption = (CompoundButton) view.findViewById(R.id.option_2);
        // Checked before the listeners are set, so opening the dialog leaves the form as it is.
        if (videoChecked) {
            videoOption.setChecked(true);
        } else {
            pictureOption.setChecked(true);
        }
        videoOption.setOnCheckedChangeListener(new ToggleCheckedListener(this));
        pictureOption.setOnCheckedChangeListener(new InverseToggleCheckedListener(this));
        // Both dialogs share these three buttons; onClick tells them apart by whether videoOption
        // is set.
        view.findViewById(R.id.btn_upload_from_camera).setOnClickListener(this);
        view.findViewById(R.id.btn_upload_from_gallery).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * Shows the video thumbnail; with neither thumbnail nor URL the video is gone.
     */
    public void showVideoThumb(String thumb, String url) {
        // Old media items are removed first, so one video item remains.
        mediaContainer.removeAllViews();
        if (TextUtils.isEmpty(thumb) && TextUtils.isEmpty(url)) {
            // With the path cleared, publish no longer starts a video upload.
            videoPath = null;
            thumbFile = null;
            return;
        }
        View item = LayoutInflater.from(context).inflate(R.layout.item_publish_media, mediaContainer, false);
        ImageView image = (ImageView) item.findViewById(R.id.image);
        ImageLoader.getInstance().displayImage(thumb, image, ImageOptions.getThumbOptions());
        image.setOnClickListener(new VideoPlayClickListener(this, url));
        item.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
        item.findViewById(R.id.delete_layout).setOnClickListener(new DeleteVideoClickListener(this));
        mediaContainer.addView(item);
    }

    /**
     * Shows one thumbnail per picture, in the order of paths.
     */
    public void updatePicView(List<String> paths) {
        mediaContainer.removeAllViews();
        for (int i = 0; i < paths.size(); i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_publish_media, mediaContainer, false);
            ImageView image = (ImageView) item.findViewById(R.id.image);
            ImageLoader.getInstance().displayImage(paths.get(i), image, ImageOptions.getThumbOptions());
            // The viewer gets its own copy of the list plus the tapped index, e.g. tapping the
            // third thumbnail opens index 2 of that copy.
            image.setOnClickListener(new ShowImageClickListener(this, new ArrayList<>(paths), i));
            // Each delete button carries its index i into the list being shown.
            item.findViewById(R.id.delete_layout).setOnClickListener(new DeletePicClickListener(this, i));
            mediaContainer.addView(item);
        }
    }

    void fetchUploadToken() {
        // A new attempt clears any earlier cancel, and an old progress dialog is closed before the
        // loading dialog shows.
        uploadCancelled = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showDefaultLoadingDialog();
        ParamsGetTokenForShare param = new ParamsGetTokenForShare();
        param.setUser_id(Session.getUserId());
        param.setAppver(AppConstants.appVersion);
        param.setOsver(AppConstants.osVersion);
        new GetTokenForShareRequest(getPageName()).execute(param, new ShareTokenCallback(this));
    }

    void uploadVideoToQiniu() {
        uploadedCount = 0;
        // A random name per attempt, so each retry uploads under a fresh key.
        remoteFileName = UUID.randomUUID().toString() + ".mp4";
        // The cancel button raises uploadCancelled, which UploadCancelChecker reports.
        progressDialog = showProgressDialog(null, String.format(getString(R.string.upload_product_progress), "0"),
                true, new ClearAndDismissListener(this));
        // The options pass no extra params or mime type, no CRC check, a progress handler and a
        // cancellation signal that the upload SDK polls.
        new UploadManager().put(videoPath, remoteFileName, uploadToken, new UploadCompleteListener(this),
                new UploadOptions(null, null, false, new UploadProgressListener(this), new UploadCancelChecker(this)));
    }

    void uploadThumbFiles() {
        // Closes the video progress dialog before the next step.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (thumbFile == null || !thumbFile.exists()) {
            // No thumbnail could be made from the video: the product goes without one.
            thumbPath = "";
            uploadFailed = true;
            submitProduct(saveMode);
            return;
        }
        showDefaultLoadingDialog();
        List<File> files = new ArrayList<>();
        files.add(thumbFile);
        upload(files, new UploadPhotoResponseListener(this), new UploadErrorListener(this));
    }

    void uploadPicsToServer() {
        showDefaultLoadingDialog();
        // picFiles must already have been filled by publish.
        upload(picFiles, new PhotoListResponseListener(this), new PhotoListErrorListener(this));
    }

    private void upload(List<File> files, com.android.volley.Response.Listener<JSONObject> listener,
                        com.android.volley.Response.ErrorListener errorListener) {
        // Form fields sent along with the files; a JSONException only prints its trace, and the
        // request still goes with whatever was put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "uploadManyFile");
            jsonObject.put("appver", AppConstants.appVersion);
            jsonObject.put("osver", AppConstants.osVersion);
            jsonObject.put("user_id", Session.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MultipartBuilderRequest request = new MultipartBuilderRequest(Request.Method.POST, "http://service.example/",
                jsonObject, files, listener, errorListener);
        // Uses the shared default retry policy; the listener receives the JSON reply.
        request.setRetryPolicy(RetryPolicyFactory.getInstance().getDefaultRetryPolicy());
        VolleyHelper.getInstance().addToQueue(request);
    }

    void submitProduct(int saveMode) {
        showDefaultLoadingDialog();
        ParamsSaveServiceOrPruduct params = new ParamsSaveServiceOrPruduct();
        params.action = "saveServiceOrPruduct";
        params.appver = AppConstants.appVersion;
        params.osver = AppConstants.osVersion;
        params.userId = Session.getUserId();
        params.productId = productId;
        params.flag = productKind;
        // kind carries saveMode, while flag carries productKind.
        params.kind = saveMode;
        params.skillId = skillId;
        params.productTitle = titleEdit.getText().toString();
        params.productIntro = descriptionEdit.getText().toString();
        // The title doubles as the search keywords.
        params.keywords = params.productTitle;
        params.nowPrice = price;
        if (productKind == 0) {
            params.serviceArea = serviceAreaEdit.getText().toString();
            // Service fields are sent only for kind 0; otherwise they keep the params object's
            // defaults.
            params.serviceBeginTime = parseTime(beginTimeText);
            params.serviceEndTime = parseTime(endTimeText);
        }
        if (videoMode) {
            params.type = 1;
            params.videoUrl = videoUrl;
            params.minImage = thumbPath;
            // A video product sends an empty picture list.
            params.imageList = new ArrayList<>();
        } else {
            params.type = 2;
            params.imageList = new ArrayList<>(imagePaths);
            // E.g. pictures [a, b] send imageList [a, b] and minImage a; with no pictures minImage
            // is an empty string.
            params.minImage = imagePaths.isEmpty() ? "" : imagePaths.get(0);
        }
        new SaveServiceOrProductRequest(getPageName()).saveServiceOrProduct(params,
                new SaveServiceCallback(this, saveMode, params));
    }

    void setUploadCancelled() {
        uploadCancelled = true;
    }

    /**
     * The hour and minute of a time field, as epoch milliseconds of that time on 1970-01-01; 0
     * while none is picked.
     */
    private long parseTime(TextView textView) {
        Date date = TimeUtils.parseDate(textView.getText().toString(), "HH:mm");
        // A null parse result is sent as 0.
        return date == null ? 0 : date.getTime();
    }

    private void publish() {
        KeyboardUtil.hideKeyboard(context, titleEdit);
        String priceText = priceEdit.getText().toString();
        try {
            // An empty field counts as price 0, text such as "12.5" gives 12.5, and text that
            // won't parse refocuses the field and stops publishing.
            price = TextUtils.isEmpty(priceText) ? 0 : Double.parseDouble(priceText);
        } catch (NumberFormatException e) {
            priceEdit.requestFocus();
            return;
        }
        saveMode = 1;
        // A local video with no URL yet must be uploaded first; the token request starts that
        // chain and publish stops here.
        if (videoMode && !TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoUrl)) {
            fetchUploadToken();
            return;
        }
        // Only the local pictures still shown go up; the uploaded ones are kept as they are.
        picFiles.clear();
        for (String path : imagePaths) {
            if (path.startsWith(FILE_URI_PREFIX)) {
                picFiles.add(new File(path.substring(FILE_URI_PREFIX.length() - 1)));
            }
        }
        // In video mode, or with no local pictures, the product is saved straight away.
        if (!videoMode && picFiles.size() > 0) {
            uploadPicsToServer();
        } else {
            submitProduct(saveMode);
        }
    }

    private void loadProductDetail() {
        progressShown = true;
        showDefaultLoadingDialog();
        ParamsGetSPDetailByProductId param = new ParamsGetSPDetailByProductId();
        param.action = "getSPDetailByProductId";
        param.appver = AppConstants.appVersion;
        param.osver = AppConstants.osVersion;
        param.user_id = Session.getUserId();
        param.product_id = productId;
        new SpDetailByProductIdRequest(getPageName()).getSpDetailByProductId(param, new ProductDetailCallback(this));
    }

    private void bindProductDetail(GetSPDetailByProductIdBean bean) {
        productKind = bean.flag;
        skillId = bean.skillId;
        for (CategoryItem item : categories) {
            // Only the item whose id equals skillId ends up selected.
            item.isSelected = item.id == skillId;
        }
        categoryAdapter.notifyDataSetChanged();
        titleEdit.setText(bean.productTitle);
        descriptionEdit.setText(bean.productIntro);
        priceEdit.setText(String.valueOf(bean.nowPrice));
        // Runs after productKind is set, so the service block matches the loaded product.
        updateServiceViews();
        if (productKind == 0) {
            serviceAreaEdit.setText(bean.serviceArea);
            // The saved times are shown as HH:mm, the same format parseTime reads back.
            beginTimeText.setText(TimeUtils.formatDate(new Date(bean.serviceBeginTime), "HH:mm"));
            endTimeText.setText(TimeUtils.formatDate(new Date(bean.serviceEndTime), "HH:mm"));
        }
        if (bean.type == 1) {
            videoMode = true;
            videoUrl = bean.videoUrl;
            thumbPath = bean.minImage;
            typeLabel.setText(getString(R.string.add_video));
            showVideoThumb(thumbPath, videoUrl);
        } else {
            videoMode = false;
            // Loaded pictures count as chosen ones for the media picker.
            isVideoAllowed = true;
            // The original list is kept apart; imagePaths is the working copy that adds and
            // deletes change.
            originalImagePaths = FileUtils.parseJsonArray(bean.imageList);
            imagePaths.clear();
            imagePaths.addAll(originalImagePaths);
            typeLabel.setText(getString(R.string.add_pic));
            updatePicView(imagePaths);
        }
    }

    private void updateServiceViews() {
        findViewById(R.id.service_layout).setVisibility(productKind == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog to close follows whichever binder ran last: bindKindOptions sets videoOption and
     * initPortraitView clears it.
     */
    private void dismissMediaDialog() {
        if (videoOption != null) {
            new UploadVideoPicDialog(app, context).dismissDialog();
        } else {
            new ModifyUserPortraitDialog(app, context).dismissDialog();
        }
    }

    private void pickTime(TextView textView) {
        KeyboardUtil.hideKeyboard(context, titleEdit);
        // The picker opens at 09:00 in 24-hour mode.
        new TimePickerDialog(context, new TimePickerListener(this, textView), 9, 0, true).show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // LoadResourceUriThread has compressed the picked pictures.
            typeLabel.setText(getString(R.string.add_pic));
            updatePicView(imagePaths);
        } else if (msg.what == 2) {
            bindProductDetail((GetSPDetailByProductIdBean) msg.obj);
        }
        // Returning true marks every message as handled, including codes other than 1 and 2.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload_from_camera:
                dismissMediaDialog();
                // Request codes: 5001 for video capture, 1001 for a camera photo, 1002 for a
                // gallery picture; onActivityResult matches on them.
                if (videoOption != null && videoOption.isChecked()) {
                    startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 5001);
                } else {
                    startActivityForResult(CameraIntents.getCaptureIntent(), 1001);
                }
                break;
            case R.id.btn_upload_from_gallery:
                dismissMediaDialog();
                if (videoOption != null && videoOption.isChecked()) {
                    ActivityNavigator.getInstance().pickVideo(this);
                } else {
                    startActivityForResult(CameraIntents.getGalleryIntent(), 1002);
                }
                break;
            case R.id.btn_cancel:
                dismissMediaDialog();
                break;
            case R.id.begin_time:
                pickTime(beginTimeText);
                break;
            case R.id.end_time:
                pickTime(endTimeText);
                break;
            case R.id.submit_btn:
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera case needs no data, as its URI is CameraIntents.photoUri; the gallery case
        // needs a URI in data.
        if (requestCode == 1001 || (requestCode == 1002 && data != null && data.getData() != null)) {
            Uri uri = requestCode == 1001 ? CameraIntents.photoUri : data.getData();
            // A picture switches the form to picture mode, so a video picked earlier is no longer
            // what gets sent.
            videoMode = false;
            isVideoAllowed = true;
            imagePaths.add(uri.toString());
            new LoadResourceUriThread(this).start();
        } else if (requestCode == 5001 && data != null && data.getData() != null) {
            videoMode = true;
            isVideoAllowed = false;
            // A new video replaces any previous one and resets the upload state, so publish will
            // upload it.
            videoPath = FileUtils.getFilePath(context, data.getData());
            videoUrl = "";
            uploadInProgress = false;
            uploadFailed = false;
            thumbFile = BitmapUtils.createVideoThumbnailFile(videoPath, 500, 1);
            // Without a thumbnail file, the video file's own URI is shown instead.
            thumbPath = Uri.fromFile(thumbFile != null ? thumbFile : new File(videoPath)).toString();
            typeLabel.setText(getString(R.string.add_video));
            showVideoThumb(thumbPath, videoUrl);
        }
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
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_publish_resource);
        context = this;
        app = App.getInstance();

        Intent intent = getIntent();
        // The kind defaults to AppConstants.PUBLISH_RESOURCE_TYPE and the product id to -1 for a
        // new product.
        productKind = intent.getIntExtra(KIND_KEY, AppConstants.PUBLISH_RESOURCE_TYPE);
        productId = intent.getIntExtra(AppConstants.PRODUCT_ID_KEY, -1);
        isEditMode = intent.getBooleanExtra("isFromModify", false);
        sourceType = intent.getIntExtra(POSITION_KEY, -1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.kind_publish));

        titleEdit = (EditText) findViewById(R.id.title_edit);
        descriptionEdit = (EditText) findViewById(R.id.description_edit);
        priceEdit = (EditText) findViewById(R.id.price_edit);
        serviceAreaEdit = (EditText) findViewById(R.id.service_area_edit);
        beginTimeText = (TextView) findViewById(R.id.begin_time);
        endTimeText = (TextView) findViewById(R.id.end_time);
        typeLabel = (TextView) findViewById(R.id.type_label);
        mediaContainer = (ViewGroup) findViewById(R.id.media_container);
        // Runs here with the intent's kind and again after a loaded detail sets productKind.
        updateServiceViews();

        titleEdit.addTextChangedListener(new TitleTextWatcher(this));
        descriptionEdit.addTextChangedListener(new DescriptionTextWatcher(this));
        priceEdit.addTextChangedListener(new FilterTextWatcher(this));
        serviceAreaEdit.addTextChangedListener(new LocationTextWatcher(this));
        beginTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.add_media).setOnClickListener(new ChooseResourceClickListener(this));
        typeLabel.setOnClickListener(new PickResourceClickListener(this));
        mediaContainer.setOnClickListener(new PortraitClickListener(this));

        // Each category from AppConstants becomes an item of the five-column grid.
        for (CategorySelectItem item : AppConstants.categoryItems) {
            categories.add(new CategoryItem(item.id, item.title));
        }
        categoryAdapter = new CategoryAdapter(context, categories);
        categoryAdapter.setSelectionListener(new ExploreIdsListener(this));
        RecyclerView categoryView = (RecyclerView) findViewById(R.id.category_recycler_view);
        categoryView.setLayoutManager(new GridLayoutManager(context, 5));
        categoryView.setAdapter(categoryAdapter);

        // Only an edit of a saved product, one with a positive id, fetches its detail.
        if (isEditMode && productId > 0) {
            loadProductDetail();
        }
    }
}
