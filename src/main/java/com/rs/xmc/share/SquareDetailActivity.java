/*
 * Detail screen for one shared post. onCreate reads postId from the intent, registers a local
 * receiver for like, unlike, comment and attention-change broadcasts, and requests the detail.
 * When SquareDetailLoadCallback delivers the post, bindPostView builds a holder chosen by
 * PostViewFactory and then runs initViews, bindPostData and bindListeners. The popup window routes
 * follow, unfollow and report actions, while the reply bar sends comments through
 * UserCheckRequest. Response callbacks write back into this activity's package-private fields and
 * call its methods.
 */
package com.rs.xmc.share;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ParamsReply;
import com.rs.xmc.gsonbean.ParamsUnLike;
import com.rs.xmc.gsonbean.ParamssendReply;
import com.rs.xmc.gsonbean.ParmasSquareDetail;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.api.request.ShareRequest;
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.popupwindow.PostActionListener;
import com.rs.xmc.popupwindow.PostPopWindow;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.profile.post.PhotosPostHolder;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.profile.post.PostViewHolder;
import com.rs.xmc.profile.post.ShareTextPhotosHolder;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.KeyboardUtil;

import java.util.ArrayList;

/**
 * 分享详情页面
 */
public class SquareDetailActivity extends BaseActivity implements OnClickListener, PostActionListener, com.rs.xmc.profile.post.PostActionListener {
	
	private LinearLayout contentLayout;
	
	PostViewHolder postView;
	
	/**
	 * Shared request object, used only by unfollowUser; followUser creates a new
	 * AttentionAndFansRequest on each call.
	 */
	AttentionAndFansRequest api = new AttentionAndFansRequest(getPageName());
	
	Context context;
	
	View replyBar;
	
	EditText replyInput;
	
	private Button sendButton;
	
	// 是否弹出评论窗口
	boolean keyboardShown;

	ArrayList<CommentItemNew> comments = new ArrayList<CommentItemNew>();
	
	LinearLayout contentRoot;
	
	private ScrollView scrollView;
	
	PostItemNew post;
	
	private PostPopWindow popWindow;
	
	int listOffset;
	int listLimit;
	
	int screenWidth;
	
	private String replyHint;
	
	private LocalBroadcastManager broadcastManager;
	
	private SquareDetailBroadcastReceiver receiver;
	
	int lastY;
	
	/**
	 * Shows the reply bar and focuses the input with the soft keyboard. Replying to one's own
	 * display name sets an empty hint, which makes sendReply send only the typed text. For any
	 * other name, the hint is reply_to plus the name, and sendReply later puts that hint in front
	 * of the message.
	 */
	void showReplyHint(String username) {
		replyBar.setVisibility(View.VISIBLE);
		if (Session.getInstance().getUser().getDisplayName().equals(username)) {
			replyHint = "";
			replyInput.setHint("");
		} else {
			replyHint = getResources().getString(R.string.reply_to) + username;
			replyInput.setHint(replyHint);
		}
		// Clears leftover text so every reply starts empty, while the new hint stays visible.
		replyInput.setText("");
		replyInput.requestFocus();
		KeyboardUtil.showSoftInput(context, replyInput);
	}
	
	/**
	 * SquareDetailLoadCallback calls this after it sets post; with a null post nothing is built. A
	 * ScrollView takes only one direct child, so a second call would make addView throw
	 * IllegalStateException.
	 */
	final void bindPostView() {
		if (post != null) {
			int type = PostViewFactory.getInstance().resolvePostType(post);
			View view = PostViewFactory.getInstance().inflateItemView(SquareDetailActivity.this, scrollView, type);
			postView = PostViewFactory.getInstance().createPostHolder(SquareDetailActivity.this, view, type, this);
			scrollView.addView(view);
		
			// Order matters here. initViews finds replyBar, replyInput and sendButton and calls
			// postView.init, and bindPostData fills the holder. bindListeners then uses sendButton
			// and postView.replyList.
			initViews();
		    bindPostData();
		    bindListeners();
		}
	}
	
