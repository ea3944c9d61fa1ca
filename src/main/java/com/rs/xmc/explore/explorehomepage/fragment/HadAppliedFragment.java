/*
 * Shows one user's applied deals in a pull-to-refresh list and turns adapter events into server
 * requests. The constructor's type picks the deal status: 0 sends 1 and 1 sends 2. initView,
 * pull-down and pull-up all go through loadDeals, whose page replies go to HadAppliedLoadCallback.
 * Cancel, approve and reject look up the row in dealItems by position and pass it, with the
 * dialog, to their callbacks, while deletes pass only the position. Every request is built with
 * the page name, the string the base fragment cancels on in onDestroy.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.explore.explorehomepage.adapter.OnDecisionListener;
import com.rs.xmc.explore.explorehomepage.adapter.OnDialogSelectListener;
import com.rs.xmc.explore.explorehomepage.adapter.OnRangeSelectListener;
import com.rs.xmc.explore.explorehomepage.adapter.ResourceOrderAdapter;
import com.rs.xmc.gsonbean.BuyersRequestParams;
import com.rs.xmc.gsonbean.CancelApplicationParams;
import com.rs.xmc.gsonbean.RecordDeleteParams;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.gsonbean.SellerAgreesParams;
import com.rs.xmc.profile.params.ProfileParamsFactory;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.widget.LoadState;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HadAppliedFragment extends BaseTradeFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, OnDialogSelectListener,OnDecisionListener,OnRangeSelectListener {

    ResourceOrderAdapter adapter;
    List<ResultUploadResource.UploadResourceItem> records;
    boolean hasMore;
    /**
     * Each page asks for at most 20 rows through limit.
     */
    int pageSize = 20;
    /**
     * Start row of the next page request; this class sets it only to 0, in initView and on
     * pull-down.
     */
    int offset = 0;
    Context context;
    /**
     * Raw list handed to the adapter; handlers cast entries to UploadResourceItem by adapter
     * position, so an index outside the list throws from get.
     */
    List dealItems = new ArrayList();

    /**
     * Only 0 and 1 start a load; any other value leaves the list unloaded.
     */
    private int type;

    public HadAppliedFragment(int type) {
        this.type = type;
    }

    /**
     * Sends one page request with the current offset, pageSize and the user id from Session; the
     * reply goes to HadAppliedLoadCallback, which receives this fragment.
     */
    private void loadDeals(int status) {

        BuyersRequestParams buyersRequestParams = new BuyersRequestParams();
        buyersRequestParams.deal = status;
        buyersRequestParams.limit = pageSize;
        buyersRequestParams.offset = offset;
        buyersRequestParams.userId = Session.getUserId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestBuyersRequest(buyersRequestParams, new HadAppliedLoadCallback(this));
    }

    View emptyView;

    /**
     * Must run after context is set, because the adapter is built with it; onCreateView sets
     * context first.
     */
    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_list);
        emptyView = view.findViewById(R.id.empty_view);
        adapter = new ResourceOrderAdapter(dealItems, context, type);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        adapter.setDialogListener(this);
        adapter.setRemoveListener(this);
        adapter.setConfirmListener(this);

        // Each new view starts from row 0 with an empty list before the first page is requested.
        offset = 0;
        dealItems.clear();
        if (type == 0) {
            loadDeals(1);
        } else if (type == 1) {
            loadDeals(2);
        }

    }


    /**
     * Range 0 and range 1 send the same delete request and differ only in callback:
     * DeleteItemCallback or RemoveItemCallback. Other ranges do nothing.
     */
    @Override
    public void onRangeSelect(int recordId, int position, int range) {
        if (range == 0) {
            deleteRecordA(recordId, position, range);
        } else if (range == 1) {
            deleteRecordB(recordId, position, range);
        }

    }
    @Override
    public void onSelect(int id, AlertDialog dialog, int position) {
        // The row is read before the request, so ConfirmDealCallback gets the item and the dialog
        // along with this fragment.
        ResultUploadResource.UploadResourceItem item=(ResultUploadResource.UploadResourceItem) dealItems.get(position);
        CancelApplicationParams cancelApplicationParams=new CancelApplicationParams();
        cancelApplicationParams.dealResourceId=id;
        cancelApplicationParams.userId= Session.getUserId();
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestCancelApplication(cancelApplicationParams, new ConfirmDealCallback(this,item,dialog));
    }

    @Override
    public void onApprove(int dealResourceId, AlertDialog dialog, int position,  int type) {
        ResultUploadResource.UploadResourceItem item=(ResultUploadResource.UploadResourceItem) dealItems.get(position);
        SellerAgreesParams params=new SellerAgreesParams();
        params.userId= Session.getUserId();
        params.dealResourceId= dealResourceId;
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestSellerAgrees(params, new AgreeApplyCallback( this,item,dialog, type ));
    }
    public void deleteRecordA(int recordId, int position, int range) {
        RecordDeleteParams params = new ProfileParamsFactory().buildRecordDeleteParams(recordId, range);
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestRecordDelete(params, new DeleteItemCallback(this, position));
    }

    @Override
    public void onReject(int dealResourceId, AlertDialog dialog, int position) {
        ResultUploadResource.UploadResourceItem item=(ResultUploadResource.UploadResourceItem) dealItems.get(position);
        CancelApplicationParams params=new CancelApplicationParams();
        params.userId= Session.getUserId();
        params.dealResourceId= dealResourceId;
        ExploreRequest request = new ExploreRequest(getPageName());
        // Same cancel request as onSelect, but the reply goes to ConfirmDealResultCallback.
        request.requestCancelApplication(params, new ConfirmDealResultCallback( this,item,dialog));
    }

    public void deleteRecordB(int recordId, int position, int range) {
        RecordDeleteParams params = new ProfileParamsFactory().buildRecordDeleteParams(recordId, range);
        ExploreRequest request = new ExploreRequest(getPageName());
        request.requestRecordDelete(params, new RemoveItemCallback(this, position));
    }

    // Reports the state of a fixed, non-empty placeholder list
    @Override
    protected LoadState loadState() {
        // Twelve entries (0 to 11) make getPageState return SUCCEED, so this method never reports
        // EMPTY or ERROR.
        List list=new ArrayList();
        for (int i=0;i<12;i++){
            list.add(i);
        }
        return getPageState(list);
    }

    @Override
    protected View createPlaceholderView() {
        // context is null until onCreateView has run.
        return new View(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base onCreateView is not called, so this view is not wrapped in the LoadingPage.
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
