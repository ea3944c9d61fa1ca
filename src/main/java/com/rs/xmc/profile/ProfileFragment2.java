/*
 * Builds the profile screen. onCreateView binds the header views, registers a local broadcast
 * receiver for profile and post changes, and requests the shown user's details with headerHolder
 * handed to the callback. setupPager builds a three-column grid and a list over one shared
 * postList, and loadPosts and handlePostsResult page through the posts using pageOffset and
 * cursorId. A list action either opens the reply bar, which shows the keyboard and uses a global
 * layout listener to scroll the post above the bar, or asks to confirm a delete. Header clicks
 * open follower lists, purchases or editing, or send follow, unfollow and friend requests.
 */
package com.rs.xmc.profile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.api.request.UserAllPostRequest;
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.friend.AddFriendApi;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.ParamsAddFriend;
import com.rs.xmc.gsonbean.ParamsGetOtherUserInfo;
import com.rs.xmc.gsonbean.ParamsGetUserPostAndReply;
import com.rs.xmc.gsonbean.ParamsRemovePost;
import com.rs.xmc.gsonbean.ParamsReply;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.gsonbean.ParamssendReply;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.model.User;
import com.rs.xmc.profile.adapter.PostImageAdapter;
import com.rs.xmc.profile.adapter.PostListAdapter;
import com.rs.xmc.profile.adapter.ViewPagerAdapter;
import com.rs.xmc.profile.editdata.EditProfileActivity;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.profile.post.PostActionListener;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.profile.post.PostViewHolder;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.view.MyFrameLayout;
import com.rs.xmc.view.ViewPagerStateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A user's profile: the header with counts and the follow and friend controls, then the user's
 * posts as a grid and as a list on two pages. On another user's post the reply bar comments on it
 * in place; on one's own post the delete confirmation opens.
 */
public class ProfileFragment2 extends BaseFragment implements PostActionListener, View.OnClickListener {

    /**
     * Page size sent with every posts request; pageOffset advances by this much after each
     * non-empty page.
     */
    private static final int PAGE_LIMIT = 20;

    /**
     * Set from getActivity in onCreateView and used for inflating pages, dialogs, navigation and
     * the broadcast manager.
     */
    Context context;
    /**
     * Set by setUser before the view exists; if still null, onCreateView replaces it with the
     * session user.
     */
    User user;
    /** true when the profile is the logged-in user's own. */
    boolean hasUser;
    boolean isFirstLoad = true;
    boolean hasLoaded;
    boolean flagPending;
    /**
     * Offset of the next posts page. At 0 the next result replaces postList; each non-empty page
     * adds PAGE_LIMIT, so loads go 0, 20, 40.
     */
    int pageOffset;
    /**
     * Cursor from the last non-empty page; only the own-profile request sends it back.
     */
    int cursorId;
    /**
     * Screen size read once in onCreateView from DisplayHelper.
     */
    int screenHeight;
    int screenWidth;
    int statusBarHeight;

    /**
     * Holds the header's text views and the two buttons; setAttentionState and setFriendState
     * write their labels through it.
     */
    ProfileViewHolder headerHolder;
    PostListAdapter listAdapter;
    private PostImageAdapter gridAdapter;
    /**
     * One list backs both the grid and the list adapter, so every change to it must be followed by
     * notifying both adapters.
     */
    ArrayList<PostItemNew> postList = new ArrayList<>();
    List<CommentItemNew> commentList = new ArrayList<>();
    /**
     * Post the reply bar comments on. onViewAction must set it before loadComments or sendReply
     * run, since both read its postID.
     */
    PostItemNew selectedPost;
    /**
     * List view holder of the commented post. It is null when that row has no view, and
     * scrollToComment then does nothing.
     */
    PostViewHolder postEditor;

    EditText replyInput;
    View replyBar;
    /**
     * The inflated root, a MyFrameLayout. scrollToComment uses its visible frame and tree
     * observer.
     */
    View bottomSheetFrame;
    View headerTitle;
    View followingLayout;
    View toolbarAvatarFrame;
    View tabLayout;
    UltimateRecyclerView gridView;
    UltimateRecyclerView listView;
    ViewPagerStateView pagerState;
    private ViewPager pager;
    private ImageView toolbarAvatar;
    private ImageView avatarView;
    private ImageView backgroundView;