	/**
	 * postId is read from the intent in onCreate and is 0 when the extra is missing.
	 * SquareDetailLoadCallback receives the response and calls bindPostView.
	 */
	private void loadDetail() {
		ParmasSquareDetail params = new ParmasSquareDetail();
		params.postId = postId;
		params.userId = Session.getInstance().getUser().getId();
		new ShareRequest(getPageName()).fetchSquareDetail(params, new SquareDetailLoadCallback(this));
	}
	
	private int postId;
	
	private void addLayoutListener() {
		if (contentRoot != null && layoutListener != null) {
			contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
	}
	
	/**
	 * onDestroy calls this even if bindListeners never ran, for example after a failed load.
	 * Removing a listener that was never added simply has no effect.
	 */
	private void removeLayoutListener() {
		if (contentRoot != null && layoutListener != null) {
			contentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		}
	}
	
	/**
	 * Created when the activity is constructed, but added to contentRoot only in bindListeners,
	 * once the post view exists.
	 */
	private OnGlobalLayoutListener layoutListener = new SquareDetailLayoutListener(this);
	
	final void onLayoutReady() {
	}
	
	/**
	 * Only back_button is handled; any other id has no effect.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			onBackClicked();
			break;
		}
	}
	
	/**
	 * With a non-empty hint, the message is the hint, then space_string, then three spaces, then
	 * the typed text. For example, if space_string were one space, hint "H" and text "hi" would
	 * give "H" followed by four spaces and "hi". With an empty hint, only the typed text is sent,
	 * and SquareReplyCallback handles the response.
	 */
	final void sendReply() {
		ParamssendReply params = new ParamssendReply();
		if (!"".equals(replyHint)) {
			String reply = replyHint + this.getResources().getString(R.string.space_string) + "   " + replyInput.getText().toString();
			params.content = reply;
		} else {
			params.content = replyInput.getText().toString();
		}
		// Needs a loaded post, because post.postID is read here.
		params.postId = post.postID;
		params.userId = Session.getInstance().getUser().getId();
		new UserCheckRequest(getPageName()).sendReply(params, new SquareReplyCallback(this));
	}
	
	final void hideReplyBar() {
		replyBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackClicked() {
		onBackPressed();
	}
	
	public void followUser(int userId) {
    	ParamsLike params = new ProfileParamsFactory().buildLikeParams(userId);
		new AttentionAndFansRequest(getPageName()).postLike(params, new SquareDetailFollowCallback(this));
	}
	
	public void unfollowUser(int userId) {
    	ParamsUnLike params = new ProfileParamsFactory().buildUnLikeParams(userId);
		api.postUnlike(params, new SquareDetailUnfollowCallback(this));
	}
	
	/**
	 * Asks for confirmation before deleting. Confirm goes to PostDeleteConfirmListener with this
	 * postId, and cancel goes to SquareDetailCancelListener.
	 */
	@Override
	public void onPostAction(int postId) {
		DialogHelper.getInstance().showTwoButtonDialog(this, getString(R.string.prompt), R.string.confirm_delete, R.string.cancel, 
		new PostDeleteConfirmListener(this, postId), new SquareDetailCancelListener(this));
	}
	
	/**
	 * The action argument is ignored; the popup toggles at the anchor and is given the post's
	 * isAttention value.
	 */
	@Override
	public void onViewAction(View anchorView, int action) {
		// 展示弹出窗口
		popWindow.togglePopup(anchorView, post.isAttention);
	}
	
	/**
	 * An isAttention of 0 follows the author and 1 unfollows them; any other value only closes the
	 * popup.
	 */
	@Override
	public void onSecondaryAction() {
		popWindow.dismiss();
		if (post.isAttention == 0) {
			followUser(post.userID);
		} else if (post.isAttention == 1) {
			unfollowUser(post.userID);
		}
	}
	
	/**
	 * Closes the popup, then opens the report screen for this post's id.
	 */
	@Override
	public void onPrimaryAction() {
		popWindow.dismiss();
		ActivityNavigator.getInstance().openReport(this, post.postID);
	}
	
	/**
	 * Inflates no items; the only item handled is the toolbar's home button in
	 * onOptionsItemSelected.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_base, null);
		setContentView(contentLayout);
		contentRoot = (LinearLayout) findViewById(R.id.content_root);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		context = SquareDetailActivity.this;
		postId = getIntent().getIntExtra("postId", 0);
		popWindow = new PostPopWindow(SquareDetailActivity.this);
		popWindow.setActionListener(SquareDetailActivity.this);
		// The receiver is registered here and unregistered in onDestroy, so it lives exactly as
		// long as the activity.
		receiver = new SquareDetailBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(AppConstants.ACTION_POST_LIKED);
		filter.addAction(AppConstants.ACTION_POST_UNLIKED);
		filter.addAction(AppConstants.ACTION_POST_COMMENTED);
		filter.addAction(AppConstants.ACTION_ATTENTION_CHANGED);
		broadcastManager = LocalBroadcastManager.getInstance(SquareDetailActivity.this);
		broadcastManager.registerReceiver(receiver, filter);
		loadDetail();
	}
	
	@Override
	protected void onDestroy() {
		// The layout listener is removed and the receiver unregistered before super.onDestroy, so
		// no callback reaches a destroyed activity.
		removeLayoutListener();
		broadcastManager.unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
			    // Hides the soft keyboard before leaving, so it does not stay open over the
			    // previous screen.
			    KeyboardUtil.hideSoftInput(context, replyInput);
				onBackClicked();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs only after the post loads, so the toolbar and reply views are looked up at that point.
	 * postView.init receives the window's decor view rather than the item view.
	 */
	public void initViews() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(getString(R.string.square_detail));
		}
		postView.init(getWindow().getDecorView());
		
		replyBar = findViewById(R.id.reply_bar);
		replyInput = (EditText) findViewById(R.id.edt_reply);
		sendButton = (Button) findViewById(R.id.btn_send);
	}

