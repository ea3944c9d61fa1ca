/*
 * Lists purchase records for the user id given in the userId extra, in a pull-to-refresh list
 * backed by items and PurchaseAdapter. Every load sends the logged-in user's id, the other user's
 * id, a limit of 20 and the current offset, and PurchaseResultCallback handles the reply. Pulling
 * down resets offset to 0 and reloads only when a network is available. Pulling up loads again
 * from the current offset, which this class itself only ever sets to 0.
 */
package com.rs.xmc.profile;

import android.content.Context;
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
import com.rs.xmc.gsonbean.PurchaseResourcesParams;
import com.rs.xmc.profile.adapter.PurchaseAdapter;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;

public class PurchaseResourcesActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    Context context;
    PullToRefreshListView listView;
    View emptyView;
    PurchaseAdapter adapter;
    /**
     * Paging window for each request; both fields are package-visible, so PurchaseResultCallback
     * can reach them.
     */
    int limit = 20;
    int offset = 0;
    /**
     * Raw list passed to PurchaseAdapter when the adapter is built.
     */
    ArrayList items = new ArrayList();
    private int otherUserId;
    /**
     * Intent extra key for the other user's id; a missing extra yields 0.
     */
    public static String EXTRA_USER_ID = "userId";

    private void loadPurchases() {
        PurchaseResourcesParams params = new PurchaseResourcesParams();
        params.otherUserId = otherUserId;
        params.userId = Session.getUserId();
        params.limit = limit;
        params.offset = offset;
        UserCheckRequest request = new UserCheckRequest(getPageName());
        request.purchaseResources(params, new PurchaseResultCallback(this));
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.setTitle(getString(2131165962));
        }

        emptyView = (View) findViewById(R.id.container_list_empty);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        adapter = new PurchaseAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
    }

    public void initListeners() {
    }

    public void initExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are set up before the first load, so listView, emptyView and adapter already
        // exist when its reply arrives.
        setContentView(2130968652);

        context = this;

        otherUserId = getIntent().getIntExtra(EXTRA_USER_ID, 0);

        initViews();
        initListeners();
        initExtras();
        loadPurchases();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar gets no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackClicked();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        offset = 0;
        // Without a network the spinner stops, the empty view shows and a toast appears; no
        // request is sent.
        if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
            listView.onRefreshComplete();
            emptyView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(App.getInstance(), App.getInstance().getString(2131165821));
        } else {
            loadPurchases();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadPurchases();
    }
}
