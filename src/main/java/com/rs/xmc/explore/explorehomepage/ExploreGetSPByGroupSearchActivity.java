/*
 * Runs a keyword search over the server's resources and lists the results in a pull-to-refresh
 * list. The keyboard action stores the trimmed keyword and calls searchFromStart, which zeroes
 * offset and raises isRefreshing before search sends keyword, limit 10 and offset to
 * SpSearchRequest. The GroupSearchCallback is given this activity, with its package-visible
 * loadedResults, offset, isRefreshing and hint views, and refreshAdapter redraws the list.
 * loadedResults is the very list the adapter shows, so row clicks index straight into it.
 */
package com.rs.xmc.explore.explorehomepage;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.adapter.ExploreProductAdapter;
import com.rs.xmc.explore2.SpSearchRequest;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult.GetSPByDIOrSearchBean;
import com.rs.xmc.gsonbean.ParamsGetSPByGroupSearch;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the resources of every category by keywords, ten at a time: pull down searches again,
 * pull up loads the next page, a row opens the resource.
 */
public class ExploreGetSPByGroupSearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    static final String logTag = ExploreGetSPByGroupSearchActivity.class.getSimpleName();

    PullToRefreshListView listView;
    /**
     * Empty until the first accepted search; a pull gesture before that searches with an empty
     * keyword.
     */
    String keyword = "";
    View tabContainer;
    View hintView;
    /**
     * Passed as the page start; within this class only searchFromStart changes it, back to 0.
     */
    int offset;
    boolean isRefreshing;
    /**
     * Shared by reference with the adapter, so changes made here show after refreshAdapter.
     */
    List<GetSPByDIOrSearchBean> loadedResults = new ArrayList<>();
    private ExploreProductAdapter adapter;
    private EditText searchEdit;

    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void search() {
        showDefaultLoadingDialog();
        ParamsGetSPByGroupSearch params = new ParamsGetSPByGroupSearch();
        params.action = "getSPByGroupSearch";
        params.appver = AppConstants.appVersion;
        params.osver = AppConstants.osVersion;
        params.userId = Session.getUserId();
        params.keywords = keyword;
        params.limit = 10;
        // The offset is sent as it stands; search itself never advances it.
        params.offset = offset;
        new SpSearchRequest(getPageName()).getSPByGroupSearch(params, new GroupSearchCallback(this));
    }

    private void searchFromStart() {
        isRefreshing = true;
        offset = 0;
        search();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyword is stored before the empty check, so an empty entry clears it even though no
        // search runs.
        keyword = v.getText().toString().trim();
        if (keyword.length() == 0) {
            // Returning false leaves the editor action to the system's default handling.
            return false;
        }
        // A hardware Enter arrives as a down then an up event; only the down event searches, and
        // the up one is consumed without a second request.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        KeyboardUtil.hideKeyboard(this, searchEdit);
        searchFromStart();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's first row is the refresh indicator.
        if (position >= 1 && position <= loadedResults.size()) {
            // E.g. a tap on position 3 opens loadedResults index 2; position 0 and positions past
            // the list's end are ignored.
            ActivityNavigator.getInstance().openGoodsDetail(this, loadedResults.get(position - 1).productId);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        searchFromStart();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull up sends the next request with offset and isRefreshing as they are.
        search();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_group_search));

        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchEdit.setOnEditorActionListener(this);
        tabContainer = findViewById(R.id.search_hint_layout);
        hintView = findViewById(R.id.no_result_view);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        // The adapter wraps loadedResults itself rather than a copy.
        adapter = new ExploreProductAdapter(this, 1, loadedResults);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH turns on pull down and pull up, routed to onPullDownToRefresh and
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }
}
