/*
 * Lists deals with selectStatus 3 in a pull-to-refresh list, with type choosing deal status 1 or
 * 2. Pages load through loadDeals into TradeConfirmationsLoadCallback. One adapter action opens
 * ApplicationDrawbackActivity for a result; on a matching return, that row is removed locally with
 * no request. The other action sends a buyers-determine request whose reply goes to
 * ConfirmTradeCallback.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.explore.explorehomepage.ApplicationDrawbackActivity;
import com.rs.xmc.explore.explorehomepage.adapter.DealActionListener;
import com.rs.xmc.explore.explorehomepage.adapter.OrderListAdapter;
import com.rs.xmc.gsonbean.BuyerStatusChangeParams;
import com.rs.xmc.gsonbean.BuyersDetermineParams;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.widget.LoadState;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TradeConfirmationsFragment extends BaseTradeFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,DealActionListener {
    OrderListAdapter adapter;
    List<ResultUploadResource.UploadResourceItem> records;
    boolean hasMore;
    Context context;
    List items = new ArrayList();
    int pageSize = 20;
    int offset = 0;
    private int type;

    public TradeConfirmationsFragment(int type) {
        this.type = type;
    }

    private void loadDeals(int status) {
        BuyerStatusChangeParams buyerStatusChangeParams = new BuyerStatusChangeParams();
        buyerStatusChangeParams.deal = status;
        buyerStatusChangeParams.limit = pageSize;
        buyerStatusChangeParams.offset = offset;
        buyerStatusChangeParams.userId = Session.getUserId();
        // 3 marks this tab; the successful and cancelled tabs send 4 and 2.
        buyerStatusChangeParams.selectStatus = 3;
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBuyersStatusChange(buyerStatusChangeParams, new TradeConfirmationsLoadCallback(this));
    }

    View emptyView;

    /**
     * Resets offset and items, then loads the first page for type 0 or 1; other types load
     * nothing.
     */
    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_list);
        adapter = new OrderListAdapter(items, context, type);
        emptyView=view.findViewById(R.id.empty_view);
        adapter.setListener(this);

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);

        offset = 0;
        items.clear();
        if (type == 0) {
            loadDeals(1);
        } else if (type == 1) {
            loadDeals(2);
        }
    }

    /**
     * Request code for the ApplicationDrawbackActivity launch; onActivityResult acts only on this
     * code.
     */
    private int REQUEST_CODE=1010;
    @Override
    public void onDealAction(int dealResourceId, int position) {
        // The row's position goes along so the returned result can name which row to drop.
        Intent intent=new Intent(context,ApplicationDrawbackActivity.class);
        intent.putExtra(ApplicationDrawbackActivity.EXTRA_DEAL_RESOURCE_ID,dealResourceId);
        intent.putExtra(ApplicationDrawbackActivity.EXTRA_POSITION,position);
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void onDealActionWithSeller(int dealResourceId, int position, int type) {
        BuyersDetermineParams params=new BuyersDetermineParams();
        params.dealResourceId=dealResourceId;
        params.userId=Session.getUserId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBuyersDetermine(params, new ConfirmTradeCallback( this,position,type));

    }

    // Reports the state of a fixed, non-empty placeholder list
    @Override
    protected LoadState loadState() {
        // Twenty-four entries (24 to 47) give SUCCEED.
        List list=new ArrayList();
        for (int i=24;i<48;i++){
            list.add(i);
        }
        return getPageState(list);
    }

    @Override
    protected View createPlaceholderView() {
        return new View(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must equal ApplicationDrawbackActivity.REQUEST_CODE; any other result
        // leaves the list as is.
        if (requestCode==REQUEST_CODE&&resultCode==ApplicationDrawbackActivity.REQUEST_CODE){
            // A result without a position falls back to 0, the first row.
            int position=data.getIntExtra(ApplicationDrawbackActivity.EXTRA_POSITION,0);
            // position is an int, so the raw List's remove(int) drops by index, not by value; an
            // index past the end throws.
            items.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base onCreateView is skipped, so no LoadingPage wraps this view.
        View view = ResourceUtils.inflateView(R.layout.b_fragment_profile_record);
        context = getActivity();
        initView(view);
        return view;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts from the first row.
        offset = 0;
        hasMore = false;
        if (type == 0) {
            loadDeals(1);
        } else if (type == 1) {
            loadDeals(2);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up requests from the current offset, which this class itself sets only to 0.
        if (type == 0) {
            loadDeals(1);
        } else if (type == 1) {
            loadDeals(2);
        }
    }
}
