/*
 * Builds the share tab: a toolbar with the user's avatar, a ViewPager with an attention tab and a
 * square tab, a one-time guide overlay, and a floating button that fans out photo and video
 * buttons. View setup is lazy: onCreateView inflates the root once and sets mViewsReady. loadData
 * then runs initViews only once the fragment is visible and not yet loaded. A camera photo returns
 * under request code 1001 and a picked video under 5001, and each opens its upload activity.
 * mMenuAnimating decides whether the next toggle expands or collapses the menu, and a touch on the
 * menu layout collapses it while the flag is set.
 */
package com.rs.xmc.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.App;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.adapter.MainFragmentPagerAdapter;
import com.rs.xmc.base.LazyFragment;
import com.rs.xmc.model.User;
import com.rs.xmc.share.uploadpic.UploadPhotoActivity;
import com.rs.xmc.share.uploadvideo.UploadVideoActivity;
import com.rs.xmc.util.CameraIntents;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.BottomDialog;
import com.rs.xmc.view.CircleImageView;
import com.rs.xmc.view.ContentListener;

import java.util.ArrayList;

/**
 * Fragment of main page
 */
public class ShareFragment extends LazyFragment implements
        View.OnClickListener, View.OnTouchListener {

    private static final String TAG = ShareFragment.class.getSimpleName();
    Context mContext;
    MainActivity mMainActivity;

    /**
     * mViewsReady and mDataLoaded together make initViews run at most once, and only after the
     * root view exists.
     */
    private boolean mViewsReady;
    private boolean mDataLoaded;
    private View mRootView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ArrayList<Fragment> mFragments;
    private AttentionFragment mAttentionFragment;
    private SquareFragment mSquareFragment;
    private CircleImageView mAvatarView;
    BottomDialog mVideoPopup;
    BottomDialog mPhotoPopup;


    RelativeLayout mGuideLayout;
    ImageView mPhotoButton;
    ImageView mVideoButton;
    private ImageView mMenuButton;
    private boolean mMenuAnimating;
    /**
     * Set in initViews to half the screen density and used to scale menu button travel.
     */
    private float mMenuRadius;
    private String mUriExtraKey = "UriFromCamera";
    private String mSharePrefKey = "ShareFragment";
    // menu container
    private RelativeLayout mMenuLayout;
    private User mUser;
    boolean mPhotoPicked;
    boolean mVideoPicked;

    /* check & to hide guide layout */
    private void updateGuideVisibility() {
        // The preference being true hides the guide. Otherwise the guide shows and the preference
        // is written true, so it shows only on the first visit.
        boolean first = App.getPreferences().getBoolean("share_key", false);
        if (mGuideLayout != null) {
            if (first) {
                mGuideLayout.setVisibility(View.GONE);
            } else {
                mGuideLayout.setVisibility(View.VISIBLE);
                App.getPreferences().edit().putBoolean("share_key", true).apply();
            }
        }
    }

    /*
     * share popup click listener
     */
    private ContentListener mVideoPopupListener = new SharePopupInflater(this);
    private ContentListener mPhotoPopupListener = new ShareSheetInflater(this);

    final void dismissVideoPopup() {
        mVideoPopup.show();
    }

    final void dismissPhotoPopup() {
        mPhotoPopup.show();
    }

    final void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 5001);
    }

    final void recordVideo() {
        Intent intent = new Intent(mContext, VideoRecordingActivity.class);
        intent.putExtra("video_record_from","from_post_video");
        startActivity(intent);
    }

    /**
     * The camera intent is only started when some activity can handle it; the result comes back
     * under code 1001.
     */
    final void pickPhoto() {
        Intent intent = CameraIntents.createTakePictureIntent();
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivityForResult(intent, 1001);
        }
    }

    private void expandMenu() {

        // Example: at density 3 the radius is 1.5, so the video button moves 270 px left. The
        // photo button moves 270 px up and 135 px left, and the main button turns 0→135 degrees,
        // all over 200 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        ObjectAnimator batteryAnimator = ObjectAnimator.ofFloat(
                mVideoButton, "translationX", -180 * mMenuRadius);
        ObjectAnimator vehicleAnimator = ObjectAnimator.ofFloat(
                mPhotoButton, "translationY", -180 * mMenuRadius);
        ObjectAnimator photoAnimator = ObjectAnimator.ofFloat(
                mPhotoButton, "translationX", -90 * mMenuRadius);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(
                mMenuButton, "rotation", 0, 135);
        animatorSet.playTogether(batteryAnimator, vehicleAnimator,
                photoAnimator, rotateAnimator);
        mMenuAnimating = true;
        animatorSet.addListener(new ShareAnimationResetListener(this));
        animatorSet.start();
    }

    private void collapseMenu() {

        // Each button animates back to 0 from wherever it is now, so a half-finished expand still
        // ends at rest. Both small buttons also fade from alpha 1 to 0.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        ObjectAnimator batteryAnimator = ObjectAnimator.ofFloat(
                mVideoButton, "translationX", mVideoButton.getTranslationX(), 0);
        ObjectAnimator vehicleAnimator = ObjectAnimator.ofFloat(
                mPhotoButton, "translationY", mPhotoButton.getTranslationY(), 0);
        ObjectAnimator photoAnimator = ObjectAnimator.ofFloat(
                mPhotoButton, "translationX", mPhotoButton.getTranslationX(), 0);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(
                mMenuButton, "rotation", mMenuButton.getRotation(), 0);

        ObjectAnimator photoOpacityAnimator = ObjectAnimator.ofFloat(
                mPhotoButton, "alpha", 1.0F, 0.0F);
        ObjectAnimator vehicleOpacityAnimator = ObjectAnimator.ofFloat(
                mVideoButton, "alpha", 1.0F, 0.0F);

        animatorSet.playTogether(batteryAnimator, vehicleAnimator,
                photoAnimator, rotateAnimator,
                photoOpacityAnimator,
                vehicleOpacityAnimator);

        mMenuAnimating = true;
        animatorSet.addListener(new ShareAnimationEndListener(this));
        mMenuAnimating = false;
        animatorSet.start();
    }

    /**
     * mMenuAnimating decides the direction: true collapses, false expands.
     */
    private void toggleMenu() {
        if (mMenuAnimating) {
            collapseMenu();
        } else {
            expandMenu();
        }
    }

    private void loadAvatar() {
        // Reads the session user again on each call and stops quietly if there is none or
        // initViews has not found the avatar view yet.
        mUser = Session.getInstance().getUser();
        if(null == mUser || null == mAvatarView){
            return;
        }
        ImageLoader.getInstance().displayImage(mUser.getImageUrl(), mAvatarView,
                ImageOptions.getDefaultImageOptions());
    }

    public void initViews(View view) {

        mGuideLayout = (RelativeLayout)view.findViewById(R.id.guide_layout);
        /* forbid guide layout handle touch event */
        mGuideLayout.setOnTouchListener(new ShareTouchConsumer(this));
        /* find guide button, and handle click event */
        view.findViewById(R.id.guide_button).setOnClickListener(new ShareHideClickListener(this));
        updateGuideVisibility();
        // Must be set before expandMenu runs, since every button offset is a multiple of it.
        mMenuRadius = DialogHelper.getDensity(mMainActivity) / 2.0F;
        mVideoPopup = new BottomDialog(mContext, R.layout.layout_popup_share, mVideoPopupListener);
        mPhotoPopup = new BottomDialog(mContext, R.layout.layout_popup_sheet, mPhotoPopupListener);


        mMenuLayout = (RelativeLayout) view.findViewById(R.id.share_fab_layout);
        mMenuButton = (ImageView) view.findViewById(R.id.share_fab);
        mPhotoButton = (ImageView) view.findViewById(R.id.post_sharephoto);
        mVideoButton = (ImageView) view.findViewById(R.id.post_sharevideo);
        mMenuButton.setOnClickListener(this);
        mPhotoButton.setOnClickListener(this);
        mVideoButton.setOnClickListener(this);
        mMenuLayout.setOnTouchListener(this);
        mViewPager = (ViewPager)view.findViewById(R.id.share_container_pager);
        mTabLayout = (TabLayout)view.findViewById(R.id.share_tab_layout);
        mFragments = new ArrayList<>();
        // Order matters: AttentionFragment is page 0 and SquareFragment page 1, matching the
        // attention and square titles added below.
        mAttentionFragment = new AttentionFragment();
        mSquareFragment = new SquareFragment();
        mFragments.add(mAttentionFragment);
        mFragments.add(mSquareFragment);
        /* local tab indicator title */
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.attention));
        titles.add(getString(R.string.square));
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(
                getActivity().getSupportFragmentManager(),mFragments,titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mAvatarView = (CircleImageView) view.findViewById(R.id.share_avatar_iv);

        if(null != mUser){
            ImageLoader.getInstance().displayImage(mUser.getImageUrl(), mAvatarView,
                    ImageOptions.getDefaultImageOptions());
        }

        /* associate avatar button click with Main side slide menu */
        view.findViewById(R.id.share_avatar_iv).setOnClickListener(new ShareMainClickListener(this));

    }

    @Override
    protected void loadData() {
        // visibleToUser comes from LazyFragment. Views and child fragments are built only on the
        // first call where the root exists and the page is visible.
        if (mViewsReady && visibleToUser && !mDataLoaded) {
            mDataLoaded = true;
            initViews(mRootView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a photo, the upload activity gets the share key under "flag" and the Uri from
        // CameraIntents.photoUri. For a video, the content Uri is turned into a file path and sent
        // as "local_video_path".
        if(requestCode == 1001 && Activity.RESULT_OK == resultCode){
            /* start upload pic activity parameter (uri photo path , share flag) */
            Intent intent = new Intent();
            intent.setClass(mContext,UploadPhotoActivity.class);
            intent.putExtra("flag",mSharePrefKey);
            intent.putExtra(mUriExtraKey,CameraIntents.photoUri);
            startActivity(intent);
        }else if(5001 == requestCode && Activity.RESULT_OK == resultCode){
            Uri uri = data.getData();
            String path = FileUtils.getFilePath(mContext,uri);
            Intent intent = new Intent(mContext, UploadVideoActivity.class);
            intent.putExtra("local_video_path", path);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        if (activity instanceof MainActivity) {
            mMainActivity = (MainActivity)activity;
        }
        // With no session user a User built with 0 stands in, so initViews has a non-null mUser.
        mUser = Session.getInstance().getUser();
        if(null == mUser){
            Log.e(TAG,"----->mUser null");
            mUser = new User(0);
        }
    }

    @Override
    public void onClick(View v) {

        int sid = v.getId();
        switch (sid) {
            // The photo and video buttons set their picked flag before toggling. The flag is never
            // cleared in this class.
            case R.id.post_sharephoto:
                mPhotoPicked = true;
                toggleMenu();
                break;

            case R.id.post_sharevideo:
                mVideoPicked = true;
                toggleMenu();
                break;
            case R.id.share_fab:
                toggleMenu();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("abc", "ShareFragment 已经创建");
        // The root is inflated, given the toolbar and marked ready only the first time; later
        // calls reuse the cached view.
        if(null == mRootView){
            mRootView = inflater.inflate(R.layout.fragment_share,container,false);
            Toolbar toolbar = (Toolbar)mRootView.findViewById(R.id.share_toolbar);
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
            toolbar.setContentInsetsAbsolute(0,0);

            mViewsReady = true;
            loadData();
        }

        // A cached root may still be attached to its old container, and a View can have only one
        // parent. Detaching it first keeps the framework from throwing when it adds the view
        // again.
        ViewGroup parent = (ViewGroup)mRootView.getParent();
        if(null != parent){
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the avatar on each resume so a changed profile picture shows.
        loadAvatar();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // On down or move, a set flag collapses the menu and consumes the touch.
                // Otherwise, and for every other action, the touch passes through.
                if (mMenuAnimating) {
                    collapseMenu();
                    return true;
                } else {
                    return false;
                }
        }

        return false;
    }
}
