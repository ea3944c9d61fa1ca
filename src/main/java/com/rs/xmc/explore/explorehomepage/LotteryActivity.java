/*
 * Shows the user's lottery tickets in a pull-to-refresh list and deletes them one at a time.
 * onCreate wires LotteryTicketAdapter to the tickets list, turns the refresh spinner on and calls
 * onRefresh directly, so the first load takes the same path as a pull-down. LotteryRefreshCallback
 * receives each load. The adapter gets this activity as its OnTicketDeleteListener, so a delete
 * arrives in onDelete with the row position and ticket id, and LotteryDeleteCallback gets that
 * position with the result.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.adapter.LotteryTicketAdapter;
import com.rs.xmc.explore.explorehomepage.adapter.OnTicketDeleteListener;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.DeleteLotteryTicketParams;
import com.rs.xmc.gsonbean.GetLotteryTicketParams;
import com.rs.xmc.gsonbean.GetLotteryTicketResult.LotteryInfo;

import java.util.ArrayList;

/**
 * The user's lottery tickets (coupons); pull down reloads them, a used one can be deleted.
 */
public class LotteryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnTicketDeleteListener {
    Context context;
    /**
     * The list the adapter is built over; it starts empty until the first refresh answers.
     */
    ArrayList<LotteryInfo> tickets = new ArrayList<>();
    LotteryTicketAdapter adapter;
    UltimateRecyclerView recyclerView;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_lottery));
        }
        recyclerView = (UltimateRecyclerView) findViewById(R.id.lottery_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LotteryTicketAdapter(context, tickets);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setDefaultOnRefreshListener(this);
        // The spinner is turned on by hand because the first onRefresh below is a direct call, not
        // a pull from the user.
        recyclerView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        GetLotteryTicketParams params = new GetLotteryTicketParams();
        params.userId = Session.getUserId();
        // The request carries only the user id, with no offset or limit, so each refresh asks for
        // the whole list.
        new ExploreRequest(getPageName()).requestLotteryTicket(params, new LotteryRefreshCallback(this));
    }

    @Override
    public void onDelete(int position, int tid) {
        DeleteLotteryTicketParams params = new DeleteLotteryTicketParams();
        params.userId = Session.getUserId();
        // tid is the ticket id reported by the adapter and is sent as ultdId; position is not sent
        // and only lets the callback find the row.
        params.ultdId = tid;
        new ExploreRequest(getPageName()).requestDeleteLotteryTicket(params, new LotteryDeleteCallback(this, position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is treated as back, and the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
