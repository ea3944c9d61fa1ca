/*
 * Shows a pull-to-refresh list of buyer deal records, requested pageSize rows at a time with
 * selectStatus 1. From this list the user can cancel an application or open order details, and
 * rows are removed when a payment status or a detail result names them. onCreateView inflates the
 * layout, and initView builds the adapter over dataList and sends the first request; the pull
 * gestures call loadData again. tradeType picks the deal value sent: 0 sends 1, 1 sends 2, and any
 * other value sends no request. Reply handling is left to UploadResourceCallback and
 * DeleteResultCallback.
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
import com.rs.xmc.explore.explorehomepage.OrderDetailsActivity;
import com.rs.xmc.explore.explorehomepage.PayStatusListener;
import com.rs.xmc.explore.explorehomepage.PaymentManager;
import com.rs.xmc.explore.explorehomepage.adapter.ItemPairListener;
import com.rs.xmc.explore.explorehomepage.adapter.OrderSelectListener;
import com.rs.xmc.explore.explorehomepage.adapter.ReceivedOrderAdapter;
import com.rs.xmc.gsonbean.BuyerStatusChangeParams;
import com.rs.xmc.gsonbean.BuyersCanceledParams;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.widget.LoadState;

import java.util.ArrayList;
import java.util.List;

/**
 * 待我申请页面
 */
@SuppressLint("ValidFragment")
public class WaiteApplyFragment extends BaseTradeFragment  implements PullToRefreshBase.OnRefreshListener2<ListView>, ItemPairListener, OrderSelectListener, PayStatusListener{
    Context context;
    View emptyView;

    /**
     * Page length, sent as params.limit on every request.
     */
    int pageSize = 20;
    /**
     * Start index, sent as params.offset. Both initView and pull-down set it back to 0.
     */
    int offset = 0;

    /**
     * Rows handed to the adapter. The raw List type means elements are not type-checked, and
     * onPayStatus removes from it by index.
     */
    List dataList = new ArrayList();
    List<ResultUploadResource.UploadResourceItem> items;
    ReceivedOrderAdapter adapter;
    private int tradeType;
    boolean loaded;

    /**
     * Request code passed to startActivityForResult when order details are opened.
     */
    private int requestCode = 35567;

    /**
     * Non-default constructor, the case that the ValidFragment lint check flags and the class
     * annotation suppresses. tradeType is held only in this field.
     */
    public WaiteApplyFragment(int type) {
        super();
        tradeType = type;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_list);
        adapter = new ReceivedOrderAdapter(dataList, context, tradeType);
        adapter.setActionListener(this);
        emptyView = view.findViewById(R.id.empty_view);

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        adapter.setDetailListener(this);
        //参数配置
        offset = 0;
        // Starts from the first page with no rows before the initial request.
        dataList.clear();
        // tradeType 0 asks for deal 1 and tradeType 1 for deal 2. Any other value sends nothing,
        // and the list stays empty.
        if (tradeType == 0) {
            loadData(1);
        } else if (tradeType == 1) {
            loadData(2);
        }
    }

    //==========================获取网络数据， 填充视图 start=========================
    private void loadData(int type) {
        // The request carries the deal kind, a page of pageSize rows starting at offset, the
        // session user and selectStatus 1.
        BuyerStatusChangeParams params = new BuyerStatusChangeParams();
        params.deal = type;
        params.limit = pageSize;
        params.offset = offset;
        params.userId = Session.getUserId();
        params.selectStatus = 1;

        //请求获取数据
        new ExploreRequest(getPageName()).requestBuyersStatusChange(params, new UploadResourceCallback(this));
    }
    //==========================获取网络数据， 填充视图 end===========================


    @Override
    public void onPayStatus(int position) {
        // position is an index into dataList, and remove(int) throws IndexOutOfBoundsException
        // when it is out of range, for example index 5 in a five-row list.
        dataList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPairSelected(int goodsId, int position) {//撤销申请
        // Cancels the application for goodsId, sent as dealResourceId, for the session user.
        // DeleteResultCallback receives the row position so it can act on the reply.
        BuyersCanceledParams params = new BuyersCanceledParams();
        params.dealResourceId = goodsId;
        params.userId = Session.getUserId();
        //发起请求
        new ExploreRequest(getPageName()).requestBuyersCanceled(params,
                new DeleteResultCallback(this, position));
    }

    @Override
    public void onOrderSelected(String orderId, String goodsName, float unitPrice, int dealResourceId, int goodsState) {
        // dealResourceId is stored under positionExtra and goodsState under sellerIdExtra, so the
        // details screen must read them under those keys.
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(OrderDetailsActivity.orderIdExtra, orderId);
        intent.putExtra(OrderDetailsActivity.goodsNameExtra, goodsName);
        intent.putExtra(OrderDetailsActivity.goodsPriceExtra, unitPrice);
        intent.putExtra(OrderDetailsActivity.positionExtra, dealResourceId);
        intent.putExtra(OrderDetailsActivity.sellerIdExtra, goodsState);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected LoadState loadState() {
        List<Integer> states = new ArrayList<>();
        // Builds the values 60 to 71 inclusive, twelve in all, and lets getPageState turn them
        // into this page's LoadState.
        for (int i = 60; i < 72; i++) {
            states.add(i);
        }
        return getPageState(states);
    }

    @Override
    protected View createPlaceholderView() {
        // A plain empty View serves as the success view for the loading page.
        return new View(context);
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // When the result code equals OrderDetailsActivity.lotteryRequestCode, the row index in
        // the positionParamName extra (0 if absent) is removed through onPayStatus.
        if (arg0 == arg0 && arg1 == OrderDetailsActivity.lotteryRequestCode) {
            int position = arg2.getIntExtra(OrderDetailsActivity.positionParamName, 0);
            onPayStatus(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = ResourceUtils.inflateView(R.layout.fragment_traderecord);
        // context is set before initView because the adapter and later intents are built with it.
        context = getActivity();
        initView(view);
        //获取付款状态
        PaymentManager manager = PaymentManager.getInstance();
        // Registers this fragment as the PayStatusListener of the shared PaymentManager instance.
        manager.setPayStatusListener(this);
        return view;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts from the first page and clears loaded before requesting.
        offset = 0;
        loaded = false;
        if (tradeType == 0) {
            loadData(1);
        } else if (tradeType == 1) {
            loadData(2);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up repeats the request with the current offset and the same tradeType mapping.
        if (tradeType == 0) {
            loadData(1);
        } else if (tradeType == 1) {
            loadData(2);
        }
    }
}
