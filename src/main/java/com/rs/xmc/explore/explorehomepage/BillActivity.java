/*
 * Shows the signed-in user's bills in a RecyclerView that loads PAGE_LIMIT rows at a time:
 * loadBills asks for the page at offset, BillListCallback hands the reply to handleBillListFor,
 * and BillLoadMoreListener is attached to the list for later pages. offset and loading are package
 * fields that only loadBills and the handler change here. Tapping a row opens BillDetailActivity
 * with the bill id.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.holder.BillListAdapter;
import com.rs.xmc.explore.explorehomepage.holder.OnBillItemClickListener;
import com.rs.xmc.gsonbean.wallet.ParamsBillList;
import com.rs.xmc.gsonbean.wallet.ResultBillList;
import com.rs.xmc.request.wallet.BillListRequest;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;

/**
 * The wallet's bills, newest first, a page at a time; a bill opens its detail.
 */
public class BillActivity extends BaseActivity implements OnBillItemClickListener {
    static final int PAGE_LIMIT = 20;
    Context self;
    ArrayList<ResultBillList.DataEntity> bills = new ArrayList<>();
    BillListAdapter adapter;
    View emptyView;
    /**
     * Number of bills already held, which is the offset of the next page.
     */
    int offset;
    /**
     * True from a request until its reply is handled.
     */
    boolean loading;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        self = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_bill));
        }
        emptyView = findViewById(R.id.bill_empty);
        RecyclerView billList = (RecyclerView) findViewById(R.id.bill_list);
        billList.setLayoutManager(new LinearLayoutManager(self));
        adapter = new BillListAdapter(bills, self);
        adapter.setItemClickListener(this);
        billList.setAdapter(adapter);
        billList.addOnScrollListener(new BillLoadMoreListener(this));
        showDefaultLoadingDialog();
        loadBills();
    }

    final void loadBills() {
        // Set before sending so the flag covers the whole round trip.
        loading = true;
        ParamsBillList params = new ParamsBillList();
        params.setUser_id(Session.getUserId());
        params.setLimit(PAGE_LIMIT);
        params.setOffset(offset);
        new BillListRequest(getPageName()).fetch(params, new BillListCallback(this));
    }

    /**
     * A page at offset 0 replaces the list, later pages are appended; an empty first page shows
     * the empty view.
     */
    static void handleBillListFor(BillActivity activity, ResultBillList parsed) {
        // The dialog is dismissed and loading cleared before the status check, so a failure does
        // not block later loads.
        activity.dismissLoadingDialog();
        activity.loading = false;
        // On a failed or missing reply offset and the list stay as they were, so the next load
        // asks for the same page again.
        if (parsed == null || !"ok".equalsIgnoreCase(parsed.getStatus())) {
            ToastUtils.showToast(activity.self, activity.getString(R.string.com_request_statusCode_5xx));
            return;
        }
        if (activity.offset == 0) {
            activity.bills.clear();
        }
        if (parsed.getData() != null) {
            activity.bills.addAll(parsed.getData());
        }
        // Example: a first page of 20 sets offset to 20; a next page of 5 gives 25.
        activity.offset = activity.bills.size();
        activity.adapter.notifyDataSetChanged();
        // The empty view is checked on every successful reply, so it also hides once rows arrive.
        activity.emptyView.setVisibility(activity.bills.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int id) {
        Intent intent = new Intent(self, BillDetailActivity.class);
        // BillDetailActivity reads this extra with 0 as its default.
        intent.putExtra(BillDetailActivity.EXTRA_BILL_ID, id);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
