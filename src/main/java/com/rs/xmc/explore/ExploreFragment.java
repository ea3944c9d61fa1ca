/*
 * Drives the explore tab. onCreateView inflates the layout once and caches it in rootView.
 * initViews wires the first-visit guide, the toolbar icons, the side category menu, the filter
 * pager, the explore list with its ads, and the category grid. Loading is lazy: loadData fires the
 * first fetch only once, when the view exists and the fragment is visible. Ads and list pages are
 * then fetched through ExploreRequest, with callback classes that receive this fragment. offset
 * and pageLimit hold the paging state, and exploreItems and adsList are the lists handed to
 * ExploreAdapter. onAttach must run before initViews because it sets context, mainActivity and
 * currentUser, which initViews uses.
 */
package com.rs.xmc.explore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.App;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.LazyFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.adapter.AdsActionListener;
import com.rs.xmc.explore.explorehomepage.adapter.CategorySelectAdapter;
import com.rs.xmc.explore.explorehomepage.adapter.ExploreAdapter;
import com.rs.xmc.explore.explorehomepage.adapter.ItemClickListener2;
import com.rs.xmc.gsonbean.AdsParams;
import com.rs.xmc.gsonbean.AdsResult;
import com.rs.xmc.gsonbean.AuthenticationStateParams;
import com.rs.xmc.gsonbean.ExploreListRequestResult;
import com.rs.xmc.gsonbean.ParamsExploreListRequest;
import com.rs.xmc.meet.FilterSwitchAdapter;
import com.rs.xmc.meet.MeetFragment;
import com.rs.xmc.meet.categorygrid.DividerDecoration;
import com.rs.xmc.meet.categoryview.CategoryResideView;
import com.rs.xmc.model.CategorySelectItem;
import com.rs.xmc.model.User;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.RefreshHelper;
import com.rs.xmc.view.CircleImageView;
import com.rs.xmc.widget.LoadMoreScrollListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动页面
 */
