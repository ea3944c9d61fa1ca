/*
 * Hosts a 2D AMap screen that tracks the user's position, finds nearby users either inside the
 * visible map rectangle or inside a freehand area, and runs keyword POI searches in the current
 * city. Location fixes arrive through activate and onLocationChanged(AMapLocation). They are
 * cached in SharedPreferences, restored in onCreate, and sent to the server on the first fix and
 * every tenth after it. updateResultLists filters users by the drawn polygon when asked, splits
 * them into normal and teacher-type lists, and rebuilds markers in the same order, so a marker's
 * index is also its user's index and its switch-pager page. The flags isDrawing, shapeDrawn,
 * areaSelected, userSearchMode and markerListMode hold the screen mode and are reset together by
 * enterDrawMode and resetSearchState, while atRootScreen decides whether Back leaves the activity
 * or only returns to the map.
 */
package com.rs.xmc.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsAreaSearch;
import com.rs.xmc.gsonbean.ParamsUpdateLocation;
import com.rs.xmc.areasearch.AreaSearchRequest;
import com.rs.xmc.location.UpdateLocationRequest;
import com.rs.xmc.model.SearchResults;
import com.rs.xmc.model.User;
import com.rs.xmc.search.UserAdapter;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.PolygonChecker;
import com.rs.xmc.util.StringRingCache;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.TimeFormatUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 地图主界面
 */
