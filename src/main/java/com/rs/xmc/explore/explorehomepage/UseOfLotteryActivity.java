/*
 * Lists the user's lottery tickets for the order named by EXTRA_ORDER_ID and applies the ticket
 * that is tapped to that order. onCreate builds the list over lotteryList and asks ExploreRequest
 * for the user's tickets, handing the reply to LotteryTicketCallback. A row tap sends the order,
 * user and ticket id through requestOrderUseLotteryTicket, and LotteryUseCallback gets the row's
 * amount text. The header tap, the toolbar home button and onBackClicked all just finish.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore.explorehomepage.adapter.LotteryInfoAdapter;
import com.rs.xmc.explore.explorehomepage.adapter.OnHeaderClickListener;
import com.rs.xmc.explore.explorehomepage.adapter.OnItemClickListener;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.GetLotteryTicketParams;
import com.rs.xmc.gsonbean.GetLotteryTicketResult.LotteryInfo;
import com.rs.xmc.gsonbean.OrderUseLotteryTicketParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a lottery ticket for an order; the amount left to pay goes back to the order screen.
 * The header row leaves without a ticket.
 */
public class UseOfLotteryActivity extends BaseActivity implements OnHeaderClickListener, OnItemClickListener {
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_TRUE_PAY_AMOUNT = "true_pay_amount";
    public static final String EXTRA_LOTTERY_NAME = "lottery_name";
    public static final int REQUEST_CODE_USE_LOTTERY = 4097;

    Context context;
    /**
     * The adapter is built over this same list object, so its rows are whatever entries this list
     * holds; the list starts empty.
     */
    List<LotteryInfo> lotteryList = new ArrayList<>();
    LotteryInfoAdapter adapter;
    private String orderId;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_of_lottery);
        context = this;
        // Read once here; a missing extra leaves orderId null, and that null is what onItemClick
        // sends.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_lottery));
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.use_lottery_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LotteryInfoAdapter(context, lotteryList);
        adapter.setHeaderListener(this);
        adapter.setItemListener(this);
        list.setAdapter(adapter);
        list.addOnScrollListener(new LotteryCountdownTask(this, 1));

        GetLotteryTicketParams params = new GetLotteryTicketParams();
        params.userId = Session.getUserId();
        // The reply goes to LotteryTicketCallback, which holds this activity; nothing in this
        // class adds to lotteryList.
        new ExploreRequest(getPageName()).requestLotteryTicket(params, new LotteryTicketCallback(this));
    }

    @Override
    public void onHeaderClick() {
        onBackClicked();
    }

    @Override
    public void onItemClick(int position, String amountStr) {
        OrderUseLotteryTicketParams params = new OrderUseLotteryTicketParams();
        params.userId = Session.getUserId();
        params.orderId = orderId;
        // position indexes lotteryList directly, so the adapter must report item positions that
        // match list indices, without the header row counted.
        params.ultdId = lotteryList.get(position).ultdId;
        // amountStr is not part of the request; it only travels to LotteryUseCallback together
        // with this activity.
        new ExploreRequest(getPageName()).requestOrderUseLotteryTicket(params, new LotteryUseCallback(this, amountStr));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