public class ExploreFragment extends LazyFragment implements
        View.OnClickListener, View.OnTouchListener, AdsActionListener,
        ItemClickListener2, PtrHandler {

    private CircleImageView avatarView;
    private RelativeLayout toolbarLayout;
    RelativeLayout guideLayout;
    private ImageView certButton;
    ImageView filterIconLeft, filterIconRight;
    /**
     * True while the filter-icon reset animation runs; set in animateFilterIcons and cleared by
     * its end listener. onTouch reads it.
     */
    private boolean isAnimating;
    private float centerX;
    private View menuTop;
    private View menuButton;
    private View menuBottom;
    private View filterPanel;
    View hiddenView;
    CategoryResideView categoryMenu;
    private MainActivity mainActivity;
    private ViewPager filterPager;
    private RecyclerView exploreList = null;
    private RecyclerView categoryGrid;
    private ProgressBar progressBar = null;
    private View rootView;
    Context context;
    PtrFrameLayout refreshLayout;
    ExploreAdapter exploreAdapter;
    ImageView menuIcon;
    private final int pageSize = 30;

    /**
     * Guards for loadData. viewCreated is set once initViews has run, and dataRequested makes the
     * first-page load happen at most once per fragment instance.
     */
    private boolean viewCreated, dataRequested;
    boolean isLoading = false;
    boolean hasMore = false;
    private boolean isRequesting = false;
    /**
     * Passed to ExploreAdapter in initViews together with exploreItems.
     */
    List<AdsResult.AdsInfo> adsList = new ArrayList<>();

    /**
     * Paging state sent with every list request. reloadData resets offset to 0, so a refresh asks
     * again for the first 20 items.
     */
    int offset = 0, pageLimit = 20;
    List<ExploreListRequestResult.ExploreListItem> exploreItems = new ArrayList<>();

    // filter values
    private ArrayList<String> sexLabels = new ArrayList<>();
    /**
     * Both lists are filled in initViews, which runs only when rootView is first created, so they
     * are filled once.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private ArrayList<Integer> filterValues = new ArrayList<>();
    boolean isVisibleToUser;
    static final String LOG_TAG = MeetFragment.class.getSimpleName();
    /**
     * Never null after onAttach: a User(0) placeholder is used when there is no session user, and
     * onResume refreshes it.
     */
    User currentUser;


    public ExploreFragment() {
    }

    /**
     * Built at construction with this fragment and attached to exploreList in initViews.
     */
    LoadMoreScrollListener scrollListener = new LoadMoreAdapterListener(this, 0);

    /**
     * Shows the guide on the first visit and writes the flag immediately, so every later visit
     * hides the guide. If guideLayout is missing, nothing is read or written beyond the flag
     * lookup.
     */
    private void showGuideIfFirstTime() {
        boolean showed = App.getPreferences().getBoolean("explore_key", false);

        if (guideLayout != null) {
            if (showed) {
                guideLayout.setVisibility(View.GONE);
            } else {
                guideLayout.setVisibility(View.VISIBLE);
                App.getPreferences().edit().putBoolean("explore_key", true).apply();
            }
        }
    }

    private void loadAds() {
        //广告网络请求
        AdsParams params = new AdsParams();
        params.userId = Session.getUserId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestAds(params, new AdsCallback(this));
    }

    /**
     * Sends the current offset and pageLimit; for example, offset 0 and limit 20 asks for the
     * first 20 items.
     */
    final void loadExploreList() {
        ParamsExploreListRequest params = new ParamsExploreListRequest();
        params.userId = Session.getUserId();
        params.limit = pageLimit;
        params.offset = offset;

        ExploreRequest request = new ExploreRequest(this.getPageName());
        request.requestExploreList(params, new ExploreListCallback(this));
    }

    /**
     * 获取当前用户认证状态
     */
    private void requestAuthentication() {
        // Shows the loading dialog before the request. For the placeholder user, the request
        // carries id 0.
        showDefaultLoadingDialog();
        AuthenticationStateParams params = new AuthenticationStateParams();
        params.userId = currentUser.getId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestAuthenticationState(params, new AuthenticationStateCallback(this));
    }

    /**
     * offset is reset before both requests so the list request starts from the first page while
     * ads are refetched.
     */
    final void reloadData() {
        offset = 0;
        loadAds();
        loadExploreList();
    }

    @Override
    public void onAdsClick(int position, String title, String url) {
        ActivityNavigator.getInstance().openWebView(context, title, url);
    }

    @Override
    public void onItemClick(int position, int goodsId) {
        ActivityNavigator.getInstance().openGoodsDetail(context, goodsId);
    }

    public void initViews(View rootView) {
        guideLayout = (RelativeLayout) rootView.findViewById(R.id.guideLayout);
        // The guide overlay gets its own touch listener, and its "know" image gets the hide
        // handler.
        guideLayout.setOnTouchListener(new ConsumeTouchListener(this));
        View knowImage = rootView.findViewById(R.id.knowImage);
        knowImage.setOnClickListener(new HideIconClickListener(this));
        showGuideIfFirstTime();

        centerX = DialogHelper.getDensity(mainActivity) / 2.0F;

        toolbarLayout = (RelativeLayout) rootView.findViewById(R.id.toolbarLayout);
        certButton = (ImageView) rootView.findViewById(R.id.certButton);
        filterIconLeft = (ImageView) rootView.findViewById(R.id.menuFilterLeftIcon);
        filterIconRight = (ImageView) rootView.findViewById(R.id.menuFilterRightIcon);
        hiddenView = rootView.findViewById(R.id.hiddenView);
        // hiddenView starts hidden; nothing else in this class shows it.
        hiddenView.setVisibility(View.GONE);

        certButton.setOnClickListener(this);
        filterIconLeft.setOnClickListener(this);
        filterIconRight.setOnClickListener(this);

        //main left fragment avatar
        avatarView = (CircleImageView) rootView.findViewById(R.id.avatar);
        if (currentUser != null) {
            ImageLoader.getInstance().displayImage(currentUser.getImageUrl(), avatarView,
                    ImageOptions.getDefaultImageOptions());
        }


        // side menu
        categoryMenu = (CategoryResideView) rootView.findViewById(R.id.categoryResideMenu);
        menuTop = rootView.findViewById(R.id.categoryMenuTop);
        menuBottom = rootView.findViewById(R.id.categoryMenuBottom);
        categoryMenu.setViews(menuTop, menuBottom);
        // The category menu's target offset is 210 dip converted to pixels.
        categoryMenu.setTargetOffset(0, (int) DisplayHelper.getInstance().dipToPx(210));

        categoryMenu.setMenuListener(new CategoryToggleListener(this));

        menuButton = rootView.findViewById(R.id.menuButton);
        menuIcon = (ImageView) rootView.findViewById(R.id.menuIcon);
        menuButton.setOnClickListener(new ToggleClickListener(this));

        filterPanel = rootView.findViewById(R.id.filterPanel);

        sexLabels.add("M");
        sexLabels.add("F");

        filterValues.add(0);
        filterValues.add(1);
        filterValues.add(2);

        refreshLayout = RefreshHelper.getInstance().findPtrFrameLayout(R.id.refresh_container, rootView);
        RefreshHelper.getInstance().configureRefresh(refreshLayout);
        // This fragment is the PtrHandler, so each pull goes through checkCanDoRefresh and
        // onRefreshBegin below.
        refreshLayout.setPtrHandler(this);

        // active setting
        final View filterView = LayoutInflater.from(context).inflate(R.layout.filter_activity, null, false);

        List<View> views = new ArrayList<View>();
        views.add(filterView);
        FilterSwitchAdapter tabAdapter = new FilterSwitchAdapter(views);
        filterPager = (ViewPager) rootView.findViewById(R.id.filter_tabs);
        filterPager.setAdapter(tabAdapter);
        filterPager.setCurrentItem(0, true);

        // The ignored list is cleared before menuTop is added, so menuTop ends up as its only
        // entry. mainActivity is dereferenced here, so the host must be a MainActivity.
        mainActivity.getResideMenu().clearIgnoredViewList();
        mainActivity.getResideMenu().addIgnoredView(menuTop);
        exploreList = (RecyclerView) rootView.findViewById(R.id.explore_list);
        exploreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        exploreList.setHasFixedSize(false);
        exploreList.addOnScrollListener(scrollListener);

        //分割线
        exploreList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.color_divider))
                .size(getResources().getDimensionPixelSize(R.dimen.onepx)).build());

        exploreAdapter = new ExploreAdapter(context, exploreItems, adsList);
        //显示网络返回的数据
        exploreList.setAdapter(exploreAdapter);
        exploreAdapter.setAdsListener((AdsActionListener) this);
        exploreAdapter.setItemListener((ItemClickListener2) this);

        //side menu item category select grid
        categoryGrid = (RecyclerView) filterView.findViewById(R.id.category_grid);
        // The category grid shows four items per row.
        categoryGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        categoryGrid.addItemDecoration(new DividerDecoration(context));
        categoryGrid.setHasFixedSize(true);


        ArrayList<CategorySelectItem> items = new ArrayList<>();

        // Each constant category is copied into a new item that keeps only id, title, icon and
        // iconAnt and leaves the string fields empty.
        for (CategorySelectItem selectItem : AppConstants.categoryItems) {

            items.add(new CategorySelectItem(selectItem.id, selectItem.title, "", "", "",
                    selectItem.icon, selectItem.iconAnt, ""));
        }

        CategorySelectAdapter categoryAdapter = new CategorySelectAdapter(context, items);
        categoryAdapter.setListener(new HomepageItemClickListener(this));
        categoryGrid.setAdapter(categoryAdapter);

        // on click listener
        View mainAvatar = rootView.findViewById(R.id.avatar);
        // R.id.avatar is the same view as avatarView, so the avatar both shows the user image and
        // carries this click handler.
        mainAvatar.setOnClickListener(new OpenMainClickListener(this));
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        Log.i(LOG_TAG, "----->onRefreshBegin");

        // The reload is posted one second after the pull starts rather than run at once.
        frame.postDelayed(new ReloadFragmentTask(this), 1000);
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }


    @Override
    protected void loadData() {
        // Runs only when all three hold; visibleToUser comes from LazyFragment. dataRequested is
        // set before posting, so a second call cannot queue another first-page load. The task is
        // posted 300 ms later on refreshLayout.
        if (viewCreated && visibleToUser && !dataRequested) {
            dataRequested = true;
            refreshLayout.postDelayed(new LoadFirstPageTask(this), 300);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity;
        // mainActivity stays null for any other host, and initViews would then fail on its
        // getResideMenu and getDensity calls.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        //验证loginUser是否登录---获取用户登录信息
        currentUser = Session.getInstance().getUser();
        if (currentUser == null) {
            Log.e(LOG_TAG, "----->mUser null");
            currentUser = new User(0);
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.certButton:
                int teacherCertStatus = currentUser.getTeacherCertStatus();
                Log.e(LOG_TAG, "teacherCertStatus----->" + teacherCertStatus);

                // A status of 0 or below fetches the certification state first. Any positive
                // status goes straight to publishing with id -1.
                if (teacherCertStatus <= 0) {
                    requestAuthentication();
                } else {
                    ActivityNavigator.getInstance().openPublishResource(context,
                            AppConstants.publishResource, -1, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and initialised only on the first call. Later calls return the same
        // view, so initViews and the first load never repeat.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_explore, container, false);
            initViews(rootView);
            viewCreated = true;
            loadData();
        } else {
            // 复用rootView时先从原父容器中移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent, so the cached root is detached from its old
            // container before being returned for the new one.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes currentUser and the avatar each time the fragment resumes, picking up a login
        // or image change made elsewhere.
        loadUserAvatar();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While the reset animation is flagged, a down or move event starts another reset from the
        // icons' current positions and consumes the event. Any other case returns false and lets
        // the event pass.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isAnimating) {
                    animateFilterIcons();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAnimating) {
                    animateFilterIcons();
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Moves both filter icons and certButton back to zero translation and rotation while fading
     * the icons from opaque to transparent, all over 200 ms.
     */
    private void animateFilterIcons() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(filterIconRight, "translationX", filterIconRight
                        .getTranslationX(), 0),
                ObjectAnimator.ofFloat(filterIconLeft, "translationY", filterIconLeft
                        .getTranslationY(), 0),
                ObjectAnimator.ofFloat(filterIconLeft, "translationX", filterIconLeft
                        .getTranslationX(), 0),
                ObjectAnimator.ofFloat(certButton, "rotation", certButton.getRotation(), 0),
                ObjectAnimator.ofFloat(filterIconLeft, "alpha", 1, 0),
                ObjectAnimator.ofFloat(filterIconRight, "alpha", 1, 0)
        );
        // The flag is set before the animation starts and cleared only in onAnimationEnd, so
        // onTouch sees it for the whole run.
        isAnimating = true;
        //当动画结束后，实现自己动画结束的处理逻辑
        animatorSet.addListener(new AlphaAnimatorListener(this));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animatorSet.start();
    }

    private void loadUserAvatar() {
        User sessionUser = Session.getInstance().getUser();
        // Follows the same placeholder rule as onAttach, but loads the image only for a real
        // session user and only once avatarView exists.
        currentUser = sessionUser != null ? sessionUser : new User(0);
        if (sessionUser != null && avatarView != null) {
            ImageLoader.getInstance().displayImage(currentUser.getImageUrl(), avatarView,
                    ImageOptions.getDefaultImageOptions());
        }
    }
}
