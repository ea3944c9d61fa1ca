/*
 * Lists the resources the current user published, a page at a time, in a pull-to-refresh list that
 * reloads from the top on pull-down and asks for more on pull-up. loadResources is the single
 * request path: onCreate, pull-down (after offset is reset to 0) and pull-up all go through it,
 * and MyResourcesLoadCallback handles each page. Row buttons arrive through the three
 * OnItemTripleActionListener methods and a long press through onItemAction. Each of these except
 * the edit action sends one request whose callback gets the row position. ResourceStatusReceiver
 * listens for the local action "action_my_resource" from onCreate until onDestroy.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.adapter.OnItemOperationListener;
import com.rs.xmc.explore.explorehomepage.adapter.OnItemTripleActionListener;
import com.rs.xmc.explore.explorehomepage.adapter.UploadResourceAdapter;
import com.rs.xmc.explore.explorehomepage.holder.ProductItemHolder;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.DeleteUploadRecord;
import com.rs.xmc.gsonbean.PullShelvesParams;
import com.rs.xmc.gsonbean.ReleaseParams;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.gsonbean.UploadResourceParams;
import com.rs.xmc.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The resources the user published, a page at a time: a row under review opens the publish screen
 * to edit it, a row on sale can be taken off, a row taken off put on sale again, and a long press
 * deletes one. Status changes made on the detail screen arrive by local broadcast.
 */
public class MyResourcesActivity extends BaseActivity implements OnItemTripleActionListener,
        OnItemOperationListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    Context context;
    PullToRefreshListView listView;
    View emptyView;
    /**
     * Start index sent with each page request. This class only ever sets it to 0, on pull-down,
     * and a pull-up sends whatever value it holds at that moment.
     */
    int offset;
    /**
     * Page size sent as limit. For example, offset 20 with limit 10 asks for the ten items
     * starting at index 20.
     */
    int pageLimit = 10;
    /**
     * The list UploadResourceAdapter is built over in onCreate; it starts empty.
     */
    List<UploadResourceItem> resourceItems = new ArrayList<>();
    List<UploadResourceItem> uploadedItems;
    UploadResourceAdapter adapter;
    private ResourceStatusReceiver statusReceiver;

    /**
     * Reads offset and pageLimit at call time, so callers set offset before calling and the load
     * callback sees the request that was sent.
     */
    private void loadResources() {
        UploadResourceParams params = new UploadResourceParams();
        params.userId = Session.getUserId();
        params.offset = offset;
        params.limit = pageLimit;
        new ExploreRequest(getPageName()).requestUploadResource(params, new MyResourcesLoadCallback(this));
    }

    /**
     * Type 2 takes the resource off sale.
     */
    @Override
    public void onPrimaryAction(int type, int productId, ProductItemHolder holder, int position) {
        PullShelvesParams params = new PullShelvesParams();
        params.userId = Session.getUserId();
        params.productId = productId;
        // position goes only to the callback, so the answer can be applied to that row; the same
        // pattern holds for the release and delete requests below.
        new ExploreRequest(getPageName()).requestPullShelves(params, new ResourcePublishedCallback(this, position));
    }

    /**
     * Type 1 puts the resource on sale again.
     */
    @Override
    public void onSecondaryAction(int type, int productId, ProductItemHolder holder, int position) {
        ReleaseParams params = new ReleaseParams();
        params.userId = Session.getUserId();
        params.productId = productId;
        new ExploreRequest(getPageName()).requestRelease(params, new ResourceUnpublishedCallback(this, position));
    }

    /**
     * type is the resource's kind: it opens again in the publish screen for editing.
     */
    @Override
    public void onTertiaryAction(int type, int productId, ProductItemHolder holder, int position) {
        // Unlike the other actions, this one sends no request: it opens another screen, and
        // nothing in this list changes here.
        ActivityNavigator.getInstance().openPublishResource(context, type, productId, true);
    }

    @Override
    public void onItemAction(int productId, int position) {
        DeleteUploadRecord params = new DeleteUploadRecord();
        params.userId = Session.getUserId();
        params.productId = productId;
        new ExploreRequest(getPageName()).requestDeleteUploadRecord(params, new MyResourcesDeleteCallback(this, position));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing offset first makes a pull-down reload from the first page instead of continuing
        // where the last page stopped.
        offset = 0;
        loadResources();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-up keeps offset as it stands.
        loadResources();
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
        setContentView(R.layout.activity_my_resources);
        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_my_resources));

        emptyView = findViewById(R.id.ll_empty);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new UploadResourceAdapter(resourceItems, context, 0);
        adapter.setActionListener(this);
        adapter.setLongClickListener(this);
        listView.setAdapter(adapter);
        // Mode.BOTH enables both pull directions: down calls onPullDownToRefresh and up calls
        // onPullUpToRefresh, both through the listener set next.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);

        statusReceiver = new ResourceStatusReceiver(this);
        // Registered through the local broadcast manager, so only broadcasts sent inside this app
        // with the action "action_my_resource" reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("action_my_resource"));
        loadResources();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate. Without it, the manager would keep holding
        // the receiver, and through it this activity, after the screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onDestroy();
    }
}