    private ProfileBroadcastReceiver receiver;
    /**
     * Added by registerLayoutListener when the reply bar opens. scrollToComment and onDestroyView
     * remove it, so one opening leads to at most one scroll.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);

    /** Shows the user with this id; without it the logged-in user's own profile shows. */
    public void setUser(int userId) {
        // Must be called before onCreateView; the null check there only fills user when this was
        // not called.
        user = new User(userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        context = getActivity();
        // Without setUser the profile is the logged-in user's own.
        if (user == null) {
            user = new User(Session.getUserId());
        }
        screenWidth = DisplayHelper.getInstance().getScreenWidth();
        screenHeight = DisplayHelper.getInstance().getScreenHeight();

        bottomSheetFrame = view;
        toolbarAvatarFrame = view.findViewById(R.id.toolbar_avatar_frame);
        toolbarAvatar = (ImageView) view.findViewById(R.id.toolbar_avatar);
        avatarView = (ImageView) view.findViewById(R.id.profile_avatar);
        backgroundView = (ImageView) view.findViewById(R.id.profile_background);
        followingLayout = view.findViewById(R.id.following_layout);
        tabLayout = view.findViewById(R.id.profile_tabs);
        pager = (ViewPager) view.findViewById(R.id.profile_pager);
        pagerState = (ViewPagerStateView) view.findViewById(R.id.profile_pager_state);
        replyBar = view.findViewById(R.id.reply_bar);
        replyInput = (EditText) view.findViewById(R.id.reply_input);
        headerTitle = view.findViewById(R.id.reply_empty_hint);
        view.findViewById(R.id.reply_send).setOnClickListener(new ProfileClearClickListener(this));
        ((MyFrameLayout) bottomSheetFrame).setTouchView(replyBar);
        ((MyFrameLayout) bottomSheetFrame).setTouchListener(new ProfileShareListener(this));

        // The holder is filled field by field below; the follow and friend buttons go in twice, as
        // views for clicks and enabling and as TextViews for their labels.
        headerHolder = new ProfileViewHolder(this);
        headerHolder.textView1 = (TextView) view.findViewById(R.id.profile_name);
        headerHolder.textView2 = (TextView) view.findViewById(R.id.profile_follow_count);
        headerHolder.textView3 = (TextView) view.findViewById(R.id.profile_fans_count);
        headerHolder.textView4 = (TextView) view.findViewById(R.id.profile_description);
        headerHolder.view1 = view.findViewById(R.id.profile_follow_button);
        headerHolder.textView5 = (TextView) headerHolder.view1;
        headerHolder.view2 = view.findViewById(R.id.profile_friend_button);
        headerHolder.textView6 = (TextView) headerHolder.view2;
        headerHolder.textView7 = (TextView) view.findViewById(R.id.profile_purchases);
        headerHolder.textView8 = (TextView) view.findViewById(R.id.profile_edit);
        // All six header controls route to onClick, which tells them apart by view id.
        headerHolder.textView2.setOnClickListener(this);
        headerHolder.textView3.setOnClickListener(this);
        headerHolder.view1.setOnClickListener(this);
        headerHolder.view2.setOnClickListener(this);
        headerHolder.textView7.setOnClickListener(this);
        headerHolder.textView8.setOnClickListener(this);

        // Registered here with the activity context and unregistered in onDestroyView with the
        // same context, so each created view holds one registration.
        receiver = new ProfileBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.ACTION_AVATAR_CHANGED);
        filter.addAction(AppConstants.ACTION_BACKGROUND_CHANGED);
        filter.addAction(AppConstants.ACTION_FOLLOW_COUNT_CHANGED);
        filter.addAction(AppConstants.ACTION_ATTENTION_CHANGED);
        filter.addAction(AppConstants.ACTION_POST_CHANGED);
        filter.addAction(AppConstants.ACTION_POST_STATUS_CHANGED);
        filter.addAction(AppConstants.ACTION_POST_DELETED);
        filter.addAction(AppConstants.ACTION_POST_COMMENTED);
        filter.addAction(AppConstants.ACTION_FRIEND_STATUS_CHANGED);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        // Requested last, once headerHolder is filled, because the callback is given that holder.
        loadUser();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView; the layout listener is also dropped in
        // case the reply bar was left open.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        bottomSheetFrame.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private void loadUser() {
        ParamsUserDetail params = new ParamsUserDetail();
        params.setAppver(AppConstants.APP_VERSION);
        params.setOsver(AppConstants.OS_VERSION);
        // user_id is the viewer, and get_user_ids lists the single profile being shown.
        params.setUser_id(Session.getUserId());
        params.setGet_user_ids(Arrays.asList(user.getId()));
        new UserDetailRequest(getPageName()).load(params, new UserListCallback(this, headerHolder));
    }

