/*
 * Lists deals with selectStatus 2 in a pull-to-refresh list, with type choosing deal status 1 or 2
 * as in the other trade tabs. initView, pull-down and pull-up go through loadDeals, whose replies
 * reach CancelledLoadCallback. The RefundOrderAdapter reports refund actions back here. Each
 * action with range 0 or 1 becomes a delete request by record id, and the reply goes to
 * CancelledRemoveCallback or CancelledDeleteCallback with the row position. Every request carries
 * the page name that the base fragment cancels on in onDestroy.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.rs.xmc.explore.explorehomepage.adapter.RefundActionListener;
import com.rs.xmc.explore.explorehomepage.adapter.RefundOrderAdapter;
import com.rs.xmc.gsonbean.BuyerStatusChangeParams;
import com.rs.xmc.gsonbean.RecordDeleteParams;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.widget.LoadState;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TransactionCancelledFragment extends BaseTradeFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, RefundActionListener {

    RefundOrderAdapter adapter;
    List<ResultUploadResource.UploadResourceItem> records;
    boolean hasMore;
    Context context;
    List items = new ArrayList();
    /**
     * Each page asks for at most 20 rows.
     */
    int pageSize = 20;
    int offset = 0;
    private int type;

    public TransactionCancelledFragment(int type) {
        this.type = type;
    }
    private void loadDeals(int status) {
        BuyerStatusChangeParams buyerStatusChangeParams = new BuyerStatusChangeParams();
        buyerStatusChangeParams.deal = status;
        buyerStatusChangeParams.limit = pageSize;
        buyerStatusChangeParams.offset = offset;
        buyerStatusChangeParams.userId = Session.getUserId();
        // 2 marks this tab; the successful and confirmation tabs send 4 and 3.
        buyerStatusChangeParams.selectStatus =2;
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBuyersStatusChange(buyerStatusChangeParams, new CancelledLoadCallback(this));
    }

    View emptyView;
    /**
     * Needs context set first for the adapter; offset and items are reset before the first load.
     */
    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_list);
        adapter = new RefundOrderAdapter(items, context, type);
        emptyView=view.findViewById(R.id.empty_view);
        listView.setAdapter(adapter);
        adapter.setListener(this);
        listView.setOnRefreshListener(this);

        offset = 0;
        items.clear();
        if (type == 0) {
            loadDeals(1);
        } else if (type == 1) {
            loadDeals(2);
        }
    }


    @Override
    public void onRefundAction(int id, int position, int range) {
        if (range == 0) {
            deleteRecordA(id, position, range);
        } else if (range == 1) {
            deleteRecordB(id, position, range);
        }
    }

    public void deleteRecordA(int id, int position, int range) {
        // Params come from ProfileParamsFactory with id and range, the same for both delete
        // methods.
        RecordDeleteParams params = new ProfileParamsFactory().buildRecordDeleteParams(id, range);
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestRecordDelete(params, new CancelledRemoveCallback(this, position));
    }

    public void deleteRecordB(int id, int position, int range) {
        RecordDeleteParams params = new ProfileParamsFactory().buildRecordDeleteParams(id, range);
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestRecordDelete(params, new CancelledDeleteCallback(this, position));
    }
    // Reports the state of a fixed, non-empty placeholder list
    @Override
    protected LoadState loadState() {
        List list=new ArrayList();
        // Twelve entries (48 to 59) give SUCCEED.
        for (int i=48;i<60;i++){
            list.add(i);
        }
        return getPageState(list);
    }

    @Override
    protected View createPlaceholderView() {
        // context is null until onCreateView runs.
        return new View(context);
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
