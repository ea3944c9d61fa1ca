/*
 * Receives the result of a request-info lookup for one seller row. On an "ok" status with
 * requestInfo present, it makes the row's secondButton open the request detail dialog. On a failed
 * status or a network error it shows a toast instead. The ticketId, viewType and positions kept
 * here are read later by RequestDetailClickListener and the approve and reject handlers it
 * creates.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.SellerItemHolder;
import com.rs.xmc.gsonbean.BuyersSeeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BuyersSeeCallback2 implements ResponseCallback<BuyersSeeResult> {
    final int position;
    final ResourceOrderAdapter adapter;
    final int ticketId;
    final int viewType;
    final SellerItemHolder holder;
    final int subPosition;

    BuyersSeeCallback2(ResourceOrderAdapter resourceOrderAdapter, SellerItemHolder itemHolder, int viewType, int ticketId, int position, int subPosition) {
        this.adapter = resourceOrderAdapter;
        this.holder = itemHolder;
        this.viewType = viewType;
        this.ticketId = ticketId;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public void onSuccess(BuyersSeeResult buyersSeeResult) {
        // A null status counts as a failure, so the button's listener is not replaced.
        if(buyersSeeResult.status == null || !buyersSeeResult.status.equals("ok")) {
            ToastUtils.showToast(adapter.context,
                    adapter.context.getResources().getString(R.string.getRequestInfoFail));
            return;
        }
        // With an ok status but no requestInfo, nothing changes and no toast appears; the detail
        // dialog reads requestInfo fields without checking them, so this guard is needed.
        if(buyersSeeResult.requestInfo != null){
            holder.secondButton.setOnClickListener(new RequestDetailClickListener(this, buyersSeeResult));
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(adapter.context,
                adapter.context.getResources().getString(R.string.loadDataFail));
    }
}
