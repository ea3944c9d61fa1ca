/*
 * Opens a second-level activity-category screen. onCreate sets the layout, installs the toolbar
 * with an up arrow and the classification title, and looks up the RecyclerView. initData then
 * stores the activity reference and sends the category request. The request goes out only when the
 * network is available, otherwise a toast is shown; the response is handed to
 * ExploreCategoryCallback together with this activity. Both the toolbar back view and the home
 * menu item finish the activity through onBackClicked.
 */
package com.rs.xmc.explore;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ExploreCategoryParams;
import com.rs.xmc.gsonbean.ExploreCategoryResult;
import com.rs.xmc.address.request.ExploreCategoryRequest;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动领域列表二级
 */
public class ExploreCategoryActivity extends BaseActivity implements View.OnClickListener{
    RecyclerView recyclerView;
    List<ExploreCategoryResult.FirstClassification> categories = new ArrayList<>();
    /**
     * Set in initData; requestCategories and onBackClicked read it, so neither may run before
     * initData.
     */
    Activity activity;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackClicked();
                break;
        }
    }

    @Override
    public void onBackClicked() {
        activity.finish();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.activity_classification));
        }
    }

    private ExploreCategoryParams createRequestParams() {
        ExploreCategoryParams params = new ExploreCategoryParams();
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        // Every request sends this fixed user id rather than the session user's id.
        params.setUser_id(1000033);
        params.setAction("getMulClassification");
        return params;
    }

    private void requestCategories() {
        // With no network, the toast is the only result and the list stays as the layout left it.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, getString(R.string.network_not_available));
        } else {
            ExploreCategoryParams params = createRequestParams();
            ExploreCategoryRequest request = new ExploreCategoryRequest();
            request.execute(params, new ExploreCategoryCallback(this));
        }
    }

    public void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.category_recycler_view);
    }

    public void initData() {
        activity = this;
        requestCategories();
    }

    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_category);

        initToolbar();
        initRecyclerView();
        // initData runs after the views are looked up, so the request is sent only once the screen
        // is built.
        initData();
        initListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and still falls through to the superclass result.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }

        return super.onOptionsItemSelected(item);
    }
}
