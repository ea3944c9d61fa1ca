/*
 * Screen showing a post's praise list in a pull-to-refresh list that pages 20 entries at a time.
 * The post id comes from the intent. initViews sets up the toolbar, list and adapter and starts
 * the first load, and only then is the refresh listener attached. Requests go through
 * UserCheckRequest.fetchPointList, whose callback receives this activity.
 */
package com.rs.xmc.profile.post.activity;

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
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.ParamsPointList;
import com.rs.xmc.profile.adapter.PointsAdapter;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;

public class PraiseActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>
{
    private int postId;
    Context context;
    PullToRefreshListView refreshList;
    PointsAdapter praiseAdapter;
    /**
     * Given to PointsAdapter at construction and cleared in onDestroy.
     */
    ArrayList praises = new ArrayList();
    View emptyView;

    /**
     * list view config
     */
    int offset = 0;
    /**
     * Each request asks for limit entries starting at offset; e.g. offset 0 with limit 20 asks for
     * the first 20.
     */
    int limit = 20;
    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        context = this;
        Intent intent = getIntent();
        // Defaults to 0 if the extra is absent.
        postId = intent.getIntExtra("postId", 0);

        initViews();
        setRefreshListener();
    }

    @Override
    public void onBackClicked()
    {
        onBackPressed();
    }

    public void initViews()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.praise));
        }

        refreshList = (PullToRefreshListView) findViewById(R.id.refresh_list);
        praiseAdapter = new PointsAdapter(context, praises);
        // The adapter is set on the PullToRefreshListView itself, whereas CommentActivity sets it
        // on getRefreshableView.
        refreshList.setAdapter(praiseAdapter);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        // The first load starts here, before setRefreshListener runs in onCreate.
        loadPraises();
    }

    public void setRefreshListener()
    {
        refreshList.setOnRefreshListener(this);
    }


    private void loadPraises()
    {
        // Without a network no request is sent: the refresh indicator stops, the empty view shows
        // and a toast is raised.
        if (NetworkUtil.isNetworkAvailable(App.getContext()))
        {
            ParamsPointList requestParams = new ParamsPointList();
            requestParams.postId = postId;
            requestParams.userId = Session.getInstance().getUser().getId();
            requestParams.limit = limit;
            requestParams.offset = offset;
            UserCheckRequest request = new UserCheckRequest(getPageName());
            request.fetchPointList(requestParams, new PraiseListCallback(this));
        }
        else
        {
            refreshList.onRefreshComplete();
            emptyView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(App.getContext(), App.getContext().getString(R.string.network_unavailable));
        }
    }

    @Override
    public void onClick(View view)
    {
        // Handles only the back view; other ids are ignored.
        switch (view.getId())
        {
            case R.id.tv_top_back:
                onBackClicked();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so the options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                onBackClicked();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        praises.clear();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // A pull-down restarts paging from the first page.
        offset = 0;
        hasMore = false;
        loadPraises();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Reuses whatever offset is current; this method does not change it.
        loadPraises();
    }
}
