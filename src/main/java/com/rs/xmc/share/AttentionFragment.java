/*
 * Shows posts from users the logged-in user follows in a pull-to-refresh list, paged 20 at a time
 * with an offset and cursor sent to the server. Tapping a row stores its index in mSelectedIndex
 * and opens a popup whose like/unlike and report actions read that same index back. Replies use
 * the EditText and send button on MainActivity's bottom bar, so initViews must run inside a
 * MainActivity. A keyboard layout listener is added in onResume and removed in onPause, in
 * onDestroy and before each scroll. Like, follow and reply broadcasts go to a local receiver that
 * is registered when the view is created and unregistered in onDestroy.
 */
package com.rs.xmc.share;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.App;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.api.request.ShareRequest;
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.ParamsGetAttentionUserInfo;
import com.rs.xmc.gsonbean.ParamsLike;
import com.rs.xmc.gsonbean.ParamsRemovePost;
import com.rs.xmc.gsonbean.ParamsReply;
import com.rs.xmc.gsonbean.ParamsUnLike;
import com.rs.xmc.gsonbean.ParamssendReply;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.model.User;
import com.rs.xmc.popupwindow.PostActionListener;
import com.rs.xmc.popupwindow.PostPopWindow;
import com.rs.xmc.share.adapter.PostAdapter;
import com.rs.xmc.share.holder.ItemActionListener;
import com.rs.xmc.share.holder.ShareViewHolder;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.system.SystemInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment implements
        View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
        PostActionListener, ItemActionListener {

    /**
     * Action popup for a tapped post. Its buttons call back into onPrimaryAction and
     * onSecondaryAction.
     */
    private PostPopWindow mPostPopWindow;

    int mScreenHeight;

    PullToRefreshListView mListView;
    PostAdapter mAdapter;
    Context mContext;
    ShareViewHolder mHolder;

    /**
     * Backing list handed to the adapter, so changes to it show after the adapter is notified; it
     * is cleared in onDestroy.
     */
    ArrayList<PostItemNew> mPostList = new ArrayList<>();
    List<PostItemNew> mPosts;

    PostItemNew mSelectedPost;

    /**
     * Row last tapped; -1 until onViewPositionClick sets it, so the popup callbacks must only run
     * after a tap.
     */
    private int mSelectedIndex = -1;

    /**
     * Paging state sent with each feed request; a pull-down resets the offset and cursor to 0,
     * while a pull-up sends whatever values they currently hold.
     */
    int mPageOffset = 0;
    int mCursorId = 0;
    int mPageLimit = 20;
    int mOffset;

    /**
     * Keyboard offset in pixels from KeyboardUtil, added to the scroll distance in scrollToView.
     */
    int mInputOffset;
    boolean mReplyMode;
    /**
     * Prefix put before the typed reply text; empty when replying to oneself.
     */
    String replyHintName;
    /**
     * Post that sendReply and loadReplies target; it must be set before either is called.
     */
    int mPostId;

    private LocalBroadcastManager mBroadcastManager;
    private AttentionReceiver mBroadcastReceiver;

    private boolean mKeyboardVisible = false;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new AttentionFragmentLayoutListener(this);
    int mStatusBarHeight;
    LinearLayout mInputLayout;
    EditText mInputEdit;
    private Button mSendButton;
    private View mInputBarView;
    View mAnchorView;
    public int mInputTop;

    /**
     * 0 means the popup offers a like, 1 an unlike, as chosen in onSecondaryAction.
     */
    int mLikeState = 0;
    AttentionAndFansRequest mLikeApi =
            new AttentionAndFansRequest(getPageName());
    View mEmptyView;

    ArrayList<CommentItemNew> mComments = new ArrayList<>();

    /**
     * Sends a delete request for the post with the current user's id; the row index goes to the
     * callback.
     */
    void deletePost(PostItemNew post, final int index) {

        UserCheckRequest shareRequest = new UserCheckRequest(getPageName());
        ParamsRemovePost params = new ParamsRemovePost();
        params.postId = post.postID;
        params.userId = Session.getInstance().getUser().getId();
        shareRequest.delete(params, new AttentionFragmentDeleteCallback(this, index));
    }

    /**
     * Shows the bottom bar, sets the hint, clears old text and focuses the field with the keyboard
     * up. A name equal to the user's own display name gets no prefix. Otherwise the prefix is the
     * reply string followed by the name.
     */
    void showReplyHint(String name) {

        ((MainActivity) getActivity()).showBottom();
        if (Session.getInstance().getUser().getDisplayName().equals(name)) {
            replyHintName = "";
            mInputEdit.setHint("");
        } else {
            replyHintName = getResources().getString(R.string.reply) + name;
            mInputEdit.setHint(replyHintName);
        }
        mInputEdit.setText("");
        mInputEdit.requestFocus();
        KeyboardUtil.showKeyboard(mContext, mInputEdit);
    }

    void sendReply() {

        UserCheckRequest shareRequest = new UserCheckRequest(getPageName());
        ParamssendReply params = new ParamssendReply();
        // With a prefix the content is prefix + text_maohao string + three spaces + typed text;
        // with an empty prefix only the typed text is sent.
        if(!"".equals(replyHintName)){
            params.content = replyHintName+getResources().getString(R.string.text_maohao)+"   "+mInputEdit.getText().toString();
        }else{
            params.content = mInputEdit.getText().toString();
        }

        params.postId = mPostId;
        Logger.info("AttentionFragment","----->sendReply mPostId: "+mPostId);
        params.userId = Session.getInstance().getUser().getId();
        shareRequest.sendReply(params,new AttentionFragmentSendReplyCallback(this));
    }

    /**
     * Requests one page of the followed-users feed for the session user, using the current limit,
     * offset and cursor.
     */
    private void loadAttentionPosts() {

        ParamsGetAttentionUserInfo params = new ParamsGetAttentionUserInfo();
        User user = Session.getInstance().getUser();
        params.userId = user.getId();
        params.limit = mPageLimit;
        params.offset = mPageOffset;
        params.cursorId = mCursorId;

        ShareRequest request = new ShareRequest(getPageName());
        request.fetchAttentionUserInfo(params, new AttentionFragmentLoadCallback(this));
    }

    /*
     * keyboard layout listener
     */
    final void registerLayoutListener() {
        // Guards against being called before initViews has found the input layout.
        if (null == mInputLayout || null == mLayoutListener) {
            return;
        }
        mInputLayout.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    private void unregisterLayoutListener() {
        if (null == mInputLayout || null == mLayoutListener) {
            return;
        }
        /* remove listener */
        mInputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    /**
     * scroll to input position
     */
    final void scrollToInputBar() {
        scrollToView(mAnchorView);
    }

    final void hideMainToolbar() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottom();
        }
    }

    /**
     * Asks for confirmation before deleting; the index goes to the dialog's delete listener.
     */
    @Override
    public void onPositionClick(final int index) {

        DialogHelper helper = DialogHelper.getInstance();
        helper.showTwoButtonDialog(mContext, mContext.getString(R.string.delete_post_message),
                R.string.dialog_button_delete,R.string.dialog_button_cancel,
                new AttentionFragmentDeleteDialogListener(this,index),
                new AttentionFragmentCancelListener(this));
    }

    /**
     * Takes the reply input and send button from the activity's bottom bar, so getActivity() must
     * be a MainActivity here. Mode BOTH turns on pull-down refresh and pull-up load-more. The
     * loading dialog only appears when the activity's current tab is 1, but the first page is
     * requested in every case.
     */
    public void initViews(View view) {

        mInputBarView = ((MainActivity) getActivity()).getBottomBar();
        mInputEdit = (EditText) mInputBarView
                .findViewById(R.id.reply_edittext);
        mSendButton = (Button) mInputBarView
                .findViewById(R.id.reply_send_btn);
        mInputOffset = KeyboardUtil.getKeyboardOffset(App.getAppContext());
        mInputLayout = (LinearLayout) view.findViewById(R.id.reply_layout);

        mPostPopWindow = new PostPopWindow(mContext);
        mPostPopWindow.setActionListener(this);

        mListView = (PullToRefreshListView) view
                .findViewById(R.id.listview_post);
        mAdapter = new PostAdapter(getActivity(), mPostList,this);
        mAdapter.setListener(new AttentionReplyListener(this));
        mSendButton.setOnClickListener(new AttentionFragmentSendClickListener(this));
        mEmptyView = view.findViewById(R.id.progress_loading);
        mEmptyView.setVisibility(View.GONE);
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        if(mContext instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) mContext;
            if(mainActivity.getCurrentTab() == 1) {
                showDefaultLoadingDialog();
            }
        }

        loadAttentionPosts();
    }

    @Override
    public void onViewPositionClick(View view, int position) {

        // Example: if LIKE_STATE_MAP holds 42→1 and the tapped post's author is 42, mLikeState
        // becomes 1 and the popup offers an unlike.
        mSelectedIndex = position;
        PostItemNew post = mPostList.get(mSelectedIndex);
        // LIKE_STATE_MAP is keyed by user id. If the author has no entry, mLikeState falls back
        // to its initial value 0.
        mLikeState = 0;
        for(Integer key : AppConstants.LIKE_STATE_MAP.keySet()){
            if(post.userID == key){
                int value =AppConstants.LIKE_STATE_MAP.get(key);
                mLikeState = value;
            }
        }
        mPostPopWindow.togglePopup(view, mLikeState);
    }

    /**
     * Sends a like aimed at userId, with app version and device model; the callback gets the same
     * userId.
     */
    public void likePost(int userId) {
        ParamsLike params = new ParamsLike();
        params.appver = SystemInfo.getVersionName(mContext);
        params.osver = SystemInfo.getModel();
        params.like_to_user_id = userId;
        params.user_id = Session.getInstance().getUser().getId();
        AttentionAndFansRequest request = new AttentionAndFansRequest(getPageName());
        request.postLike(params, new AttentionFragmentLikeCallback(this, userId));
    }

    /**
     * action scrollview down to the view
     */
    public void scrollToView(View view) {
        // A null view is ignored.
        if (null != view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            int viewHeight = view.getMeasuredHeight();
            int viewTop = location[1];

            // Input bar top = screen height − status bar height − 50dp in pixels. Example: screen
            // 1920, status bar 60 and 50dp = 150 px at density 3 give 1710. A view with top 1500
            // and height 300, plus an offset of 0, then gives diffHeight −90.
            mInputTop = mScreenHeight - mStatusBarHeight - DisplayHelper.getInstance().dipToPixels(50.0F);
            final int diffHeight =
                    (mInputTop - viewTop - viewHeight + mInputOffset);

            // The listener comes off before the delayed scroll, which runs 100 ms later on the
            // list view's handler.
            unregisterLayoutListener();
            mListView.getHandler().postDelayed(new AttentionFragmentScrollRunnable(this, diffHeight), (long) (100));
        }
    }

    public void unlikePost(int userId) {
        ParamsUnLike params = new ParamsUnLike();
        params.appver = SystemInfo.getVersionName(mContext);
        params.osver = SystemInfo.getModel();
        params.like_to_user_id = userId;
        params.user_id = Session.getInstance().getUser().getId();
        mLikeApi.postUnlike(params, new AttentionUnfollowCallback(this, userId));
    }

    /**
     * load reply lists;
     */
    public void loadReplies() {
        UserCheckRequest userCheckRequest = new UserCheckRequest(getPageName());
        ParamsReply params = new ParamsReply();
        params.limit = 10;
        params.offset = 0;
        params.postId = mPostId;
        params.userId = Session.getInstance().getUser().getId();
        userCheckRequest.postReply(params,new AttentionFragmentReplyCallback(this));
    }

    @Override
    public void onSecondaryAction() {
        // Reads the row stored by the last tap. mLikeState 0 likes the author, 1 unlikes them. Any
        // other value sends nothing, though the popup still closes.
        PostItemNew post = mPostList.get(mSelectedIndex);
        if(mLikeState == 0){
            likePost(post.userID);
        }else if(mLikeState == 1){
            unlikePost(post.userID);
        }
        mPostPopWindow.dismiss();
    }

    @Override
    public void onPrimaryAction() {
        // Dismisses the popup, then opens the report screen for the selected post's id.
        PostItemNew post = mPostList.get(mSelectedIndex);
        mPostPopWindow.dismiss();
        ActivityNavigator.getInstance().openReport((Context) getActivity(), post.postID);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The log text means the fragment has been created.
        Logger.error("AttentionFragment", "AttentionFragment 已经创建");
        View view = inflater.inflate(R.layout.fragment_posts, container, false);
        mContext = getActivity();

        initViews(view);
        /* register post broadcast */
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new AttentionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.ACTION_LIKE_CHANGED);
        filter.addAction(AppConstants.ACTION_FOLLOW_CHANGED);
        filter.addAction(AppConstants.ACTION_REPLY_CHANGED);
        mBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastManager.registerReceiver(mBroadcastReceiver, filter);
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Empties the adapter's backing list, unregisters the receiver and layout listener and
        // hides the keyboard.
        mPostList.clear();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        /* remove keyboard listener */
        unregisterLayoutListener();
        KeyboardUtil.hideKeyboard(mContext, mInputEdit);
    }

    @Override
    public void onPause() {

        super.onPause();
        /* unregister keyboard layout listener */
        unregisterLayoutListener();
        MobclickAgent.onPageEnd("AttentionFragment");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting both to 0 makes the next request fetch the newest page.
        mPageOffset = 0;
        mCursorId = 0;
        loadAttentionPosts();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadAttentionPosts();
    }

    @Override
    public void onResume() {

        super.onResume();
        /* register keyboard listener */
        registerLayoutListener();
        MobclickAgent.onPageStart("AttentionFragment");
        // Refreshes rows in case broadcasts changed like or follow state while paused.
        mAdapter.notifyDataSetChanged();
    }

}
