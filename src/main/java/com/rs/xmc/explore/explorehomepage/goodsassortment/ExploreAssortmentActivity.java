/*
 * Lists the products of one skill category under an ad banner header, paging ten items at a time
 * and switching between the category list and keyword search results. onCreate reads the skill
 * from the intent, binds views, sends the first loadGoods, wires the search listeners and then
 * builds the banner header and adapter. Replies arrive in GoodsLoadCallback, which appends to
 * fetchedGoods or fetchedSearchGoods, advances offset or searchOffset, copies the data into the
 * displayed goodsList or searchList, and posts message 1 to rebuild the banner. Fields are
 * package-visible because the listener and callback classes in this package read and change them
 * directly.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.convenientbanner.PageIndicatorAlign;
import com.rs.xmc.convenientbanner.ConvenientBanner;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.adapter.ExploreProductAdapter;
import com.rs.xmc.gsonbean.AuthenticationStateParams;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.gsonbean.ParamsGetSPByDIOrSearch;
import com.rs.xmc.model.User;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.explore2.SpByIdOrSearchRequest;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现-商品分类列表页面
 */

public class ExploreAssortmentActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    final static String TAG = ExploreAssortmentActivity.class.getSimpleName();

    ConvenientBanner banner;

    PullToRefreshListView listView;
    ExploreProductAdapter adapter;
    View emptyView;


    EditText searchEditText;
    ImageButton clearButton;

    /**
     * Holds the ads shown in the banner header; GoodsLoadCallback replaces its contents, and
     * manual paging and auto-turning both need at least two entries.
     */
    List<GetSPByDIOrSearchResult.GetSPByDIOrSearchAdverBean> adverList = new ArrayList<>();
    /**
     * goodsList is what the category adapter displays, rebuilt from fetchedGoods, which gathers
     * every page fetched since the last refresh; searchList and fetchedSearchGoods play the same
     * roles for search results.
     */
    List<GetSPByDIOrSearchResult.GetSPByDIOrSearchBean> goodsList = new ArrayList<>();
    List<GetSPByDIOrSearchResult.GetSPByDIOrSearchBean> fetchedGoods = new ArrayList<>();
    List<GetSPByDIOrSearchResult.GetSPByDIOrSearchBean> searchList = new ArrayList<>();
    List<GetSPByDIOrSearchResult.GetSPByDIOrSearchBean> fetchedSearchGoods = new ArrayList<>();

    /**
     * Next request offsets for each mode, advanced by 10 for each non-empty page to match the
     * request limit; two non-empty pages leave offset at 20.
     */
    int offset;
    int searchOffset;
    /**
     * Sent with every request, but loadGoods resets it to an empty string whenever the clear
     * button is not visible.
     */
    String keywords;// Keywords of searching.

    /**
     * Set by reloadGoods so the next non-empty reply clears the accumulated list of the current
     * mode before appending, and the callback then resets it.
     */
    boolean refreshing;
    /**
     * Indicate the search results are shown or list is shown.
     */
    boolean isSearching;

    private String skillName;
    /**
     * Makes the loading dialog appear only for the first loadGoods call; this class never resets
     * it, so later loads show no dialog.
     */
    private boolean loadingShown;
    private InputMethodManager inputMethodManager;
    private long lastRefreshTime = 0;
    /**
     * Stays -1 when the launching intent has no skill extra, and it is sent as skill_id with every
     * request.
     */
    private long skillId = -1;

    Context context;
    User user;

    /**
     * Created while the activity is constructed, so its messages run on the looper of the
     * constructing thread; its callback rebuilds the banner.
     */
    Handler handler = new Handler(new BannerHandlerCallback(this));

    /**
     * Initialization for toolbar.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(2131624215);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle(skillName);
        }
    }

    /**
     * Load products, here we load the products by skill id.
     *
     * @param offset
     */
    final synchronized void loadGoods(int offset) {
        // Without a network the method returns before any request is sent, so both offsets stay
        // unchanged.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, getString(R.string.err_internet_unavailable));
            return;
        }

        if (!loadingShown) {
            showLoadingDialog(getString(R.string.prompt_loading));
            loadingShown = true;
        }

        // The clear button is visible only while the search field has text, as SearchTextWatcher
        // arranges, so its state decides whether this is a search or a category load.
        if (clearButton.getVisibility() == View.VISIBLE) {
            isSearching = true;
        } else {
            keywords = "";
            isSearching = false;
        }

        ParamsGetSPByDIOrSearch params = new ParamsGetSPByDIOrSearch();
        params.action = "getSPByDIOrSearch";
        params.appver = SystemInfo.getVersionName(App.getAppContext());
        params.osver = SystemInfo.getOsVersion();
        params.user_id = Session.getUserId();
        // A limit of 10 matches the step that GoodsLoadCallback adds to offset or searchOffset for
        // each non-empty page.
        params.limit = 10;
        params.offset = offset;
        params.skill_id = skillId;
        params.keywords = keywords;

        SpByIdOrSearchRequest spByIdOrSearchRequest = new SpByIdOrSearchRequest(getPageName());
        spByIdOrSearchRequest.getSpByIdOrSearchList(params, new GoodsLoadCallback(this));
    }

    private void initListView() {
        banner = new ConvenientBanner<GetSPByDIOrSearchResult.GetSPByDIOrSearchAdverBean>(context, true);
        // The banner header is 108 dp tall, converted to pixels for the current screen.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayHelper.getInstance().dipToPixels(108.0F));
        banner.setLayoutParams(layoutParams);
        adapter = new ExploreProductAdapter(this, 1, goodsList);
        // The header is added before setAdapter, which older ListView versions require, and it
        // shifts item positions, which GoodsItemClickListener corrects for.
        listView.getRefreshableView().addHeaderView(banner);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GoodsItemClickListener(this));
    }

    /**
     * Initialization for banner.
     */
    final void initBanner() {
        banner.setPages(new BannerHolderFactory(this), adverList).setPageIndicator(new int[]{R.drawable.oval_normal, R.drawable.oval_select}).setPageIndicatorAlign(PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnPageChangeListener(this);
        // Manual swiping is allowed only when there are at least two ads.
        if (adverList != null && adverList.size() > 1) {
            banner.setManualPageable(true);
        } else {
            banner.setManualPageable(false);
        }
    }

    /**
     * Verify the certification of teacher.
     */
    private void verifyTeacherCert() {
        AuthenticationStateParams authenticationStateParams = new AuthenticationStateParams();
        // The user may be the placeholder User(0) that onCreate creates when the session has no
        // user.
        authenticationStateParams.userId = user.getId();
        ExploreRequest exploreRequest = new ExploreRequest(getPageName());
        exploreRequest.requestAuthenticationState(authenticationStateParams, new TeacherCertCallback(this));
    }

    /**
     * Show search results.
     */
    final void showSearchResults() {
        // Copies the accumulated search pages into searchList and installs a new adapter over it
        // in place of the category adapter.
        searchList.clear();
        searchList.addAll(fetchedSearchGoods);
        adapter = new ExploreProductAdapter(this, 1, searchList);
        listView.setAdapter(adapter);
    }

    /**
     * Show goods list.
     */
    final void showGoodsList() {
        // Drops the accumulated search pages, so a later search starts from an empty list, then
        // rebuilds goodsList from fetchedGoods through the current adapter.
        fetchedSearchGoods.clear();
        goodsList.clear();
        goodsList.addAll(fetchedGoods);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackClicked() {
        // searchEditText is still null if initViews has not run.
        if (searchEditText != null) {
            KeyboardUtil.hideSoftInput(context, searchEditText);
        }

        finish();
    }

    public void initViews() {
        initToolbar();

        listView = (PullToRefreshListView) findViewById(R.id.listview);

        View searchLayout = findViewById(R.id.layout_search);
        clearButton = (ImageButton) searchLayout.findViewById(R.id.goods_search_clear);
        // Starts invisible, so the first load is a category load rather than a search.
        clearButton.setVisibility(View.INVISIBLE);
        searchEditText = (EditText) searchLayout.findViewById(R.id.et_goods_search);
        searchEditText.setHint(context.getString(R.string.prompt_enter_product_name));

        emptyView = findViewById(R.id.ll_no_product);

        // Set up refresh listener.
        listView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull down, which reloads from the start, and pull up, which fetches the
        // next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    /**
     * Must run after initViews because loadGoods reads clearButton, and before any hideKeyboard
     * call because that method uses inputMethodManager.
     */
    public void initInputMethodAndLoad() {
        // Initialize input manager.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Load products.
        loadGoods(offset);
    }

    public void bindListeners() {
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnEditorActionListener(new SearchActionListener(this));
    }

    /**
     * Hide soft input keyboard.
     */
    void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode is not already the hidden
        // state and a focused view can supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Load products from start position.
     */
    public void reloadGoods() {
        // Only the offset of the current mode is reset; the other mode keeps its position.
        refreshing = true;
        lastRefreshTime = 0;

        if (isSearching) {
            searchOffset = 0;
        } else {
            offset = 0;
        }

        loadGoods(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_explore_assortment);
        this.context = this;

        user = Session.getInstance().getUser();
        // A missing session user is replaced by User(0) so that later calls on user never
        // dereference null.
        if (user == null) {
            Log.e(TAG, "----->mUser null");
            user = new User(0);
        }

        Intent intent = getIntent();
        // skill_name is read only when the skill id extra exists; otherwise the toolbar title
        // stays null.
        if (intent != null && intent.hasExtra(AppConstants.EXTRA_SKILL_ID)) {
            skillId = intent.getLongExtra(AppConstants.EXTRA_SKILL_ID, -1);
            skillName = intent.getStringExtra("skill_name");
        }

        Log.e(TAG, "skillId----->" + skillId);

        // Order matters here: initViews binds clearButton before loadGoods reads it, and
        // initListView builds the banner and adapter after the first request has gone out.
        initViews();
        initInputMethodAndLoad();
        bindListeners();
        initListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload_resource, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackClicked();
                break;

            case R.id.item_upload:

                // Upload a resource.
                int certStatus = user.getTeacherCertStatus();
                Log.e(TAG, "teacherCertStatus----->" + certStatus);

                // 老师认证未通过
                if (certStatus <= 0) {
                    // A status of 0 or below asks the server first, and TeacherCertCallback then
                    // opens the publish page or shows a toast; a positive status, as cached by
                    // that callback, opens the publish page directly.
                    verifyTeacherCert();

                } else {
                    // If verified, get into upload resource activity.
                    ActivityNavigator.getInstance().openPublishResource(context, AppConstants.PUBLISH_RESOURCE_TYPE, -1, false);
                }
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExploreAssortmentActivity");
        MobclickAgent.onPause(context);

        // Pairs with startTurning in onResume so the banner does not turn while the activity is
        // paused.
        banner.stopTurning();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reloadGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull up continues from the offset of whichever mode is active.
        if (isSearching) {
            loadGoods(searchOffset);
        } else {
            loadGoods(offset);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExploreAssortmentActivity");
        MobclickAgent.onResume(context);
        // Auto-turning resumes only when there are at least two ads; with fewer the banner stays
        // still.
        if (adverList != null && adverList.size() > 1) {
            banner.startTurning(5000L);
        }
    }
}
