/*
 * Shows the logged-in user's profile fields and lets the user change each one through a child
 * screen, a bottom sheet or a skill picker. onClick starts child activities with request codes 1,
 * 3, 4 and 7, or opens the picture sheet and the BottomDialog. onActivityResult writes each
 * returned value into the Session user, sends it to the server through saveProfile and redraws
 * with refreshProfileView. Picture changes go from camera (1001) or gallery (1002) to a crop
 * (1003), then upload the cropped file. The upload uses the callback that matches portraitType,
 * which the picture row tapped last sets. refreshProfileView also runs on every resume.
 */
package com.rs.xmc.profile.editdata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsEditUser;
import com.rs.xmc.gsonbean.ResultEditUser;
import com.rs.xmc.login.InterestActivity;
import com.rs.xmc.model.CategorySelectItem;
import com.rs.xmc.model.User;
import com.rs.xmc.api.request.EditInformationRequest;
import com.rs.xmc.api.request.UserProfileRequest;
import com.rs.xmc.callback.MessageCallback;
import com.rs.xmc.callback.TextCallback;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.share.uploadvideo.EditMyVideoActivity;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.CameraIntents;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.IoUtils;
import com.rs.xmc.util.TempImageUtil;
import com.rs.xmc.view.BottomDialog;
import com.rs.xmc.view.ContentListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener {

    ImageView avatarImage = null, backgroundImage = null;
    private ImageView videoThumbImage = null;
    private View avatarView, backgroundView, videoView;
    private View genderView, displayNameView, descriptionView, interestsView;
    private TextView genderText, displayNameText;
    private TextView cameraButton, galleryButton, cancelButton;
    private TextView userNameText;
    private TextView descriptionText, skillsText;

    /**
     * Cropped picture saved for upload. Once it is set, refreshProfileView stops reloading the
     * avatar and background from their URLs, so those two images are left as they are from then
     * on.
     */
    File portraitFile = null;
    private final int portraitTypeAvatar = 1;
    private final int portraitTypeCover = 2;
    /**
     * Holds portraitTypeAvatar or portraitTypeCover. It chooses both the crop shape in startCrop
     * and the upload callback after crop result 1003. The avatar row stores portraitTypeCover and
     * the background row stores portraitTypeAvatar.
     */
    private int portraitType;
    private App app;
    ViewGroup overlayLayout;
    private MessageCallback apiTask = null;
    /**
     * Set to true after each text, gender or interest result and after a cropped picture is saved.
     */
    private boolean modified = false;
    Context context;
    LocalBroadcastManager broadcastManager;
    BottomDialog skillPicker;
    /**
     * Category ids matched by the last applySkillsResult, later stored on the Session user.
     */
    private ArrayList<Integer> skillIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Assigned before setupViews, because setupSkillPicker builds the BottomDialog with this
        // field.
        context = this;
        app = App.getInstance();
        setupViews();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /**
     * Handles the interest ids returned under request 7. Each selected id is found by scanning
     * every entry of AppConstants.categoryItemMap. The titles are shown joined by spaces, and the
     * matched ids are stored on the Session user. Only lists of one to four ids have a branch. If
     * the selection or the category list is empty, nothing changes.
     */
    private void applySkillsResult(Intent data) {
        ArrayList<Integer> selectedSkills = data.getIntegerArrayListExtra(AppConstants.EXTRA_SELECTED_INTERESTS);
        if (selectedSkills.size() > 0 && AppConstants.categoryItems.size() > 0) {
            Map<String, CategorySelectItem> categories = AppConstants.categoryItemMap;
            Set<String> keys = AppConstants.categoryItemMap.keySet();

            if (selectedSkills.size() == 1) {
                CategorySelectItem catSelectItem0 = null;
                skillIds = new ArrayList<>();
                for (String key : keys) {
                    // Matches on the item's own id field, whereas refreshProfileView parses the
                    // map key instead.
                    if (categories.get(key).id == selectedSkills.get(0)) {
                        catSelectItem0 = categories.get(key);
                        skillsText.setText(catSelectItem0.title);
                        skillIds.add(categories.get(key).id);
                    }
                }
            } else if (selectedSkills.size() == 2) {
                CategorySelectItem catSelectItem0 = null, catSelectItem1 = null;
                skillIds = new ArrayList<>();
                for (String key : keys) {
                    if (categories.get(key).id == selectedSkills.get(0)) {
                        catSelectItem0 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    } else if (categories.get(key).id == selectedSkills.get(1)) {
                        catSelectItem1 = categories.get(key);
                        // skillIds grows in map iteration order, so its order can differ from the
                        // order of the titles.
                        skillIds.add(categories.get(key).id);
                    }
                }
                // Titles follow selection order; titles A and B give "A B".
                skillsText.setText(catSelectItem0.title + " " + catSelectItem1.title);
            } else if (selectedSkills.size() == 3) {
                CategorySelectItem catSelectItem0 = null, catSelectItem1 = null, catSelectItem2 = null;
                skillIds = new ArrayList<>();
                for (String key : keys) {
                    if (categories.get(key).id == selectedSkills.get(0)) {
                        catSelectItem0 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    } else if (categories.get(key).id == selectedSkills.get(1)) {
                        catSelectItem1 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    } else if (categories.get(key).id == selectedSkills.get(2)) {
                        catSelectItem2 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    }
                }
                skillsText.setText(catSelectItem0.title + " "
                        + catSelectItem1.title + " " + catSelectItem2.title);
            } else if (selectedSkills.size() == 4) {
                CategorySelectItem catSelectItem0 = null, catSelectItem1 = null, catSelectItem2 = null, catSelectItem3 = null;
                skillIds = new ArrayList<>();
                for (String key : keys) {
                    if (categories.get(key).id == selectedSkills.get(0)) {
                        catSelectItem0 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    } else if (categories.get(key).id == selectedSkills.get(1)) {
                        catSelectItem1 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    } else if (categories.get(key).id == selectedSkills.get(2)) {
                        catSelectItem2 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    } else if (categories.get(key).id == selectedSkills.get(3)) {
                        catSelectItem3 = categories.get(key);
                        skillIds.add(categories.get(key).id);
                    }
                }
                skillsText.setText(catSelectItem0.title + " "
                        + catSelectItem1.title + " " + catSelectItem2.title + " "
                        + catSelectItem3.title);
            }
            // Written back so refreshProfileView, which reads getSkillsSelect, shows the same
            // skills after the next resume.
            Session.getInstance().getUser().setSkillsSelect(skillIds);
        }
    }

    /**
     * Empty override of the BaseActivity hook; the toolbar up arrow is handled in
     * onOptionsItemSelected.
     */
    @Override
    public void onBackClicked() {

    }

    private void setupViews() {
        // Order matters. bindViews must fill the view fields before setupSkillPicker calls
        // refreshProfileView on them, and before bindClickListeners attaches listeners.
        setupToolbar();
        bindViews();
        setupSkillPicker();
        bindClickListeners();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.m_wallet_titlebar_profile));
        }
    }

    private void setupSkillPicker() {
        // skillCallback receives the picker's events; the sheet is opened from the video row in
        // onClick.
        skillPicker = new BottomDialog(context, R.layout.category_dialog, skillCallback);
        refreshProfileView();
        // saveProfile passes this callback with every edit request, so the field is null only
        // until onCreate reaches here.
        responseCallback = new EditProfileCallback(this);
    }

    private void openGallery() {
        // This new instance shares the static dialog of the sheet shown in onClick, so
        // dismissDialog closes that open sheet.
        ModifyUserPortraitDialog mudd = new ModifyUserPortraitDialog(app, EditProfileActivity.this);
        mudd.dismissDialog();
        // The chooser result comes back as 1002, and its Uri is sent to startCrop.
        startActivityForResult(Intent.createChooser(CameraIntents.getGalleryIntent(), null), 1002);
    }

    private void openCamera() {
        ModifyUserPortraitDialog mudd = new ModifyUserPortraitDialog(app, EditProfileActivity.this);
        mudd.dismissDialog();
        Intent takePictureIntent = CameraIntents.getCaptureIntent();
        // The capture is started with 1001 only if some app can handle the intent; otherwise the
        // tap does nothing after closing the sheet.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, 1001);
        }
    }

    private void showSkillPicker() {
        skillPicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds one ParamsEditUser for the current user and posts it. Callers fill only the field
     * they changed and pass null, or 0 for the location id, for the rest. The location argument is
     * not copied into the request. The server reply goes to responseCallback.
     */
    public void saveProfile(String imageUrl, String description, int loacation_id, String location, String videoDescription, String display_name, String gender, String imgUrlBackground) {
        ParamsEditUser paramsPort = new ParamsEditUser();
        paramsPort.userId = Session.getUserId();
        paramsPort.data = paramsPort.new ShowData();
        paramsPort.data.description = description;
        paramsPort.data.imageUrl = imageUrl;
        paramsPort.data.loacationBlockId = loacation_id;
        paramsPort.data.videoDescription = videoDescription;
        paramsPort.data.displayName = display_name;
        paramsPort.data.gender = gender;
        paramsPort.data.imageBg = imgUrlBackground;
        new EditInformationRequest().editInformation(paramsPort, responseCallback);
    }

    /**
     * Looks up every id in activity_edit_profile, so it must run after setContentView;
     * userNameText only displays and gets no listener.
     */
    public void bindViews() {
        descriptionView = findViewById(R.id.view_description);
        descriptionText = (TextView) findViewById(R.id.text_description);
        avatarView = findViewById(R.id.view_avatar);
        displayNameView = findViewById(R.id.view_displayname);
        genderView = findViewById(R.id.view_gender);
        interestsView = findViewById(R.id.view_interests);
        backgroundView = findViewById(R.id.view_background);
        videoView = findViewById(R.id.view_video);
        genderText = (TextView) findViewById(R.id.text_gender);
        displayNameText = (TextView) findViewById(R.id.text_displayname);
        avatarImage = (ImageView) findViewById(R.id.img_Avatar);
        backgroundImage = (ImageView) findViewById(R.id.img_Background);
        videoThumbImage = (ImageView) findViewById(R.id.img_video_thumb);
        overlayLayout = (ViewGroup) findViewById(R.id.layout_cover);
        skillsText = (TextView) findViewById(R.id.text_interests);
        userNameText = (TextView) findViewById(R.id.text_verified_name);
    }

    /**
     * The seven profile rows all report to onClick. The sheet's camera, gallery and cancel buttons
     * are wired later in initPortraitView, since they live in the dialog layout.
     */
    public void bindClickListeners() {

        avatarView.setOnClickListener(this);
        displayNameView.setOnClickListener(this);
        genderView.setOnClickListener(this);
        interestsView.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
        descriptionView.setOnClickListener(this);
        videoView.setOnClickListener(this);

    }

    /**
     * Copies the Session user into the views; it runs during onCreate, on every onResume and after
     * each text or gender edit. A logged-out session goes to the home screen and nothing is drawn.
     * Text fields treat null, empty and the literal string "null" alike and show an empty string.
     */
    public void refreshProfileView() {
        if (!Session.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().openHome(EditProfileActivity.this);
        } else {
            // Skipped once a cropped picture exists, so a URL reload does not replace the view
            // after a new pick.
            if (avatarImage != null && portraitFile == null) {
                ImageLoader.getInstance().displayImage(Session.getInstance().getUser().getImageUrl(), avatarImage, ImageOptions.getDefaultImageOptions());
            }
            if (backgroundImage != null && portraitFile == null) {
                ImageLoader.getInstance().displayImage(Session.getInstance().getUser().getImageBgUrl(), backgroundImage, ImageOptions.getIconOptions());
            }
            if (videoThumbImage != null) {
                ImageLoader.getInstance().displayImage(Session.getInstance().getUser().getVideoThumb(), videoThumbImage, ImageOptions.getPlainOptions());
            }
            User user = Session.getInstance().getUser();
            if (user.getDescription() != null && !user.getDescription().equals("null")
                    && !user.getDescription().isEmpty()) {
                descriptionText.setText(Session.getInstance().getUser().getDescription());
            } else {
                descriptionText.setText("");
            }
            if (user.getDisplayName() != null && !user.getDisplayName().equals("null")
                    && !user.getDisplayName().isEmpty()) {
                displayNameText.setText(Session.getInstance().getUser().getDisplayName());
            } else {
                displayNameText.setText("");
            }
            if (user.getGender() != null && !user.getGender().equals("null")
                    && !user.getGender().isEmpty()) {
                String gender = null;
                // Only "M" and "F" map to labels; any other non-empty code leaves gender null,
                // which clears the field.
                if (Session.getInstance().getUser().getGender().equals("M")) {
                    gender = getResources().getString(R.string.gender_male);
                } else if (Session.getInstance().getUser().getGender().equals("F")) {
                    gender = getResources().getString(R.string.gender_female);
                }
                genderText.setText(gender);
            } else {
                genderText.setText("");
            }
            if (user.getUserName() != null && !user.getUserName().equals("null")
                    && !user.getUserName().isEmpty()) {
                userNameText.setText(user.getUserName());
            } else {
                userNameText.setText("");
            }
            // A null list leaves skillsText unchanged, while an empty list or an empty category
            // map shows the default interest title.
            ArrayList<Integer> selectedSkills = user.getSkillsSelect();
            Map<String, CategorySelectItem> categories = AppConstants.categoryItemMap;
            if (selectedSkills != null) {
                if (selectedSkills.size() > 0 && categories.size() > 0) {
                    if (selectedSkills.size() == 1) {
                        for (String key : categories.keySet()) {
                            // Keys are parsed as ints and compared with the stored ids; a
                            // non-numeric key throws NumberFormatException.
                            if (Integer.parseInt(key) == selectedSkills.get(0)) {
                                CategorySelectItem catSelectItem0 = categories.get(key);
                                skillsText.setText(catSelectItem0.title);
                            }
                        }
                    } else if (selectedSkills.size() == 2) {
                        CategorySelectItem catSelectItem0 = null, catSelectItem1 = null;
                        for (String key : categories.keySet()) {
                            if (Integer.parseInt(key) == selectedSkills.get(0)) {
                                // The first id is stored in catSelectItem1 and printed first, so
                                // the titles still appear in selection order despite the reversed
                                // slot names.
                                catSelectItem1 = categories.get(key);
                            } else if (Integer.parseInt(key) == selectedSkills.get(1)) {
                                catSelectItem0 = categories.get(key);
                            }
                        }
                        skillsText.setText(catSelectItem1.title + " "
                                + catSelectItem0.title);
                    } else if (selectedSkills.size() == 3) {
                        CategorySelectItem catSelectItem0 = null, catSelectItem1 = null, catSelectItem2 = null;
                        for (String key : categories.keySet()) {
                            if (Integer.parseInt(key) == selectedSkills.get(0)) {
                                catSelectItem2 = categories.get(key);
                            } else if (Integer.parseInt(key) == selectedSkills.get(1)) {
                                catSelectItem1 = categories.get(key);
                            } else if (Integer.parseInt(key) == selectedSkills.get(2)) {
                                catSelectItem0 = categories.get(key);
                            }
                        }
                        skillsText.setText(catSelectItem2.title + " "
                                + catSelectItem1.title + " " + catSelectItem0.title);
                    } else if (selectedSkills.size() == 4) {
                        CategorySelectItem catSelectItem0 = null, catSelectItem1 = null, catSelectItem2 = null, catSelectItem3 = null;
                        for (String key : categories.keySet()) {
                            if (Integer.parseInt(key) == selectedSkills.get(0)) {
                                catSelectItem3 = categories.get(key);
                            } else if (Integer.parseInt(key) == selectedSkills.get(1)) {
                                catSelectItem2 = categories.get(key);
                            } else if (Integer.parseInt(key) == selectedSkills.get(2)) {
                                catSelectItem1 = categories.get(key);
                            } else if (Integer.parseInt(key) == selectedSkills.get(3)) {
                                catSelectItem0 = categories.get(key);
                            }
                        }
                        skillsText.setText(catSelectItem3.title + " "
                                + catSelectItem2.title + " " + catSelectItem1.title + " "
                                + catSelectItem0.title);
                    }
                } else {
                    skillsText.setText(R.string.interest_title_default);
                }
            }
        }
    }

    /**
     * Receives the view from getPortraitView right after showPortraitDialog. Each showing inflates
     * a new view, so the three sheet buttons must be wired again every time the sheet opens.
     */
    public void initPortraitView(View view) {

        cameraButton = (TextView) view.findViewById(R.id.btn_upload_from_camera);
        galleryButton = (TextView) view.findViewById(R.id.btn_upload_from_gallery);
        cancelButton = (TextView) view.findViewById(R.id.btn_cancel);

        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edits come first by request code and result. Codes 1, 3, 4 and 7 match none of the later
        // codes, so after their branch they pass through the rest without effect.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The text comes back as a CharSequence extra "value". The Session user is updated
            // before the request is sent, so refreshProfileView shows the new text without waiting
            // for the server.
            CharSequence desc = data.getCharSequenceExtra("value");
            Session.getInstance().getUser().setDescription(desc.toString());
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.GONE);
            }
            // Only the description is sent; the other fields are null and the location id 0.
            saveProfile(null, desc.toString(), 0, null, null, null, null, null);
            modified = true;
            refreshProfileView();
        } else if (requestCode == 2 && resultCode == 500) {
            // nothing to update for this result
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            CharSequence name = data.getCharSequenceExtra("value");
            Session.getInstance().getUser().setDisplayName(name.toString());
            if (overlayLayout != null)
                overlayLayout.setVisibility(View.GONE);
            saveProfile(null, null, 0, null, null, name.toString(), null, null);
            modified = true;
            refreshProfileView();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            String gender = "";
            // A missing extra defaults to true, which maps to "M".
            if (data.getBooleanExtra("gender", true)) {
                gender = "M";
            } else {
                gender = "F";
            }
            Session.getInstance().getUser().setGender(gender);
            if (overlayLayout != null)
                overlayLayout.setVisibility(View.GONE);
            saveProfile(null, null, 0, null, null, null, gender, null);
            modified = true;
            refreshProfileView();
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            modified = true;
            // Sets modified even when applySkillsResult finds an empty selection and changes
            // nothing.
            applySkillsResult(data);
        }
        // Cancelled video picks, captures, gallery picks and crops stop here, before data or the
        // image file is read.
        if (resultCode == RESULT_CANCELED)
            return;
        // Tries the Uri's path as a file first, then asks FileUtils.getRealPathFromUri. Even if
        // neither path exists, the path is still handed to EditMyVideoActivity with request code
        // 4104 and only an error is logged.
        if (requestCode == 5001) { // video picked from storage
            String videoPath = "";
            Uri video_uri = data.getData();
            Log.i("EditProfileActivity", "----->selected uri: " + video_uri);
            if (video_uri != null) {
                videoPath = video_uri.getPath();
                Log.i("EditProfileActivity", "----->selected uri.getPath(): " + videoPath);
                File in = new File(videoPath);
                if (!in.exists()) {
                    videoPath = FileUtils.getRealPathFromUri(context, video_uri);
                    Log.i("EditProfileActivity", "----->getRealPathFromURI: " + videoPath);
                    File in1 = new File(videoPath);
                    if (!in1.exists()) {
                        Log.e("EditProfileActivity", "----->get video path failed");
                    }
                }
            }
            Log.i("EditProfileActivity", "----->videoPath: " + videoPath);
            Intent intent4104 = new Intent(this, EditMyVideoActivity.class);
            intent4104.putExtra("local_video_path", videoPath);
            startActivityForResult(intent4104, 4104);
            return;
        }
        switch (requestCode) {
            case 1001:

                // The result intent is not read; the photo is taken from CameraIntents.imagePath.
                File capturedFile = new File(CameraIntents.imagePath);
                Uri capturePhotoUri = Uri.fromFile(capturedFile);
                startCrop(capturePhotoUri);
                break;

            case 1002:
                // A gallery result without data is ignored, so no crop starts.
                if (data != null) {
                    Uri uri = data.getData();
                    startCrop(uri);
                }
                break;

            case 1003:
                // If nothing exists at CameraIntents.imagePath, the crop result is dropped
                // silently.
                if (IoUtils.fileExists(CameraIntents.imagePath)) {
                    InputStream inStream = null;
                    try {
                        File croppedFile = new File(CameraIntents.imagePath);
                        Uri croppedPhotoUri = Uri.fromFile(croppedFile);
                        inStream = getContentResolver().openInputStream(croppedPhotoUri);
                        Bitmap bmp = BitmapFactory.decodeStream(inStream);
                        // The decoded bitmap is saved again through TempImageUtil under the same
                        // file name, and that copy is what gets uploaded.
                        portraitFile = TempImageUtil.saveBitmap(bmp, croppedFile.getName());
                        modified = true;
                        if (!Session.getInstance().isLoggedIn()) {
                            ActivityNavigator.getInstance().openHome(EditProfileActivity.this);
                        } else {
                            if (overlayLayout != null)
                                overlayLayout.setVisibility(View.GONE);
                            // coverCallback goes with the cover value, which the avatar row set,
                            // and avatarCallback with the avatar value from the background row.
                            if (portraitType == portraitTypeCover) {
                                UserProfileRequest.getInstance().uploadFile(Session.getInstance().getUser().
                                        getId(), portraitFile, coverCallback);
                            } else if (portraitType == portraitTypeAvatar) {
                                UserProfileRequest.getInstance().uploadFile(Session.getInstance().getUser().
                                        getId(), portraitFile, avatarCallback);
                            }

                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    } finally {
                        // Runs on every path, including FileNotFoundException, so the stream is
                        // never left open.
                        try {
                            if (inStream != null)
                                inStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_avatar:
                // The avatar row picks the cover value, which later gives a 500x500 square crop
                // and the coverCallback upload.
                portraitType = portraitTypeCover;
                new ModifyUserPortraitDialog(app, EditProfileActivity.this).showPortraitDialog();
                // A second instance can read the view just shown because ModifyUserPortraitDialog
                // keeps the dialog and view in static fields.
                initPortraitView(new ModifyUserPortraitDialog(app, EditProfileActivity.this).getPortraitView());
                break;
            case R.id.view_background:
                portraitType = portraitTypeAvatar;
                new ModifyUserPortraitDialog(app, EditProfileActivity.this).showPortraitDialog();
                initPortraitView(new ModifyUserPortraitDialog(app, EditProfileActivity.this).getPortraitView());
                break;
            case R.id.view_video:
                // The video row opens the skill BottomDialog rather than a video screen.
                showSkillPicker();
                break;
            case R.id.btn_upload_from_camera:
                openCamera();
                break;
            case R.id.btn_upload_from_gallery:
                openGallery();
                break;
            case R.id.btn_cancel:
                ModifyUserPortraitDialog mudd = new ModifyUserPortraitDialog(app, EditProfileActivity.this);
                mudd.dismissDialog();
                break;
            case R.id.view_description:
                if (!Session.getInstance().isLoggedIn()) {
                    ActivityNavigator.getInstance().openHome(EditProfileActivity.this);
                } else {
                    User user = Session.getInstance().getUser();
                    Intent intent = new Intent(Intent.ACTION_EDIT, null, EditProfileActivity.this, EditMultiLineStringActivity.class);
                    // A description that is null, empty or "null" is passed as an empty string.
                    intent.putExtra("value", (user.getDescription() != null
                            && !user.getDescription().equals("null") && !user.getDescription().isEmpty() ? user.getDescription() : ""));
                    // The title is passed as a literal string, not a resource id.
                    intent.putExtra("title", "edit_profile_description_title");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.view_displayname:
                if (!Session.getInstance().isLoggedIn()) {
                    ActivityNavigator.getInstance().openHome(EditProfileActivity.this);
                } else {
                    User user = Session.getInstance().getUser();
                    Intent intent = new Intent(Intent.ACTION_EDIT, null, EditProfileActivity.this, EditNameActivity.class);
                    intent.putExtra("value", (user.getDisplayName() != null
                            && !user.getDisplayName().equals("null") && !user.getDisplayName().isEmpty() ? user.getDisplayName() : ""));
                    intent.putExtra("title", "edit_profile_display_name_title");
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.view_gender:
                if (!Session.getInstance().isLoggedIn()) {
                    ActivityNavigator.getInstance().openHome(EditProfileActivity.this);
                } else {
                    Intent intent = new Intent(Intent.ACTION_EDIT, null, EditProfileActivity.this, EditGenderActivity.class);
                    intent.putExtra("title", "edit_profile_gender_title");
                    // No current value is passed; the child returns a boolean "gender" extra read
                    // under request 4.
                    startActivityForResult(intent, 4);
                }
                break;

            case R.id.view_interests:
                if (!Session.getInstance().isLoggedIn()) {
                    ActivityNavigator.getInstance().openHome(EditProfileActivity.this);
                } else {
                    Intent intent = new Intent(EditProfileActivity.this, InterestActivity.class);
                    intent.putExtra("flag", "EditProfileActivity");
                    intent.putExtra("modify", true);
                    // The selection comes back as request code 7 and is applied by
                    // applySkillsResult.
                    startActivityForResult(intent, 7);
                }
                break;


            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow returns RESULT_OK to the caller whether or not anything was changed.
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // type 1 is cropped to 7:4 at 1400x800, everything else to a 500x500 square
    private void startCrop(Uri uri) {
        Intent intent;
        // portraitTypeAvatar is the value the background row sets, so that row gets the wide crop
        // and the avatar row the square one.
        if (portraitType == portraitTypeAvatar) {
            intent = CameraIntents.getCropIntent(uri, 7, 4, 1400, 800);
        } else {
            intent = CameraIntents.getCropIntent(uri, 1, 1, 500, 500);
        }

        // The crop comes back as 1003, where the image at CameraIntents.imagePath is read and
        // uploaded.
        startActivityForResult(intent, 1003);
    }

    public ResponseCallback<ResultEditUser> responseCallback = null;

    /**
     * The 1003 handler picks one of these two by portraitType: coverCallback is an
     * AvatarUploadListener and avatarCallback a BackgroundUploadListener.
     */
    private TextCallback coverCallback = new AvatarUploadListener(this);
    private TextCallback avatarCallback = new BackgroundUploadListener(this);
    private ContentListener skillCallback = new EditProfileViewBinder(this);


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws after each return from a child screen, so Session changes made there appear.
        refreshProfileView();
    }

}
