/*
 * Handles the reply to confirming a trade on the trade-confirmations list. The row object is taken
 * from fragment.items when the callback is built, so the position must be valid then. An ok reply
 * removes that object, redraws the list, shows a success toast and sends a CONFIRM command message
 * carrying dealId. Any other status shows a failure toast.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * 确认交易结果回调
 */

class ConfirmTradeCallback implements ResponseCallback<CommonManyResult> {
    private final TradeConfirmationsFragment fragment;
    /**
     * Held as Object so that the later remove call resolves to remove(Object) rather than
     * remove(int).
     */
    private final Object item;
    private final int dealId;

    ConfirmTradeCallback(TradeConfirmationsFragment fragment, int position, int dealId) {
        this.fragment = fragment;
        this.item = fragment.items.get(position);
        this.dealId = dealId;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.servernet_error));

    }

    @Override
    public void onSuccess(CommonManyResult result) {
        // The match is case-sensitive, so a status of "OK" takes the failure branch here.
        if (result.status != null && result.status.equals("ok")) {
            // The row is looked up by the item captured when the request was made, so a reload in
            // between cannot shift it.
            fragment.items.remove(item);
            fragment.adapter.notifyDataSetChanged();
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.confirm_trade_success));
            //发出通知
            com.easemob.chatuidemo.utils.CmdMsgUtils.sendCmdMsg(dealId, "com.rs.xmc.intent.action.CONFIRM");
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.confirm_trade_failed));

        }
    }

}