    /**
     * The grid and the list share postList; both pages are built once per view.
     */
    final void setupPager() {
        // A second call would build both pages again and add two more tabs, so the pages are built
        // once per view.
        if (pager.getAdapter() != null) {
            return;
        }
        gridView = new UltimateRecyclerView(context);
        // Three thumbnails per row on the grid page.
        gridView.setLayoutManager(new GridLayoutManager(context, 3));
        gridAdapter = new PostImageAdapter(postList);
        gridAdapter.setItemClickListener(new ProfileItemClickListener(this));
        gridView.setAdapter(gridAdapter);

        listView = new UltimateRecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new PostListAdapter(context, postList, this);
        listAdapter.setOnItemClickListener(new ProfileAdapterCallback(this));
        listView.setAdapter(listAdapter);

        // Both pages get the same empty view, pull-to-refresh and load-more listeners.
        for (UltimateRecyclerView page : Arrays.asList(gridView, listView)) {
            // without an empty view the first notify inflates the view's empty stub, which has no layout
            page.setEmptyView(R.layout.profile_posts_empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
            page.setDefaultOnRefreshListener(new ProfileRefreshListener(this));
            page.setOnLoadMoreListener(new ProfileLoadMoreListener(this));
            page.reenableLoadmore();
        }

        // Page changes move the tab indicator, and tab selection moves the pager; pagerState
        // starts with 2 pages on page 0.
        pager.setAdapter(new ViewPagerAdapter(Arrays.<View>asList(gridView, listView)));
        pager.addOnPageChangeListener(new ProfilePageChangeListener(this));
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) tabLayout));
        ((TabLayout) tabLayout).addTab(((TabLayout) tabLayout).newTab().setText(R.string.profile_tab_grid));
        ((TabLayout) tabLayout).addTab(((TabLayout) tabLayout).newTab().setText(R.string.profile_tab_list));
        ((TabLayout) tabLayout).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
        pagerState.setPageCount(2, 0);
    }

    /**
     * The own posts come from the user's post list, another user's from the posts visible to the
     * viewer.
     */
    final void loadPosts() {
        // The own profile and another user's profile use different requests and callbacks, but
        // both page with pageOffset and PAGE_LIMIT.
        if (hasUser) {
            ParamsGetUserPostAndReply params = new ParamsGetUserPostAndReply();
            params.appver = AppConstants.APP_VERSION;
            params.osver = AppConstants.OS_VERSION;
            params.user_id = user.getId();
            params.cursor_id = cursorId;
            params.limit = PAGE_LIMIT;
            params.offset = pageOffset;
            new UserAllPostRequest(getPageName()).fetchUserPosts(params, new ProfileLoadCallback(this));
        } else {
            ParamsGetOtherUserInfo params = new ParamsGetOtherUserInfo();
            params.userId = Session.getUserId();
            params.otherId = user.getId();
            params.offset = pageOffset;
            params.limit = PAGE_LIMIT;
            new UserCheckRequest(getPageName()).fetchOtherUserInfo(params, new ProfileLoadLogCallback(this));
        }
    }

    /**
     * A first page replaces the posts and a later one is appended; the offset moves by a page.
     */
    final void handlePostsResult(ResultGetUserPostAndReply result) {
        // Both refresh spinners stop even when the result is empty or null.
        gridView.setRefreshing(false);
        listView.setRefreshing(false);
        // Offset 0 means a first load, so the old posts are dropped even if nothing new arrives.
        if (pageOffset == 0) {
            postList.clear();
        }
        // An empty or missing result leaves pageOffset and cursorId unchanged, so the next load
        // asks for the same page again.
        if (result != null && result.data != null && result.data.size() > 0) {
            for (PostItemNew post : result.data) {
                // Each post's JSON string fields are parsed into arrays before it joins postList,
                // because the adapters read the arrays.
                post.descriptionArrays = PostViewFactory.getInstance().parseJsonStringList(post.contentStr);
                post.imageArrays = PostViewFactory.getInstance().parseJsonStringList(post.imageStr);
                post.videoArrays = PostViewFactory.getInstance().parseJsonStringList(post.videoStr);
            }
            postList.addAll(result.data);
            cursorId = result.cursorID;
            // For example, after the first page of 20 the offset becomes 20, and the next request
            // starts there.
            pageOffset = pageOffset + PAGE_LIMIT;
        }
        // Both adapters share postList, so both are redrawn.
        gridAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();
    }

    /** Shows the avatar in the toolbar, then the whole header. */
    final void updateToolbarAvatar(ProfileViewHolder holder) {
        ImageLoader.getInstance().displayImage(user.getImageUrl(), toolbarAvatar, ImageOptions.getDefaultImageOptions());
        bindProfileHeader(holder);
    }

    final void bindProfileHeader(ProfileViewHolder holder) {
        ImageLoader.getInstance().displayImage(user.getImageUrl(), avatarView, ImageOptions.getDefaultImageOptions());
        ImageLoader.getInstance().displayImage(user.getImageBgUrl(), backgroundView, ImageOptions.getCover1Options());
        holder.textView1.setText(user.getDisplayName());
        // The "" + turns the count into a String; a bare int passed to setText would be taken as a
        // resource id.
        holder.textView2.setText("" + user.dupNumFollow);
        holder.textView3.setText("" + user.dupNumLike);
        holder.textView4.setText(user.getDescription());
        // The edit link only shows on one's own profile.
        holder.textView8.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        setAttentionState(user.isAttention);
        setFriendState(user.isFriend);
    }

    /** 1 followed, 0 not followed. */
    final void setAttentionState(int state) {
        user.isAttention = state;
        // Any value other than 1 shows the follow label.
        headerHolder.textView5.setText(state == 1 ? R.string.profile_followed : R.string.home_attention);
    }

    /** 1 friends, 0 not friends; any other value changes nothing. */
    final void setFriendState(int state) {
        if (state == 0 || state == 1) {
            user.isFriend = state;
            headerHolder.textView6.setText(state == 1 ? R.string.is_friend : R.string.profile_add_friend);
            // Disabled once friends, so the button can only send a request and never withdraw one.
            headerHolder.view2.setEnabled(state == 0);
        }
    }

    /**
     * Updates imageUrl on every post by userId; only the list page is redrawn.
     */
    final void updatePostImages(int userId, String url) {
        for (PostItemNew post : postList) {
            if (post.userID == userId) {
                post.imageUrl = url;
            }
        }
        // listAdapter stays null until setupPager has run.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    final void removePostAt(int index) {
        // An index outside postList is ignored and leaves both adapters untouched.
        if (index >= 0 && index < postList.size()) {
            postList.remove(index);
            gridAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
        }
    }

    final void deletePost(int position) {
        ParamsRemovePost params = new ParamsRemovePost();
        // position must be a valid index into postList; the callback gets the same position for
        // removing the row.
        params.postId = postList.get(position).postID;
        params.userId = Session.getUserId();
        new UserCheckRequest(getPageName()).delete(params, new RemovePostCallback(this, position));
    }

    /** Reloads the first replies of the post being commented on. */
    final void loadComments() {
        ParamsReply params = new ParamsReply();
        // Only the first 10 replies, from offset 0, are requested.
        params.limit = 10;
        params.offset = 0;
        params.postId = selectedPost.postID;
        params.userId = Session.getUserId();
        new UserCheckRequest(getPageName()).postReply(params, new ReplyLoadCallback(this));
    }

    final void sendReply() {
        ParamssendReply params = new ParamssendReply();
        // The text is sent as typed, empty or not.
        params.content = replyInput.getText().toString();
        params.postId = selectedPost.postID;
        params.userId = Session.getUserId();
        new UserCheckRequest(getPageName()).sendReply(params, new ProfileReplyCallback(this));
    }

    final void hideCommentBar() {
        replyBar.setVisibility(View.GONE);
    }

    /** Scrolls the commented post up to just above the reply bar once the keyboard is open. */
    final void scrollToComment() {
        if (postEditor == null) {
            return;
        }
        Rect visible = new Rect();
        bottomSheetFrame.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        postEditor.itemView.getLocationOnScreen(location);
        // Worked example: visible bottom 1200, bar height 100, item top 800 and item height 500
        // give 1200 - 100 - 1300 = -200. The item's bottom is then 200 px below the bar's top
        // edge.
        int offset = visible.bottom - replyBar.getHeight() - (location[1] + postEditor.itemView.getHeight());
        // Removed before posting, so later layout passes during the scroll schedule no further
        // scrolls.
        bottomSheetFrame.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        bottomSheetFrame.postDelayed(new ScrollRunnable(this, offset), 100);
    }

    final void registerLayoutListener() {
        bottomSheetFrame.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** Another user's post: comment on it in the reply bar. */
    @Override
    public void onViewAction(View view, int position) {
        selectedPost = postList.get(position);
        // Looked up in the list page's recycler; it is null if that row is not laid out.
        postEditor = (PostViewHolder) listView.mRecyclerView.findViewHolderForAdapterPosition(position);
        // The input is cleared on every opening, so text typed for another post is dropped.
        replyInput.setText("");
        replyBar.setVisibility(View.VISIBLE);
        replyInput.requestFocus();
        KeyboardUtil.showKeyboard(context, replyInput);
        // The keyboard resize triggers a global layout, and the listener then brings the post into
        // view.
        registerLayoutListener();
    }

    /** One's own post: confirm, then delete it. */
    @Override
    public void onPostAction(int position) {
        DialogHelper.getInstance().showTwoButtonDialog(context, getString(R.string.post_delete),
                R.string.post_delete_yes, R.string.post_delete_no,
                new ProfileDeleteDialogListener(this, position), new ProfileDialogClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_follow_count:
                ActivityNavigator.getInstance().openAttention(getActivity(), user.getId());
                break;
            case R.id.profile_fans_count:
                ActivityNavigator.getInstance().openFans(context, user.getId());
                break;
            case R.id.profile_purchases:
                ActivityNavigator.getInstance().openPurchaseResources(context, user.getId());
                break;
            case R.id.profile_edit:
                ActivityNavigator.getInstance().openActivity(context, EditProfileActivity.class);
                break;
            case R.id.profile_follow_button:
                // isAttention 1 sends an unfollow, and anything else sends a follow; the callbacks
                // get the user id.
                if (user.isAttention == 1) {
                    new AttentionAndFansRequest(getPageName()).postUnlike(new ProfileParamsFactory().buildUnLikeParams(user.getId()),
                            new ProfileUnfollowCallback(this, user.getId()));
                } else {
                    new AttentionAndFansRequest(getPageName()).postLike(new ProfileParamsFactory().buildLikeParams(user.getId()),
                            new ProfileFollowCallback(this, user.getId()));
                }
                break;
            case R.id.profile_friend_button:
                // Adds the shown user as a friend of the session user; AddFriendCallback handles
                // the reply.
                ParamsAddFriend params = new ParamsAddFriend();
                params.setAppver(AppConstants.APP_VERSION);
                params.setOsver(AppConstants.OS_VERSION);
                params.setUser_id(Session.getUserId());
                params.setTo_user_id(user.getId());
                new AddFriendApi(getPageName()).addFriend(params, new AddFriendCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * From the post detail (request 321): RESULT_OK asks to delete the post at "position";
     * RESULT_POST_DETAIL hands back the author's follow state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results without data are ignored.
        if (requestCode != 321 || data == null) {
            return;
        }
        if (resultCode == android.app.Activity.RESULT_OK) {
            // The post detail reports the index into postList of the post to delete.
            deletePost(data.getIntExtra("position", 0));
        } else if (resultCode == AppConstants.RESULT_POST_DETAIL && !hasUser) {
            setAttentionState(data.getIntExtra("isAttention", user.isAttention));
        }
    }
}
