/*
 * Shows the meet screen: a grid of users with pull-to-refresh, paging and a filter panel with
 * category and label pages. onAttach takes the current user from Session, or leaves for the start
 * screen when there is none. onCreateView inflates the layout once, and initViews wires the views,
 * listeners and default filters. loadData then schedules the first refresh once the view exists
 * and the fragment is visible. Each refresh resets pageOffset and calls requestMeetUserList, which
 * builds a request from the paging and filter fields and passes the reply to UserListCallback. The
 * package-private fields are shared with the helper listener classes in this package.
 */
package com.rs.xmc.meet;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.MsgFriendsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.App;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.MeetUserListRequest;
import com.rs.xmc.base.LazyFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsMeetUserList;
import com.rs.xmc.meet.adapter.OnItemClickListener;
import com.rs.xmc.meet.adapter.UserAdapter;
import com.rs.xmc.meet.categorygrid.CategoryGridAdapter;
import com.rs.xmc.meet.categorygrid.DividerDecoration;
import com.rs.xmc.meet.categoryview.CategoryResideView;
import com.rs.xmc.model.User;
import com.rs.xmc.model.UserParcel;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.RefreshHelper;
import com.rs.xmc.view.CircleImageView;
import com.rs.xmc.widget.LoadMoreScrollListener;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MeetFragment extends LazyFragment implements OnClickListener,
        PtrHandler {

    /**
     * TAG is shared with MsgNumRefreshTask for its log line.
     */
    static final String TAG = MeetFragment.class.getSimpleName();

    private Button dismissHintButton;
    private RelativeLayout firstUseHint;
    private CircleImageView avatarView;
    private RecyclerView categoryList;
    private ImageView filterIcon1;
    /**
     * filterIcon2 to filterIcon6 are package-private and are switched together by
     * setFilterEnabled; filterIcon1 is not.
     */
    ImageView filterIcon2;
    ImageView filterIcon3;
    ImageView filterIcon4;
    ImageView filterIcon5;
    ImageView filterIcon6;

    private User currentUser;
    private RecyclerView userRecycler = null;
    private ProgressBar loadingBar = null;

    private MainActivity mainActivity;
    CategoryResideView categoryMenu;
    private View menuButton;
    ImageView filterToggle;
    private View menuTopView;
    private View menuBottomView;
    boolean pendingRefresh;
    View filterPanel;
    ViewPager filterPager;
    RelativeLayout revealView;
    private TextView msgCountText;
    private TextView msgBadge;
    private View rootView;
    /**
     * viewCreated and dataLoaded, together with visibleToUser, gate loadData so the first load
     * happens once and only after the views exist.
     */
    private boolean viewCreated;
    private boolean dataLoaded;
    // about refresh
    PtrFrameLayout refreshLayout; //下拉刷新
    // about user list
    List<UserParcel> userList;//用户列表
    UserAdapter userAdapter;
    // pagers
    private final int pageSize = 30;
    int pageOffset = 0;
    private int msgCount;
    //about filter
    boolean refreshEnabled = false;
    boolean filterChanged = false;
    /**
     * Once set, requestSent makes requestMeetUserList return without sending anything.
     */
    boolean requestSent = false;
    /**
     * The defaults are appended in initViews, which runs only once per root view, so the lists are
     * not filled twice.
     */
    ArrayList<String> genderFilters = new ArrayList<String>();
    /**
     * skillFilters is replaced as a whole by updateCategoryOptions and is sent only when
     * non-empty.
     */
    private ArrayList<Integer> skillFilters = new ArrayList<Integer>();
    ArrayList<Integer> teacherTypeFilters = new ArrayList<Integer>();

    // context
    Context context;

    // listener
    private OnClickListener filterClickListener = new FilterClickListener(this);
    private OnItemClickListener userClickListener = new UserParcelClickListener(this);
    LoadMoreScrollListener loadMoreListener = new LoadMoreListener(this, 0);

    /**
     * Only filterIcon2 to filterIcon6 and the category grid are switched; filterIcon1 keeps its
     * state.
     */
    void setFilterEnabled(boolean isEnabled) {
        filterIcon2.setEnabled(isEnabled);
        filterIcon3.setEnabled(isEnabled);
        filterIcon4.setEnabled(isEnabled);
        filterIcon5.setEnabled(isEnabled);
        filterIcon6.setEnabled(isEnabled);
        categoryList.setEnabled(isEnabled);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealIn(View paramView) {
        // The reveal grows from the view's centre out to half its larger side; for example, a 400
        // by 300 view reveals from (200, 150) with a radius from 0 to 200.
        int i = paramView.getMeasuredWidth() / 2;
        int j = paramView.getMeasuredHeight() / 2;
        int k = Math.max(paramView.getWidth(), paramView.getHeight()) / 2;
        Animator localAnimator = ViewAnimationUtils.createCircularReveal(paramView, i, j, 0.0F, k);
        localAnimator.addListener(new ShowAnimListener(this, paramView));
        // The 200 ms delay holds the reveal back before it starts.
        localAnimator.setStartDelay(200L);
        localAnimator.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void animateRevealOut(View paramView) {
        int i = paramView.getMeasuredWidth() / 2;
        int j = paramView.getMeasuredHeight() / 2;
        // The hide animation shrinks from half the width to 0; for example, a width of 400 gives a
        // radius from 200 to 0.
        int k = paramView.getWidth() / 2;
        Animator localAnimator = ViewAnimationUtils.createCircularReveal(paramView, i, j, k, 0.0F);
        localAnimator.addListener(new HideAnimListener(this, paramView));
        localAnimator.start();
    }

    /**
     * Counts from 1 to 99 are shown as they are. Above 99, the text is capped at "99" and the
     * badge is shown, so 150 appears as "99" plus the badge. A count of 0 or less hides both. This
     * touches views, so it must run on the UI thread.
     */
    final void refreshMsgCount() {
        Logger.info(TAG, "----->refreshMsgNum");
        if (msgCount > 0) {
            msgCountText.setText(String.valueOf(msgCount));
            msgCountText.setVisibility(View.VISIBLE);
            if (msgCount <= 99) {
                msgBadge.setVisibility(View.GONE);
            } else {
                msgCountText.setText("99");
                msgBadge.setVisibility(View.VISIBLE);
            }
        } else {
            msgCountText.setText("");
            msgCountText.setVisibility(View.GONE);
            msgBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 首次进入时显示提示界面，之后不再显示
     */
    private void showHintIfFirstTime() {
        // The flag is written as soon as the hint is shown, so the hint appears on first entry
        // only, even if it is never dismissed. The flag is only written when the hint view exists.
        boolean shownHint = App.getPreferences().getBoolean("meet_key", false);
        if (firstUseHint != null) {
            if (shownHint) {
                firstUseHint.setVisibility(View.GONE);
            } else {
                firstUseHint.setVisibility(View.VISIBLE);
                App.getPreferences().edit().putBoolean("meet_key", true).apply();
            }
        }
    }

    /**
     * 用户头像在界面中的显示
     */
    private void loadAvatar() {
        // The user is read again from Session on each resume, so a changed avatar shows without
        // recreating the fragment.
        currentUser = Session.getInstance().getUser();
        if ((currentUser != null) && (this.avatarView != null)) {
            ImageLoader.getInstance().displayImage(currentUser.getImageUrl(), this.avatarView, ImageOptions.getDefaultImageOptions());
        }
    }

    /**
     * synchronized plus the requestSent check make a second call return early instead of sending a
     * parallel request. Filters are disabled as soon as a request starts.
     */
    final synchronized void requestMeetUserList() {
        Logger.info(TAG, "----->requestMeetUserList");

        if (requestSent) {
            Logger.error(TAG, "----->isRequestSent true");
            return;
        } else {
            this.setFilterEnabled(false);
            requestSent = true;
        }
        ParamsMeetUserList jsonParams = new ParamsMeetUserList();
        jsonParams.setAppver(AppConstants.appVersion);
        jsonParams.setOsver(AppConstants.osVersion);
        jsonParams.setLimit(pageSize);
        jsonParams.setOffset(pageOffset);
        // This relies on currentUser being set, which onAttach and loadAvatar do from Session.
        jsonParams.setUser_id(currentUser.getId());
        // Skills are only sent when some are chosen, while gender and teacher type are always
        // sent; by default they are M and F, and types 0, 1 and 2 from initViews.
        if ((skillFilters != null) && (skillFilters.size() > 0)) {
            jsonParams.setSkills(skillFilters);
        }
        jsonParams.setGender(genderFilters);
        jsonParams.setTeacher_type(teacherTypeFilters);

        // The request is tagged with this fragment's page name, and its reply is handled by a
        // UserListCallback holding this fragment.
        new MeetUserListRequest(getPageName()).fetch(jsonParams, new UserListCallback(this));
    }

    /**
     * 功能:
     * 将pageOffset显式置为0
     * 再请求
     */
    private void refreshMeetUsers() {
        Log.i(TAG, "----->refreshMeetUser");
        // Resetting the offset first makes the request start again from the first page; for
        // example, after two pages of 30 the offset goes from 60 back to 0.
        this.pageOffset = 0;
        requestMeetUserList();
    }

    final void openMessageFriends() {
        Intent intent = new Intent(this.context, MsgFriendsActivity.class);
        startActivity(intent);
    }

    /**
     * This may be called from any thread. The count is stored first, and the UI update is posted
     * to the UI thread only while the fragment is added; otherwise onResume shows the stored count
     * later.
     */
    public void setMsgCount(int paramInt) {
        Logger.info(TAG, "----->refreshMsgNumUI: " + paramInt);
        this.msgCount = paramInt;
        if (isAdded()) {
            Logger.info(TAG, "----->isAdded");
            getActivity().runOnUiThread(new MsgNumRefreshTask(this));
        }
    }

    /**
     * Expects the host to be MainActivity, since it uses the host's reside menu, and runs once per
     * inflated root view. Views, filters, the refresh layout, the filter pager, the user grid and
     * the category grid are wired in that order.
     */
    public void initViews(View paramView) {
        this.firstUseHint = ((RelativeLayout) paramView.findViewById(R.id.categories));
        this.firstUseHint.setOnTouchListener(new ConsumeTouchListener(this));
        this.dismissHintButton = ((Button)paramView.findViewById(R.id.tv_ok));
        dismissHintButton.setOnClickListener(this);
        showHintIfFirstTime();
        this.categoryMenu = ((CategoryResideView)paramView.findViewById(2131624827));
        this.menuTopView = paramView.findViewById(R.id.category_menu_top);
        this.menuBottomView = paramView.findViewById(R.id.category_menu_bottom);
        this.categoryMenu.setViews(this.menuTopView, this.menuBottomView);
        // The menu's target offset is 0 horizontally and 210 dp vertically, converted to pixels
        // for this screen.
        this.categoryMenu.setTargetOffset(0, (int)DisplayHelper.getInstance().dipToPx(210));
        this.categoryMenu.setMenuListener(new CategoryToggleListener(this));
        this.avatarView = ((CircleImageView)paramView.findViewById(R.id.iv_cat));
        if (this.currentUser != null) {
            ImageLoader.getInstance().displayImage(this.currentUser.getImageUrl(), this.avatarView, ImageOptions.getDefaultImageOptions());
        }

        this.menuButton = paramView.findViewById(R.id.old_menu_button);
        this.filterToggle = ((ImageView)paramView.findViewById(R.id.iv_category));
        // The click listener goes on menuButton, while filterToggle is stored for the helper
        // classes to update.
        menuButton.setOnClickListener(new ToggleClickListener(this));


        this.filterPanel = paramView.findViewById(R.id.menu_top);
        this.revealView = ((RelativeLayout)paramView.findViewById(R.id.reveal_trigger));
        msgCountText = ((TextView)paramView.findViewById(R.id.tv_cat));
        msgBadge = ((TextView)paramView.findViewById(R.id.msg_badge));
        // userList is created here and shared with userAdapter below, so both refer to the same
        // list object.
        userList = new ArrayList<UserParcel>();
        genderFilters.add("M");
        genderFilters.add("F");
        teacherTypeFilters.add(0);
        teacherTypeFilters.add(1);
        teacherTypeFilters.add(2);
        // init refresh layout
        this.refreshLayout = RefreshHelper.getInstance().findPtrFrameLayout(R.id.filter_view_parent, paramView);
        RefreshHelper.getInstance().configureRefresh(this.refreshLayout);
        this.refreshLayout.setPtrHandler(this);
        // The pages are inflated without a parent; FilterSwitchAdapter attaches them when the
        // pager asks for them.
        View categoryPageView = LayoutInflater.from(this.context).inflate(R.layout.menu_category, null, false);
        View labelsPageView = LayoutInflater.from(this.context).inflate(R.layout.menu_label, null, false);//标签页面
        this.filterIcon1 = ((ImageView)labelsPageView.findViewById(R.id.iv_cat_all));
        this.filterIcon2 = ((ImageView)labelsPageView.findViewById(R.id.iv_cat_group));
        this.filterIcon3 = ((ImageView)labelsPageView.findViewById(R.id.iv_cat_personal));
        this.filterIcon4 = ((ImageView)labelsPageView.findViewById(R.id.iv_cat_foreign_male));
        this.filterIcon5 = ((ImageView)labelsPageView.findViewById(R.id.iv_cat_foreign_female));
        this.filterIcon6 = ((ImageView)labelsPageView.findViewById(R.id.iv_cat_chinese));
        filterIcon1.setOnClickListener(filterClickListener);
        filterIcon2.setOnClickListener(filterClickListener);
        filterIcon3.setOnClickListener(filterClickListener);
        filterIcon4.setOnClickListener(filterClickListener);
        filterIcon5.setOnClickListener(filterClickListener);
        filterIcon6.setOnClickListener(filterClickListener);
        // Icons 2 to 6 start selected, while icon 1 does not.
        filterIcon2.setSelected(true);
        filterIcon3.setSelected(true);
        filterIcon4.setSelected(true);
        filterIcon5.setSelected(true);
        filterIcon6.setSelected(true);
        List<View> pageViews = new ArrayList<View>();//页面切换用pageViews
        pageViews.add(categoryPageView);
        pageViews.add(labelsPageView);
        FilterSwitchAdapter pagerAdapter = new FilterSwitchAdapter(pageViews);
        this.filterPager = ((ViewPager)paramView.findViewById(R.id.pager_parent));
        this.filterPager.setAdapter(pagerAdapter);
        // The pager opens on the category page, which is index 0 of pageViews.
        this.filterPager.setCurrentItem(0, true);
        // The reside menu's ignored list is cleared and then given menuTopView, so gestures over
        // the top menu are ignored by the reside menu.
        this.mainActivity.getResideMenu().clearIgnoredViewList();
        this.mainActivity.getResideMenu().addIgnoredView(this.menuTopView);
        this.userRecycler = ((RecyclerView)paramView.findViewById(R.id.recycler));
        // The user grid has 3 columns, and loadMoreListener watches its scrolling for paging.
        this.userRecycler.setLayoutManager(new GridLayoutManager(this.context, 3));
        this.userRecycler.addOnScrollListener(this.loadMoreListener);
        this.userAdapter = new UserAdapter(this.context, this.userList);
        this.userAdapter.setItemClickListener(this.userClickListener);
        this.userRecycler.setAdapter(this.userAdapter);

        //********分类页面********
        this.categoryList = ((RecyclerView)categoryPageView.findViewById(2131625007));
        // The category grid has 4 columns and a fixed size, and selections go to
        // CategoryGridListener.
        this.categoryList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.categoryList.addItemDecoration(new DividerDecoration(this.context));
        this.categoryList.setHasFixedSize(true);
        CategoryGridAdapter categoryAdapter = new CategoryGridAdapter(this.context, AppConstants.categoryItems);
        categoryAdapter.setSelectionListener(new CategoryGridListener(this));
        this.categoryList.setAdapter(categoryAdapter);

        //头像点击监听
        paramView.findViewById(R.id.iv_cat).setOnClickListener(new OpenMainClickListener(this));

        // Taps on the reveal view go to TransitionClickListener.
        this.revealView.setOnClickListener(new TransitionClickListener(this));

    }

    /**
     * 下拉刷新开始时，从第一页重新请求
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout paramPtrFrameLayout) {
        Log.i(TAG, "----->onRefreshBegin");
        refreshMeetUsers();
    }

    /**
     * The new list replaces the old one instead of being copied. autoRefresh then starts a
     * pull-to-refresh, which reaches onRefreshBegin and reloads from offset 0.
     */
    public void updateCategoryOptions(ArrayList<Integer> paramArrayList) {
        Log.e(TAG, "----->updateCategoryOptions");
        this.skillFilters = paramArrayList;
        this.refreshLayout.autoRefresh(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the content can be pulled down, that is, when the list is at
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    protected void onBecomeVisible() {
        super.onBecomeVisible();
        Logger.info(TAG, "----->onVisible");
    }


    /**
     * 加载用户列表数据
     */
    @Override
    protected void loadData() {
        // dataLoaded is set before posting, so further visibility changes do not load again. The
        // refresh runs through refreshLayout 300 ms later.
        if ((this.viewCreated) && (this.visibleToUser) && (!this.dataLoaded)) {
            this.dataLoaded = true;
            this.refreshLayout.postDelayed(new RefreshRunnable(this), 300L);
        }
    }

    /**
     * This starts a refresh with the filters already stored in the fields, so the caller must
     * update them first.
     */
    public void updateFilterOptions() {
        Log.e(TAG, "----->updateFilterOptions");
        this.refreshLayout.autoRefresh(true);
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        Logger.info(TAG, "----->onActivityCreated");
    }

    @Override
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        Logger.info(TAG, "----->onAttach");
        // The activity becomes the context used for inflating views and starting activities.
        // mainActivity stays null when the host is not MainActivity.
        this.context = paramActivity;
        if ((paramActivity instanceof MainActivity)) {
            this.mainActivity = ((MainActivity)paramActivity);
        }
        this.currentUser = Session.getInstance().getUser();
        // Without a logged-in user, the start screen opens with tab 0 and the host activity
        // finishes.
        if (this.currentUser == null) {
            ActivityNavigator.getInstance().openStartWithTab(getActivity(), 0);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            // The OK button only hides the hint; the shown flag was already written in
            // showHintIfFirstTime.
            case R.id.tv_ok:
                this.firstUseHint.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "----->onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        Logger.info(TAG, "----->onCreateView");
        // The root view is inflated and wired only once. On later calls it is detached from its
        // old parent, because a view with a parent cannot be added to a new container.
        if (this.rootView == null) {
            this.rootView = paramLayoutInflater.inflate(R.layout.fragment_meet, paramViewGroup, false);
            initViews(this.rootView);
            this.viewCreated = true;
            loadData();
        }
        ViewGroup viewGroup = (ViewGroup) this.rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "----->onPause");
        // onPageEnd here pairs with onPageStart in onResume for page tracking.
        MobclickAgent.onPageEnd("MeetFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "----->onResume");
        MobclickAgent.onPageStart("MeetFragment");
        loadAvatar();
        refreshMsgCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(TAG, "----->onStart");
        // Circular reveal needs Lollipop (API 21), so older devices skip it; the reveal runs only
        // when the view is not already visible.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (this.revealView != null)) {
            if (this.revealView.getVisibility() != View.VISIBLE) {
                animateRevealIn(this.revealView);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "----->onStop");
    }

    @Override
    public void setInitialSavedState(Fragment.SavedState paramSavedState) {
        super.setInitialSavedState(paramSavedState);
    }



}
