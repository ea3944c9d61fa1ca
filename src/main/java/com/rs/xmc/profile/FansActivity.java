/*
 * Shows a pull-to-refresh list of the followers of the user whose id comes in the user_id extra.
 * loadData posts a getUserLike request with type 2, the signed-in user's id, the viewed user's id
 * and a page of pageSize rows from offset. The reply goes to FansAttentionCallback with this
 * activity. Only the pull-down path checks connectivity, showing the empty view and a toast when
 * offline; the first load in onCreate and pull-up send the request without that check.
 */
package com.rs.xmc.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.AttentionAndFansRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.gsonbean.ParamsAttention;
import com.rs.xmc.profile.adapter.FansAdapter;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    ArrayList dataList = new ArrayList();
    FansAdapter adapter;
    Context context;
    int userId;
    Intent intent;
    int offset = 0;
    /**
     * Rows asked for per request, sent as limit.
     */
    int pageSize = 20;
    PullToRefreshListView listView;
    View emptyView;
    List<AttentionResult.Data> resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);

        context = this;

        intent = getIntent();
        userId = intent.getIntExtra("user_id", 0);

        // Order matters: initViews finds listView, initToolbar also builds the adapter over
        // dataList, and only then does loadData start a request.
        initViews();
        initToolbar();
        setListeners();
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu stays empty.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list the adapter was built over.
        dataList.clear();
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

    public void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.listView_detail);
        emptyView = findViewById(R.id.view_empty);
        emptyView.setVisibility(View.GONE);
    }

    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_default);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.attention_and_fans_fan));
        }

        // The adapter is attached here, so this method must run before loadData.
        adapter = new FansAdapter(context, dataList);
        listView.setAdapter(adapter);
    }

    public void setListeners() {
        listView.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_toolbar_back:
                onBackClicked();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Offset goes back to 0 before the connectivity check, so an offline pull still restarts
        // paging for the next load.
        offset = 0;
        if(!NetworkUtil.isNetworkAvailable(App.getContext()) ) {
            // Stops the refresh indicator, since no request will end it.
            listView.onRefreshComplete();
            emptyView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(App.getContext(), App.getContext().getString(R.string.error_network_unavailable));
        }
        else{
            loadData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Loads from the current offset, with no connectivity check.
        loadData();
    }

    private void loadData() {
        ParamsAttention params = new ParamsAttention();
        params.action = "getUserLike";
        params.other_user_id = userId;
        params.appver = SystemInfo.getVersionName(context);
        params.osver = SystemInfo.getModel();
        params.type = 2;
        // A signed-in user is required, because its id is read on every load.
        params.user_id = Session.getInstance().getUser().getId();
        params.offset = offset;
        params.limit = pageSize;

        AttentionAndFansRequest getPostRequest = new AttentionAndFansRequest(getPageName());
        getPostRequest.postAttention(params, new FansAttentionCallback(this));
    }

}
