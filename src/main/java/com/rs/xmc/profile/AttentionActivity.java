/*
 * Shows a pull-to-refresh list of the users followed by the user whose id arrives in the user_id
 * extra. Each load posts a getUserLike request with type 1, the signed-in user's id, the viewed
 * user's id and an offset/limit page of 20. The reply goes to AttentionResultCallback along with
 * this activity. Pull-down resets offset to 0 before loading, while pull-up loads from the current
 * offset. Without a network the request is skipped, and the empty view and a toast are shown
 * instead.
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
import com.rs.xmc.profile.adapter.AttentionAdapter;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Raw list shared with the adapter, which is built over it in initAdapter.
     */
    ArrayList dataList = new ArrayList();
    AttentionAdapter adapter;
    Context context;
    int userId;
    Intent intent;
    /**
     * Page start sent with each request; only pull-down resets it to 0.
     */
    int offset = 0;
    PullToRefreshListView listView;
    View emptyView;
    List<AttentionResult.Data> resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);

        context = this;

        intent = getIntent();
        // A missing extra yields 0, which is then sent as other_user_id.
        userId = intent.getIntExtra("user_id", 0);

        // initViews must come first: the later steps use listView, and initAdapter also starts the
        // first load.
        initViews();
        initToolbar();
        setListeners();
        initAdapter();
    }

    private void initAdapter() {

        adapter = new AttentionAdapter(context, dataList);

        listView.setAdapter(adapter);

        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu holds no items.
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
        // Home still reaches super after finishing; other items go straight to super.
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
            actionBar.setTitle(getString(R.string.home_attention));
        }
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
        offset = 0;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }

    public void loadData() {
        if(!NetworkUtil.isNetworkAvailable(App.getContext()) ) {
            // Ends the refresh indicator even though no request runs, so the list is not left in
            // the refreshing state.
            listView.onRefreshComplete();
            emptyView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(App.getContext(), App.getContext().getString(R.string.error_network_unavailable));
        }
        else{
            ParamsAttention params = new ParamsAttention();

            // The requesting user comes from the session, while other_user_id carries the profile
            // being viewed.
            params.user_id = Session.getInstance().getUser().getId();

            params.action = "getUserLike";
            params.appver = SystemInfo.getVersionName(context);
            params.osver = SystemInfo.getModel();

            params.type = 1;//关注2粉丝
            params.other_user_id = userId;
            params.offset = offset;
            params.limit = 20;

            AttentionAndFansRequest getPostRequest = new AttentionAndFansRequest(getPageName());
            getPostRequest.postAttention(params, new AttentionResultCallback(this));
        }
    }

}
