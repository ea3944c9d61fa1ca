/*
 * Lists one user's successful deals (selectStatus 4) in a pull-to-refresh list, with type choosing
 * deal status 1 or 2 as in the other trade tabs. Pages load through loadDeals into
 * SuccessfulDealLoadCallback. A resource action opens EvaluateActivity for a result, carrying the
 * row position. When that result comes back with the expected codes, queryDealCount asks again for
 * that single row through CommentLoadCallback. Deletes with range 0 or 1 send the same request,
 * and the reply goes to SuccessfulDealRemoveCallback or SuccessfulDealDeleteCallback.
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
import com.rs.xmc.explore.explorehomepage.EvaluateActivity;
import com.rs.xmc.explore.explorehomepage.adapter.OnResourceActionListener;
import com.rs.xmc.explore.explorehomepage.adapter.OnResourceDeleteListener;
import com.rs.xmc.explore.explorehomepage.adapter.ResourceListAdapter;
import com.rs.xmc.gsonbean.BuyerStatusChangeParams;
import com.rs.xmc.gsonbean.RecordDeleteParams;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.widget.LoadState;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SuccessfulDealFragment extends BaseTradeFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,OnResourceActionListener,OnResourceDeleteListener {

    ResourceListAdapter adapter;
    List<ResultUploadResource.UploadResourceItem> records;
    boolean hasMore;
    Context context;
    List items = new ArrayList();
    int offset = 0;
    int pageSize = 20;
    /**
     * Request code for the EvaluateActivity launch, checked in onActivityResult.
     */
    public int REQUEST_CODE=10098;
    private int type;
    public SuccessfulDealFragment(int type) {
        this.type=type;
    }

    private void loadDeals(int status) {
        BuyerStatusChangeParams buyerStatusChangeParams = new BuyerStatusChangeParams();
        buyerStatusChangeParams.deal = status;
        buyerStatusChangeParams.limit = pageSize;
        buyerStatusChangeParams.offset = offset;
        buyerStatusChangeParams.userId = Session.getUserId();
        // 4 marks this tab's status; the confirmation and cancelled tabs send 3 and 2.
        buyerStatusChangeParams.selectStatus = 4;
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBuyersStatusChange(buyerStatusChangeParams, new SuccessfulDealLoadCallback(this));
    }
    View emptyView;
    /**
     * Needs context set first for the adapter; offset and items are reset before the first load
     * for type 0 or 1.
     */
    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_list);
        emptyView=view.findViewById(R.id.empty_view);
        adapter = new ResourceListAdapter(items, context, type);
        adapter.setActionListener(this);
        adapter.setDeleteListener(this);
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

    // Reloads the single record at the given position; always returns 0
    private float queryDealCount( int position) {
        float result = 0;
        BuyerStatusChangeParams buyerStatusChangeParams = new BuyerStatusChangeParams();
        // deal follows type, as in initView. With limit 1 and offset = position, position 5
        // fetches only the sixth row of that deal list.
        buyerStatusChangeParams.deal = (type == 1) ? 2 : 1;
        buyerStatusChangeParams.limit = 1;
        buyerStatusChangeParams.offset = position;
        buyerStatusChangeParams.userId = Session.getUserId();
        buyerStatusChangeParams.selectStatus = 4;
        ExploreRequest request = new ExploreRequest(getPageName());
        // The callback gets the position along with this fragment, so the reply can be tied to
        // that row.
        request.requestBuyersStatusChange(buyerStatusChangeParams, new CommentLoadCallback(this,position));
        return result;

    }

    @Override
    public void onResourceDelete(int id, int position, int range) {
        if (range == 0) {
            deleteRecordA(id, position, range);
        } else if (range == 1) {
            deleteRecordB(id, position, range);
        }
    }

    @Override
    public void onResourceAction(int dealResourceId, int sellerId, int productId, String minImage, int position) {
        // The position travels with the intent, and onActivityResult reads it back from the result
        // under positionKey.
        Intent intent=new Intent(context,EvaluateActivity.class);

        intent.putExtra(EvaluateActivity.dealResourceIdKey,dealResourceId);
        intent.putExtra(EvaluateActivity.sellerIdKey,sellerId);
        intent.putExtra(EvaluateActivity.productIdKey,productId);
        intent.putExtra(EvaluateActivity.minImageKey,minImage);
        intent.putExtra(EvaluateActivity.positionKey,position);
        // REQUEST_CODE lets onActivityResult tell this launch apart from others.
        startActivityForResult(intent,REQUEST_CODE);
    }

    public void deleteRecordA(int id, int position, int range) {
        // Both delete methods build the same params from id and range; only the callback differs.
        RecordDeleteParams params = new ProfileParamsFactory().buildRecordDeleteParams(id, range);
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestRecordDelete(params, new SuccessfulDealRemoveCallback(this, position));
    }

    public void deleteRecordB(int id, int position, int range) {
        RecordDeleteParams params = new ProfileParamsFactory().buildRecordDeleteParams(id, range);
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestRecordDelete(params, new SuccessfulDealDeleteCallback(this, position));
    }

    // Reports the state of a fixed, non-empty placeholder list
    @Override
    protected LoadState loadState() {
        List list=new ArrayList();
        // Twelve entries (12 to 23) give SUCCEED.
        for (int i=12;i<24;i++){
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
        // Both checks must pass: the launch code and EvaluateActivity.requestCode as the result
        // code. Any other result is ignored.
        if (requestCode == REQUEST_CODE && resultCode == EvaluateActivity.requestCode) {
            // A result without positionKey falls back to 0, so the first row would be reloaded.
            int position = data.getIntExtra(EvaluateActivity.positionKey, 0);
            // The returned float is discarded; the row update happens in the callback.
            queryDealCount(position);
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