	/**
	 * Binds the post at position 0 and stores the screen width, read through the application
	 * context.
	 */
	public void bindPostData() {
		postView.bindItem(post, 0);
		
		screenWidth = KeyboardUtil.getScreenWidth(App.getAppContext());
	}

	/**
	 * The photo click listener depends on the holder type: PhotosPostHolder and
	 * ShareTextPhotosHolder each get their own listener, and other types get none. The comment
	 * list, the send button and the layout listener are wired for every type.
	 */
	public void bindListeners() {
		if (postView instanceof PhotosPostHolder) {
			((PhotosPostHolder)postView).getPhotosView().setOnPhotoItemClickListener(new SquareDetailImageClickListener(this));
		} else if (postView instanceof ShareTextPhotosHolder) {
		    ((ShareTextPhotosHolder)postView).getPhotosView().setOnPhotoItemClickListener(new SquareDetailPhotoClickListener(this));
		}	
		postView.replyList.setOnItemClickListener(new SquareDetailCommentClickListener(this));
		sendButton.setOnClickListener(new SquareDetailSendClickListener(this));
		addLayoutListener();
	}
	
	/**
	 * Always asks for the first page, with offset 0 and limit 10, and ignores listOffset and
	 * listLimit. SquareDetailReplyCallback gets the result, and SquareReplyCallback calls this
	 * method after each successful reply.
	 */
	public void loadComments() {
		ParamsReply params = new ParamsReply();
		params.limit = 10;
		params.offset = 0;
		params.postId = post.postID;
		params.userId = Session.getInstance().getUser().getId();
		new UserCheckRequest(getPageName()).postReply(params, new SquareDetailReplyCallback(this));
	}
	
}