public class MapActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
        AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource, PoiSearch.OnPoiSearchListener {

    /**
     * Log tag passed to every Logger call in this class.
     */
    static final String TAG = MapActivity.class.getSimpleName();

    /** 上下文 */
    Context context;
    /** MapView */
    MapView mapView;
    /** 地图 */
    AMap aMap;

    /**
     * Normal-user and teacher result panels; the two tab cases in onClick show one and hide the
     * other.
     */
    private View normalPanel;
    private View teacherPanel;

    /**
     * Map control bar; it is hidden whenever the search or result panel covers the screen, and it
     * anchors the switch popup.
     */
    private View bottomBar;
    /** 控件 */
    private Button listButton;
    /**
     * Toggles draw mode; its background drawable is swapped to show whether drawing, idle or a
     * confirmed area is current.
     */
    private Button drawButton;
    private Button locateButton;
    /**
     * Hint shown together with the draw button's active background and hidden while drawing.
     */
    private View drawHintView;
    /**
     * Search box on the map itself; tapping it opens the full search panel, and doSearch copies
     * the submitted keyword back into it.
     */
    private EditText mapSearchEdit;
    private UiSettings uiSettings;
    /** 图层定制 */
    private MyLocationStyle locationStyle;
    /** 定位监听 */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /** 位置管理 */
    private LocationManagerProxy locationManager;

    /**
     * Last good fix, replayed to the map's location listener after aMap.clear() so the my-location
     * dot is redrawn.
     */
    private AMapLocation lastAmapLocation;
    /**
     * City name used to scope POI queries; a default string until a fix supplies a city or
     * province.
     */
    String mCity;
    /**
     * Query bounds as {latitude, longitude}: top-left holds the largest latitude and smallest
     * longitude, bottom-right the reverse.
     */
    private double[] leftTopLatLng;
    private double[] rightBottomLatLng;

    /**
     * Views of the full-screen search panel, set up in initSearchViews.
     */
    private View emptySearchView;
    private View searchPanel;
    private View searchBackView;
    EditText searchEdit;
    private ListView searchResultList;
    SearchResultAdapter searchResultAdapter;

    /** 是否获取定位 */
    private boolean locateRequested = true;

    // view component states

    /** 是否划定范围 */
    boolean shapeDrawn = false;
    /** 是否选中范围 */
    private boolean areaSelected = false;

    /** 是否显示我附近的视图 */
    boolean userSearchMode = false;
    /** 是否划线 */
    boolean isDrawing = false;
    /** true: 标注 false CS图标 */
    private boolean markerListMode = true;
    /** 最后的坐标 */
    private LatLng lastLatLng;
    private TextView normalTab;
    private TextView teacherTab;

    /** 是否是进入到地图默认拉取的信息 */
    private boolean initialLoad = true;
    /** 屏幕右下角坐标 */
    Point rightBottomPoint;
    /** 划定范围的判断 */
    PolygonChecker areaChecker;
    Marker currentMarker;
    int currentIndex;
    // data items
    ArrayList<LatLng> drawnPoints = new ArrayList<LatLng>();
    ArrayList<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    /**
     * Markers added by showMarkers, in the same order as users, so indexOf(marker) gives the user
     * index.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * Current search result users; updateResultLists writes each user's position in this list into
     * the user itself.
     */
    ArrayList<User> users = new ArrayList<User>();
    /**
     * Subsets of users split by teacher type and bound to the two result list adapters.
     */
    ArrayList<User> normalUsers = new ArrayList<User>();
    ArrayList<User> teacherUsers = new ArrayList<User>();
    /**
     * Keywords submitted through doSearch, kept in a cache built with size 6.
     */
    private StringRingCache searchHistory = new StringRingCache(6);


    /**
     * Adapters are created on first use in refreshResultLists and later only given new lists.
     */
    private UserAdapter userAdapter;
    /**
     * True while only the map and bottom bar are shown; onBackPressed uses it to choose between
     * finishing and returning to the map.
     */
    private boolean atRootScreen = true;
    private UserAdapter teacherAdapter;
    /**
     * Polygon outline colour, loaded from resources in initMap.
     */
    int strokeColor;
    /** 是否按划定范围过滤 */
    private boolean filterByArea;
    /**
     * Counts good fixes; onLocationChanged uploads the position when it is a multiple of 10, so
     * fixes 1, 11, 21 and so on are sent.
     */
    private long locationCounter = 0L;
    /**
     * Popup holding the user switch pager, built once in initPopupWindow and shown over the bottom
     * bar.
     */
    private PopupWindow popupWindow;
    /** 底部多个用户集合 */
    UserSwitchPagerAdapter switchPagerAdapter;
    /** 底部切换的ViewPager */
    ViewPager switchPager;

    // handler
    Handler handler = new MapMessageHandler(this);

    // Map event listeners
    private AMap.OnMapTouchListener mapTouchListener = new MapTouchListener(this);

    // POI搜索相关
    /** 当前页面显示的页数 */
    private int pageNum = 0;
    /** 当前输入的查询文字信息 */
    private String keyword = "";
    /** 数据信息集合 */
    List<SearchResults> searchResults = new ArrayList<SearchResults>();
    /** POI搜索 */
    private PoiSearch poiSearch;
    /** POI查询条件 */
    private PoiSearch.Query poiQuery;
    /** POI搜索结果 */
    private PoiResult poiResult;
    /** 进度条对话框 */
    private ProgressDialog progressDialog = null;
    /** 当前用户 */
    private User currentUser;


    /** 搜索文本框变化监听事件 */
    private TextWatcher searchTextWatcher = new SearchInputWatcher(this);
    /**
     * Result panel views, bound in initListViews.
     */
    private ListView normalListView;
    private ListView teacherListView;
    private View normalEmptyView;
    private View teacherEmptyView;
    private View resultPanel;
    private ImageView closeResultButton;


    /**
     * Fills a user marker's info window; the user comes from users at the marker's index in
     * markers, so markers and users must stay in step as showMarkers leaves them.
     */
    public void fillInfoWindow(Marker marker, View contentView) {
        int index = markers.indexOf(marker);
        User user = users.get(index);
        TextView name = (TextView) contentView.findViewById(R.id.map_item_user_name);
        TextView intro = (TextView) contentView.findViewById(R.id.map_item_intro);
        ImageView rightBtn = (ImageView) contentView.findViewById(R.id.map_item_right_button);

        // image
        ImageLoader.getInstance().displayImage(user.getImageUrl(), rightBtn, ImageOptions.getDefaultImageOptions());

        // text
        name.setText(user.getDisplayName());
        // An empty or null hobby is replaced by the common_lesson_null string, so the intro line
        // is never blank.
        String hobby = user.getHobby();
        if (TextUtils.isEmpty(hobby)) {
            hobby = context.getString(R.string.common_lesson_null);
        }
        intro.setText(hobby);


        // Tapping the window hands the chosen user to UserActionClickListener.
        contentView.setOnClickListener(new UserActionClickListener(this, user));
    }

    /**
     * lastLatLng can already be set from the SharedPreferences cache in onCreate, so the camera
     * centres on the last known place before any new fix arrives.
     */
    @Override
    public void onMapLoaded() {
        Logger.info(TAG, "----->onMapLoaded");
        if (lastLatLng != null) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(lastLatLng));
        }
    }

    /**
     * Left empty, so the base class's back-click handling does nothing on this screen.
     */
    @Override
    public void onBackClicked() {
    }


    /**
     * Idle look used while drawing: plain button background and no hint.
     */
    private void resetDrawButton() {
        drawButton.setBackgroundResource(R.drawable.btn_map_draw_circle);
        drawHintView.setVisibility(View.GONE);
    }

    /**
     * Look used outside draw mode: active background with the hint visible.
     */
    private void setDrawButtonActive() {
        drawButton.setBackgroundResource(R.drawable.btn_map_draw_circle_active);
        drawHintView.setVisibility(View.VISIBLE);
    }


    /**
     * aMap.clear() removes every overlay, including the location dot, polygon and markers. The
     * icon is set again and the last fix is replayed so the dot reappears at once instead of
     * waiting for the next fix.
     */
    private void resetMapOverlays() {
        aMap.clear();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_launcher));
        if (locationChangedListener != null && lastAmapLocation != null) {
            locationChangedListener.onLocationChanged(lastAmapLocation);
        }
    }

    /**
     * Clears the map first, so only the location dot and this polygon remain. The polygon has a
     * 10-px outline in strokeColor and fill colour 0, which is fully transparent ARGB.
     */
    private void drawAreaPolygon() {
        resetMapOverlays();
        PolygonOptions opts = new PolygonOptions();
        opts.strokeWidth(10);
        opts.strokeColor(MapActivity.this.strokeColor);
        opts.fillColor(0);
        opts.addAll(drawnPoints);
        aMap.addPolygon(opts);
    }

    /**
     * Computes the bounding box of drawnPoints for searchArea; drawnPoints must hold at least one
     * point, because get(0) seeds both the minimum and the maximum. For points (30, 120), (31,
     * 121) and (30.5, 119.5) as (lat, lng), it gives leftTop {31, 119.5} and rightBottom {30,
     * 121}.
     */
    final void computeAreaBounds() {
        LatLng point = drawnPoints.get(0);
        double minX = point.longitude;
        double maxX = point.longitude;
        double maxY = point.latitude;
        double minY = point.latitude;

        for (LatLng p : drawnPoints) {
            double x = p.longitude;
            double y = p.latitude;

            // The else-if is enough here because min and max both start at the first point, so no
            // value can be below the minimum and above the maximum at once.
            if (x < minX) {
                minX = x;
            } else if (x > maxX) {
                maxX = x;
            }

            if (y > maxY) {
                maxY = y;
            } else if (y < minY) {
                minY = y;
            }
        }
        // Latitude comes first in both arrays, matching the order autoSearch uses.
        leftTopLatLng = new double[]{maxY, minX};
        rightBottomLatLng = new double[]{minY, maxX};
    }



    /**
     * Builds each adapter only once and gives it the current lists afterwards, so the ListViews
     * keep their adapter.
     */
    private void refreshResultLists() {
        if (userAdapter == null) {
            userAdapter = new UserAdapter(context, normalUsers);
            normalListView.setAdapter(userAdapter);
        } else {
            userAdapter.setUsers(normalUsers);
        }

        if (teacherAdapter == null) {
            teacherAdapter = new UserAdapter(context, teacherUsers);
            teacherListView.setAdapter(teacherAdapter);
        } else {
            teacherAdapter.setUsers(teacherUsers);
        }
    }


    /**
     * Wires the full-screen search panel: back arrow, text watcher, keyboard action, search button
     * and result taps.
     */
    private void initSearchViews() {
        emptySearchView = findViewById(R.id.search_empty_layout);
        searchPanel = findViewById(R.id.search_panel);
        searchBackView = findViewById(R.id.search_back_iv);
        searchBackView.setOnClickListener(this);
        ((ImageView) findViewById(R.id.map_search_back_iv)).setOnClickListener(new MapSearchClickListener(this));
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(searchTextWatcher);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.search_search_tv).setOnClickListener(new MapControlClickListener(this));
        searchResultList = (ListView) findViewById(R.id.global_search_lv);
        searchResultList.setOnItemClickListener(new SearchResultClickListener(this));
    }

    /**
     * Empties both search boxes and the result list, then lets updateSearchList switch to the
     * empty view.
     */
    final void clearSearchInput() {
        mapSearchEdit.setText("");
        searchEdit.setText("");
        searchResults.clear();
        updateSearchList();
    }

    /**
     * Trims the keyword and stops with a toast when it is empty, leaving the map state untouched.
     * Otherwise resetSearchState clears any drawn area and user results before the asynchronous
     * POI search starts.
     */
    final void doSearch() {
        keyword = searchEdit.getText().toString().trim();
        if (keyword.length() < 1) {
            ToastUtils.showToast(context, R.string.search_input_empty_hint);
            return;
        }

        Logger.info(TAG, "----->doSearch");
        hideKeyboard();
        resetSearchState();
        addSearchHistory(keyword);
        mapSearchEdit.setText(keyword);
        searchPoi();
    }

    /**
     * Creates the adapter on first call; shows the empty view instead of the list when there are
     * no results.
     */
    final void updateSearchList() {
        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchResultAdapter(this.context, this.searchResults);
            searchResultList.setAdapter(searchResultAdapter);
        } else {
            searchResultAdapter.setResults(searchResults);
        }
        if (searchResults == null || searchResults.size() == 0) {
            searchResultList.setVisibility(View.GONE);
            emptySearchView.setVisibility(View.VISIBLE);
        } else {
            searchResultList.setVisibility(View.VISIBLE);
            emptySearchView.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the text and results but, unlike updateSearchList, leaves the list and empty-view
     * visibility as they were.
     */
    final void clearSearchText() {
        if (searchEdit != null) {
            searchEdit.getText().clear();
        }
        if (searchResults != null) {
            searchResults.clear();
            if (searchResultAdapter != null) {
                searchResultAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests the first 100 users inside the current bounds, so leftTopLatLng and
     * rightBottomLatLng must already be set by autoSearch or computeAreaBounds. The answer goes to
     * MapSearchCallback.
     */
    private void searchArea() {
        ParamsAreaSearch p = new ParamsAreaSearch();
        p.setUser_id(currentUser.getId());
        p.setOffset(0);
        p.setLimit(100);
        p.setLeft_top_lat_lng(leftTopLatLng);
        p.setRight_bottom_lat_lng(rightBottomLatLng);
        p.setAppver(AppConstants.appVersion);
        p.setOsver(AppConstants.osVersion);

        AreaSearchRequest areaSearchRequest = new AreaSearchRequest(getPageName());
        areaSearchRequest.search(p, new MapSearchCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_search_edit: {
                showSearchPanel();
                break;
            }
            case R.id.search_back_iv:
                hideKeyboard();
                showMapView();
                break;
            // Second tap while drawing closes draw mode and searches the visible screen. A first
            // tap clears all results and input, then starts drawing.
            case R.id.map_draw_button: {
                MobclickAgent.onEvent(context, "map_draw_circle_click");
                if (isDrawing) {
                    exitDrawMode();
                    autoSearch();
                } else {
                    resetSearchState();
                    enterDrawMode();
                    clearSearchInput();
                }

                break;
            }
            case R.id.map_results_button: {
                showResultPanel();
                break;
            }
            // Without any known position, whether cached or live, it only shows a toast; otherwise
            // it pans to lastLatLng.
            case R.id.map_locate_button: {
                this.locateRequested = true;
                if (this.lastLatLng == null) {
                    ToastUtils.showToast(this, getResources().getString(R.string.map_locate_failed_hint));
                    return;
                }
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(this.lastLatLng));
                break;
            }
            case R.id.fragment_community_normal_tab: {
                normalTab.setSelected(true);
                teacherTab.setSelected(false);
                normalPanel.setVisibility(View.VISIBLE);
                teacherPanel.setVisibility(View.GONE);
                break;
            }
            case R.id.fragment_community_teacher_tab: {
                teacherTab.setSelected(true);
                normalTab.setSelected(false);
                teacherPanel.setVisibility(View.VISIBLE);
                normalPanel.setVisibility(View.GONE);
                break;
            }
            case R.id.map_result_back_iv: {
                showMapView();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns null when the map has no projection yet, so every caller must check the result.
     */
    LatLng screenToLatLng(Point point) {
        LatLng latlng = null;
        Projection projection = aMap.getProjection();
        if (projection != null) {
            latlng = projection.fromScreenLocation(point);
        } else {
            Logger.error(TAG, "----->projection null");
        }
        return latlng;
    }


    /**
     * mapView.onCreate must receive the saved state before getMap is called in initMap, which is
     * why onCreate runs this before initData.
     */
    private void initMapView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        bottomBar = findViewById(R.id.map_bottom);

        listButton = (Button) findViewById(R.id.map_results_button);
        drawButton = (Button) findViewById(R.id.map_draw_button);
        locateButton = (Button) findViewById(R.id.map_locate_button);
        drawHintView = findViewById(R.id.map_hint);

        listButton.setOnClickListener(this);
        drawButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);

        mapSearchEdit = (EditText) findViewById(R.id.map_search_edit);
        mapSearchEdit.setOnClickListener(this);
    }

    /**
     * Uses searchEdit's window token; does nothing if the search views are not bound yet.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && searchEdit != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Turns the screen corners (0,0) and rightBottomPoint into the search rectangle and queries it
     * without polygon filtering. If either corner cannot be converted, no search is made and the
     * old bounds stay.
     */
    final void autoSearch() {
        Logger.info(TAG, "----->autoSearch");
        LatLng lightTopLatLng = screenToLatLng(new Point(0, 0));
        LatLng rightBottomLatLng = screenToLatLng(rightBottomPoint);
        if (lightTopLatLng == null || rightBottomLatLng == null) {
            return;
        }
        leftTopLatLng = new double[]{lightTopLatLng.latitude, lightTopLatLng.longitude};
        this.rightBottomLatLng = new double[]{rightBottomLatLng.latitude, rightBottomLatLng.longitude};
        filterByArea = false;
        searchArea();
    }

    private void addSearchHistory(String query) {
        searchHistory.add(query);
    }

    /**
     * Needs areaChecker to be set before any result is filtered by area.
     */
    private boolean isUserInArea(User user) {
        return areaChecker.containsPoint(user.getLocationLat(), user.getLocationLng());
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // init UI
        initMap();
        setDrawButtonActive();
        updateSearchList();
        mCity = getString(R.string.map_default_city);
        currentUser = Session.getInstance().getUser();

        if (currentUser == null) {
            Logger.error(TAG, "----->mUser null");
            finish();
            currentUser = new User(0);
        }
    }

    /**
     * Binds the two result tabs with the normal tab selected first, and gives each list its own
     * item-click listener.
     */
    private void initListViews() {
        normalEmptyView = findViewById(R.id.fragment_community_normal_empty);
        teacherEmptyView = findViewById(R.id.fragment_community_teacher_empty);
        resultPanel = findViewById(R.id.result_panel);
        normalPanel = findViewById(R.id.fragment_community_normal_layout);
        teacherPanel = findViewById(R.id.fragment_community_teacher_layout);
        normalListView = (ListView) findViewById(R.id.fragment_community_normal_lv);
        teacherListView = (ListView) findViewById(R.id.fragment_community_teacher_lv_star);
        normalTab = (TextView) findViewById(R.id.fragment_community_normal_tab);
        normalTab.setSelected(true);
        normalTab.setOnClickListener(this);
        teacherTab = (TextView) findViewById(R.id.fragment_community_teacher_tab);
        teacherTab.setSelected(false);
        teacherTab.setOnClickListener(this);
        closeResultButton = (ImageView) findViewById(R.id.map_result_back_iv);
        closeResultButton.setOnClickListener(this);
        normalListView.setOnItemClickListener(new MapListItemClickListener(this));
        teacherListView.setOnItemClickListener(new MapSearchItemClickListener(this));
    }


    /**
     * Returns to the root map screen by hiding both overlay panels and showing the bottom bar.
     */
    private void showMapView() {
        atRootScreen = true;
        bottomBar.setVisibility(View.VISIBLE);
        resultPanel.setVisibility(View.GONE);
        searchPanel.setVisibility(View.GONE);
    }

    /**
     * Opens the result panel only when there is something to show: users found in user-search
     * mode, or a confirmed area otherwise. In every other case it shows a toast.
     */
    private void showResultPanel() {
        if (userSearchMode) {
            if (users == null || users.size() == 0) {
                DialogHelper.showToast(context, R.string.map_search_result_clear_string);
            } else {
                atRootScreen = false;
                resultPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
            }
        } else {
            if (areaSelected) {
                atRootScreen = false;
                resultPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
            } else {
                DialogHelper.showToast(context, R.string.area_not_drawn_hint);
            }
        }
    }


    /**
     * Opens the search panel with empty text and results, hiding the result panel and the bottom
     * bar.
     */
    private void showSearchPanel() {
        clearSearchText();
        atRootScreen = false;
        searchPanel.setVisibility(View.VISIBLE);
        resultPanel.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    /**
     * Configures the my-location layer, with this activity as its LocationSource, and the marker
     * and info-window callbacks. Built-in controls are off, only pan and zoom gestures are on, and
     * the camera starts at zoom 15. MapSizeListener is added for layout changes of the map view.
     */
    private void initMap() {
        strokeColor = getResources().getColor(R.color.area_stroke);

        aMap = mapView.getMap();
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_launcher));
        locationStyle.strokeColor(Color.argb(255, 20, 140, 240));
        locationStyle.radiusFillColor(Color.argb(50, 80, 200, 240));
        locationStyle.strokeWidth(1);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setLocationSource(this);

        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);

        uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoPosition(0);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
        aMap.setMyLocationEnabled(true);
        aMap.setTrafficEnabled(false);

        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MapSizeListener(this));
    }

    /**
     * Builds the full-width switch popup once. Its height comes from a dimension resource, its
     * prev and next buttons page the pager, and touches pass through MapTouchListener2.
     */
    private void initPopupWindow() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.map_switch_layout, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.map_poi_switch_iv_height), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);

        View prevButton = rootView.findViewById(R.id.map_switch_prev_iv);
        View nextButton = rootView.findViewById(R.id.map_switch_next_iv);

        prevButton.setOnClickListener(new PrevPageClickListener(this));
        nextButton.setOnClickListener(new NextPageClickListener(this));

        switchPager = (ViewPager) rootView.findViewById(R.id.map_switch_view_pager);
        switchPager.setOnPageChangeListener(new MapPageChangeListener(this));
        popupWindow.setTouchInterceptor(new MapTouchListener2(this));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Shows the popup with Gravity.TOP at y = bar height - popup height + status bar height; for a
     * 100-px bar, a 160-px popup and a 50-px status bar, y is -10.
     */
    private void showPopupWindow() {
        Logger.info(TAG, "----->showPopupWindow");
        popupWindow.showAtLocation(bottomBar, Gravity.TOP, 0, bottomBar.getHeight() - popupWindow.getHeight() + DialogHelper.getStatusBarHeight(this));
    }

    /**
     * Pager pages follow the users order, so the marker index passed to showSwitchPage selects the
     * matching user.
     */
    private void updateSwitchPager() {
        Logger.info(TAG, "----->updateSwitchViewPage size: " + users.size());
        if (switchPagerAdapter == null) {
            switchPagerAdapter = new UserSwitchPagerAdapter(context, users);
            switchPager.setAdapter(switchPagerAdapter);
        } else {
            switchPagerAdapter.setUsers(users);
        }
    }

    /**
     * Clears overlays, points and results, then turns off pan and zoom so finger strokes reach
     * mapTouchListener instead of moving the map.
     */
    private void enterDrawMode() {
        resetDrawButton();
        isDrawing = true;
        shapeDrawn = false;
        areaSelected = false;
        userSearchMode = false;
        markerListMode = true;
        resetDrawState();
        enableScroll(false);
        enableZoom(false);
        mapSearchEdit.setText("");
        aMap.setOnMapTouchListener(mapTouchListener);
        clearAllResults();
    }

    /**
     * Redraws the polygon only when an area was confirmed; otherwise it clears the map. The points
     * are then discarded and gestures and the touch listener return to normal.
     */
    private void exitDrawMode() {
        if (areaSelected) {
            drawAreaPolygon();
        } else {
            resetMapOverlays();
        }
        isDrawing = false;
        drawnPoints.clear();
        polylines.clear();
        setDrawButtonActive();
        enableScroll(true);
        enableZoom(true);

        aMap.setOnMapTouchListener(null);
    }

    /**
     * Unlike resetSearchState, this leaves userSearchMode, markerListMode, gestures and the touch
     * listener as they are.
     */
    private void resetDrawState() {
        resetMapOverlays();
        isDrawing = true;
        shapeDrawn = false;
        areaSelected = false;
        drawnPoints.clear();
        polylines.clear();
        markers.clear();
    }

    /**
     * Full return to the idle state: no drawing, no area, no markers or results, gestures on and
     * the touch listener removed.
     */
    final void resetSearchState() {
        resetMapOverlays();
        isDrawing = false;
        shapeDrawn = false;
        areaSelected = false;
        userSearchMode = false;
        markerListMode = true;
        drawnPoints.clear();
        polylines.clear();
        markers.clear();
        enableScroll(true);
        enableZoom(true);
        aMap.setOnMapTouchListener(null);
        drawButton.setBackgroundResource(R.drawable.btn_map_draw_circle_active);
        clearAllResults();
    }

    private void clearAllResults() {
        users.clear();
        normalUsers.clear();
        teacherUsers.clear();
        refreshResultLists();
    }

    /**
     * Works only once a shape exists. areaSelected is set before exitDrawMode so the polygon is
     * redrawn, and filterByArea makes updateResultLists keep only users inside it. exitDrawMode
     * clears drawnPoints, so searchArea uses whatever bounds were computed before this call.
     */
    final void confirmDrawnArea() {
        if (shapeDrawn) {
            drawButton.setBackgroundResource(R.drawable.btn_map_draw_circle_cancel);
            areaSelected = true;
            filterByArea = true;
            exitDrawMode();
            searchArea();
        } else {
            DialogHelper.showToast(this.context, R.string.area_not_drawn_hint);
        }

    }

    /**
     * Returns null; getInfoWindow supplies the whole window instead.
     */
    @Override
    public View getInfoContents(Marker marker) {
        Logger.info(TAG, "----->getInfoContents");
        return null;
    }

    /**
     * In user-marker mode the window shows the matching user; after a POI search it shows the
     * marker's title and snippet.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        Logger.info(TAG, "----->getInfoWindow");
        View view = null;
        if (markerListMode) {
            view = getLayoutInflater().inflate(R.layout.item_map_poi_marker_popup, null);
            this.fillInfoWindow(marker, view);
        } else {
            view = getLayoutInflater().inflate(R.layout.item_map_poi, null);
            TextView titleTextView = (TextView) view.findViewById(R.id.poi_name);
            titleTextView.setText(marker.getTitle());
            TextView snippetTextView = (TextView) view.findViewById(R.id.poi_address);
            snippetTextView.setText(marker.getSnippet());
        }
        return view;
    }

    /**
     * Polygon filtering runs only when filterByArea is set and this is not the first load. Each
     * user's list index is stored before the split, so for [A type 2, B type 1], A goes to
     * teacherUsers with index 0 and B to normalUsers with index 1. Lists, pager and markers are
     * then rebuilt from the same order.
     */
    final void updateResultLists() {
        if (!initialLoad && filterByArea) {
            Iterator<User> iterator = users.iterator();
            while (iterator.hasNext()) {
                if (!isUserInArea(iterator.next())) {
                    iterator.remove();
                }
            }
        }

        normalUsers.clear();
        teacherUsers.clear();

        for (int i = 0; i < users.size(); i++) {
            User user = this.users.get(i);
            user.setIndex(i);
            if (2 == user.getTeacherType()) {
                teacherUsers.add(user);
            } else {
                normalUsers.add(user);
            }
        }

        if (normalUsers.size() < 1) {
            normalEmptyView.setVisibility(View.VISIBLE);
            normalListView.setVisibility(View.GONE);
        } else {
            normalListView.setVisibility(View.VISIBLE);
            normalEmptyView.setVisibility(View.GONE);
        }

        if (teacherUsers.size() < 1) {
            teacherEmptyView.setVisibility(View.VISIBLE);
            teacherListView.setVisibility(View.GONE);
        } else {
            teacherListView.setVisibility(View.VISIBLE);
            teacherEmptyView.setVisibility(View.GONE);
        }

        // Cleared here, so later fixes in onLocationChanged stop queuing message 1001.
        initialLoad = false;
        refreshResultLists();
        updateSwitchPager();
        showMarkers();
    }

    /**
     * Clearing markers only drops references; markers already on the map stay until
     * resetMapOverlays clears it.
     */
    private void showMarkers() {
        markers.clear();
        Logger.info(TAG, "----->showResultOnMap size: " + users.size());
        Iterator<User> iterator = users.iterator();
        while (iterator.hasNext()) {
            User user = iterator.next();
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(user.getTeacherType() == 2 ? R.drawable.ic_map_teacher_star : R.drawable.ic_map_teacher_normal);
            MarkerOptions opt = new MarkerOptions();
            opt.position(new LatLng(user.getLocationLat(), user.getLocationLng()));
            opt.icon(icon);
            opt.title("");
            Marker marker = aMap.addMarker(opt);
            markers.add(marker);
        }
    }

    public void enableZoom(boolean param) {
        uiSettings.setZoomGesturesEnabled(param);
    }

    /**
     * Keeps the map's listener and creates the location manager only when none exists. If a
     * manager is already active it returns without a new request. It asks the "lbs" provider for
     * updates at least 60000 ms and 10 m apart.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        Logger.info(TAG, "----->activate");
        if (this.locationManager == null) {
            this.locationManager = LocationManagerProxy.getInstance(getApplicationContext());
            this.locationManager.destroy();
            this.locationManager = LocationManagerProxy.getInstance(getApplicationContext());
        } else {
            return;
        }
        this.locationManager.setGpsEnable(true);
        if (this.locationManager != null) {
            Logger.info(TAG, "----->start request location: 10s gap");
            this.locationManager.requestLocationData("lbs", 60000, 10.0f, this);
        }
    }


    public void enableScroll(boolean param) {
        this.uiSettings.setScrollGesturesEnabled(param);
    }

    /**
     * Starts a fresh query for page 0 with 20 items per page in mCity, clears the map, and returns
     * to the map view while onPoiSearched waits for the answer.
     */
    protected void searchPoi() {
        showLoadingDialog(getString(R.string.map_search_loading_hint) + keyword);
        resetMapOverlays();
        pageNum = 0;
        poiQuery = new PoiSearch.Query(keyword, "", mCity);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        showMapView();
    }

    /**
     * Drops the map's listener, stops updates and destroys the manager so that a later activate
     * builds a new one.
     */
    @Override
    public void deactivate() {
        Logger.info(TAG, "----->deactivate");
        this.locationChangedListener = null;
        if (this.locationManager != null) {
            try {
                this.locationManager.removeUpdates(this);
                this.locationManager.destroy();
                this.locationManager = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the cached position before building views, so onMapLoaded can centre there. The init
     * calls must keep this order, because initData uses the map view and search views bound
     * earlier.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        this.context = this;

        // A missing value leaves lastLatLng null; a value that fails to parse is caught and also
        // leaves it null.
        SharedPreferences sharedPreferences = getSharedPreferences("xmc_sp", 0);
        String lat = sharedPreferences.getString("key_location_lat", "");
        String lng = sharedPreferences.getString("key_location_lng", "");
        try {
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                Double latdouble = Double.parseDouble(lat);
                Double lngdouble = Double.parseDouble(lng);
                lastLatLng = new LatLng(latdouble, lngdouble);
                Logger.info(TAG, "----->read from sp mLocation: " + latdouble + ", " + lngdouble);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        initMapView(savedInstanceState);
        initListViews();
        initSearchViews();
        initPopupWindow();
        initData();
    }

    /**
     * In user mode a tap opens the switch popup at that user; markers not in the list give -1 and
     * are ignored. In POI mode it opens the marker's info window. Returning true marks the tap as
     * handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Logger.info(TAG, "----->onMarkerClick");
        if (markerListMode) {
            int index = markers.indexOf(marker);
            Logger.info(TAG, "----->index: " + index);
            if (index > -1) {
                showSwitchPage(index);
            }
        } else {
            marker.showInfoWindow();
        }
        return true;
    }

    private void showSwitchPage(int index) {
        switchPager.setCurrentItem(index);
        showPopupWindow();
    }


    @Override
    public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {

    }

    /**
     * Results whose query is not the current poiQuery are dropped, so a late answer from an
     * earlier search has no effect. A code of 0 with items draws a PoiOverlay, zooms to fit it and
     * switches info windows to POI mode. Code 27 shows the network hint, 32 the key hint, and any
     * other code is appended to a generic error message.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        Logger.info(TAG, "----->onPoiSearched");

        dismissLoadingDialog();
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(poiQuery)) {
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                        markerListMode = false;
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        ToastUtils.showToast(this.context, R.string.map_search_empty_hint);
                    } else {
                        ToastUtils.showToast(this.context, R.string.map_search_empty_hint);
                    }
                }
            } else {
                ToastUtils.showToast(this.context, R.string.map_search_empty_hint);
            }
        } else if (rCode == 27) {
            ToastUtils.showToast(this.context, R.string.map_search_network_error_hint);
        } else if (rCode == 32) {
            ToastUtils.showToast(this.context, R.string.map_search_key_error_hint);
        } else {
            ToastUtils.showToast(this.context, getString(R.string.map_search_error_hint_base) + rCode);
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        //nothing
    }


    /**
     * Only fixes with error code 0 are used. The city for POI search falls back from city to
     * province to the default string. Each good fix is shown on the map, cached in
     * SharedPreferences and counted for the periodic server upload.
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        Logger.info(TAG, "----->onLocationChanged");
        if (aLocation != null && aLocation.getAMapException().getErrorCode() == 0) {
            double lat = aLocation.getLatitude(); // 纬度
            double lng = aLocation.getLongitude(); // 经度
            long time = aLocation.getTime();
            float locationAccuracy = aLocation.getAccuracy();
            String address = aLocation.getAddress();
            String cityCode = aLocation.getCityCode();
            String province = aLocation.getProvince();
            String city = aLocation.getCity();

            Logger.info(TAG, "----->onLocationChanged: " + lat + ", " + lng);
            Logger.info(TAG, "----->locationAccuracy: " + locationAccuracy);
            Logger.info(TAG, "----->cityCode: " + cityCode);
            Logger.info(TAG, "----->address: " + address);

            if (!TextUtils.isEmpty(city)) {
                mCity = city;
            } else if (!TextUtils.isEmpty(province)) {
                mCity = province;
            } else {
                mCity = getString(R.string.map_default_city);
            }
            Logger.info(TAG, "----->mCity: " + mCity);

            try {
                String sdf = TimeFormatUtils.formatTime("MM/dd/yyyy HH:mm:ss", time);
                Logger.info(TAG, "----->locationTime: " + sdf);
            } catch (Exception e) {
                e.printStackTrace();
            }


            lastAmapLocation = aLocation;
            // show the current position on the map
            if (locationChangedListener != null) {
                locationChangedListener.onLocationChanged(aLocation);
            }

            // Until the first result load clears initialLoad, every good fix queues message 1001
            // one second later.
            if (initialLoad) {
                handler.sendEmptyMessageDelayed(1001, 1000);
            }
            lastLatLng = new LatLng(lat, lng);
            SharedPreferences sharedPreferences = getSharedPreferences("xmc_sp", 0);
            SharedPreferences.Editor spEditor = sharedPreferences.edit();
            spEditor.putString("key_location_lat", String.valueOf(lat));
            spEditor.putString("key_location_lng", String.valueOf(lng));// 经度
            spEditor.commit();

            if (locationCounter % 10 == 0) {
                Logger.info(TAG, "----->request update user location");
                UpdateLocationRequest updateLocationRequest = new UpdateLocationRequest(getPageName());
                ParamsUpdateLocation p = new ParamsUpdateLocation();
                p.setUser_id(currentUser.getId());
                p.setAppver(AppConstants.appVersion);
                p.setOsver(AppConstants.osVersion);
                p.setLat(lat);
                p.setLng(lng);
                updateLocationRequest.updateLocation(p, new UpdateLocationCallback(this));
            }
            locationCounter++;
        }

    }

    @Override
    public void onInfoWindowClick(Marker arg0) {
//nothing
    }

    /**
     * The popup is dismissed and pending handler messages are removed so that nothing touches the
     * window or views after destruction. Location updates are then stopped and the map view is
     * released.
     */
    @Override
    public void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        deactivate();
        this.mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MapActivity");
        MobclickAgent.onPause(this.context);
        this.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MapActivity");
        MobclickAgent.onResume(this.context);
        this.mapView.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle arg0) {
        super.onSaveInstanceState(arg0);
        this.mapView.onSaveInstanceState(arg0);
    }

    /**
     * Back first closes any search or result panel, and leaves the activity only from the root map
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (atRootScreen) {
            super.onBackPressed();
        } else {
            showMapView();
        }
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
//nothing
    }


    @Override
    public void onProviderDisabled(String arg0) {
//nothing
    }

    @Override
    public void onProviderEnabled(String arg0) {
//nothing
    }


}
