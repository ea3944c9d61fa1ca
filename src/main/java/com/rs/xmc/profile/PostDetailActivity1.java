/*
 * Shows a single post in a scroll view. From it the viewer can follow or unfollow the user passed
 * with the post, open a report for the post, or confirm a post action in a dialog. onCreate reads
 * the post, the user and the list position from the launching intent, then builds the matching
 * post view and holder through PostViewFactory before binding them. A popup window sends its two
 * buttons to onPrimaryAction and onSecondaryAction, and the user's attention flag goes back to the
 * caller as the activity's result. A local broadcast receiver stays registered from onCreate to
 * onDestroy.
 */
package com.rs.xmc.profile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import com.rs.xmc.R;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ParamsUnLike;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.model.User;
import com.rs.xmc.popupwindow.PostPopWindow;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.profile.post.PhotosPostHolder;
import com.rs.xmc.profile.post.PostActionListener;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.profile.post.PostViewHolder;
import com.rs.xmc.profile.post.ShareTextPhotosHolder;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DialogHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements two interfaces that share the simple name PostActionListener: the popupwindow one for
 * the popup buttons and the profile.post one for actions raised by the post view.
 */
public class PostDetailActivity1 extends BaseActivity implements com.rs.xmc.popupwindow.PostActionListener, PostActionListener {
    PostViewHolder postHolder;
    Context context;

    private PostPopWindow popWindow;

    AttentionAndFansRequest request = new AttentionAndFansRequest(getPageName());
    PostItemNew postItem;
    User user;

    private View postContentView;
    private ScrollView scrollView;

    /**
     * Index of the post in the caller's list, 0 when the extra is missing; passed to bindItem.
     */
    private int position;
    private LocalBroadcastManager broadcastManager;
    private PostDetailBroadcastReceiver receiver;

    /**
     * The back key and the toolbar home button both end here, returning user.isAttention under
     * result code RESULT_POST_DETAIL.
     */
    @Override
    public void onBackClicked() {
        Intent intent = new Intent();
        intent.putExtra("isAttention", user.isAttention);
        setResult(AppConstants.RESULT_POST_DETAIL, intent);
        finish();
    }

    /**
     * The action code is stored in PostDeleteConfirmListener, one of the dialog's two listeners;
     * this method itself changes nothing.
     */
    @Override
    public void onPostAction(int action) {
        // Ask for confirmation before deleting the post
        DialogHelper.getInstance().showTwoButtonDialog(context, context.getString(2131165942), 2131165944, 2131165943,
                new PostDeleteConfirmListener(this, action), new DialogCancelListener(this));
    }

    /**
     * Ignores action and toggles the popup at pivot, passing it the user's current attention flag.
     */
    @Override
    public void onViewAction(View pivot, int action) {
        popWindow.togglePopup(pivot, user.isAttention);
    }

    /**
     * Builds like parameters for id and sends them on a request object created for this call;
     * PostLikeCallback receives the reply.
     */
    public void addAttention(int id) {
        ParamsLike params = new ProfileParamsFactory().buildLikeParams(id);
        AttentionAndFansRequest req = new AttentionAndFansRequest(getPageName());
        req.postLike(params, new PostLikeCallback(this));
    }

    public void cancelAttention(int id) {
        ParamsUnLike params = new ProfileParamsFactory().buildUnLikeParams(id);
        // Unfollowing goes through the request field created along with the activity.
        request.postUnlike(params, new PostUnlikeCallback(this));
    }

    public void onDataReady() {
    }

    public void initToolbar() {
        // Needs postHolder, postItem and position, all set in onCreate before this runs.
        postHolder.bindItem(postItem, position);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.setTitle(getString(2131165968));
        }
    }

    public void initPhotoClickListeners() {
        // Only PhotosPostHolder and ShareTextPhotosHolder get a photo click listener here, each a
        // different listener class; other holder types get none.
        if (postHolder instanceof PhotosPostHolder) {
            ((PhotosPostHolder) postHolder).getPhotosView().setOnPhotoItemClickListener(new PostImageClickListener(this));
        } else if (postHolder instanceof ShareTextPhotosHolder) {
            ((ShareTextPhotosHolder) postHolder).getPhotosView().setOnPhotoItemClickListener(new PostImageTapListener(this));
        }
    }

    @Override
    public void onSecondaryAction() {
        popWindow.dismiss();
        // Attention value 0 follows (with an analytics event) and 1 unfollows; any other value
        // only closes the popup.
        if (user.isAttention == 0) {
            MobclickAgent.onEvent(this, "post_detail_add_attention_click");
            addAttention(user.getId());
        } else if (user.isAttention == 1) {
            cancelAttention(user.getId());
        }
    }

    /**
     * Report action
     */
    @Override
    public void onPrimaryAction() {
        popWindow.dismiss();
        // The popup closes before the report screen opens for postItem.postID.
        ActivityNavigator.getInstance().openReport(this, postItem.postID);
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(2130968650);
        scrollView = (ScrollView) findViewById(R.id.layout_main_sv);
        postItem = (PostItemNew) getIntent().getSerializableExtra("post_item");
        // user must be present: onBackClicked, onViewAction and onSecondaryAction all read its
        // fields.
        user = (User) getIntent().getSerializableExtra("user");
        position = getIntent().getIntExtra("post_position", 0);

        popWindow = new PostPopWindow(context);
        popWindow.setActionListener(this);
        // The receiver gets the four actions added below and is unregistered in onDestroy.
        receiver = new PostDetailBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppConstants.ACTION_POST_CHANGED);
        intentFilter.addAction(AppConstants.ACTION_POST_COMMENTED);
        intentFilter.addAction(AppConstants.ACTION_POST_STATUS_CHANGED);
        intentFilter.addAction(AppConstants.ACTION_ATTENTION_CHANGED);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.registerReceiver(receiver, intentFilter);

        // The resolved type decides both the inflated layout and the holder class, so the same
        // value goes to both calls; the view is inflated against scrollView but attached only by
        // addView.
        int type = PostViewFactory.getInstance().resolvePostType(postItem);
        postContentView = PostViewFactory.getInstance().inflateItemView(this, scrollView, type);
        postHolder = PostViewFactory.getInstance().createPostHolder(this, postContentView, type, this);
        scrollView.addView(postContentView);

        // Order matters: initToolbar binds the post into the holder just created, and
        // initPhotoClickListeners checks the class of that same holder.
        onDataReady();
        initToolbar();
        initPhotoClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackClicked();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PostDetailActivity1");
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onResume() {
        // Scrolls back to the top each time the screen resumes, before super.onResume.
        scrollView.smoothScrollTo(0, 0);
        super.onResume();
        MobclickAgent.onPageStart("PostDetailActivity1");
        MobclickAgent.onResume(context);
    }
}
