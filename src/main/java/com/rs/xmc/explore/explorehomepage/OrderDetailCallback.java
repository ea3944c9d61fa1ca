/*
 * Fills DetailActivity's order views from the detail reply, but only when status is exactly "ok"
 * and data is present. A network error shows a toast, and a non-ok reply changes nothing. The
 * price goes into dealNameText, the title into priceText, the display name into quantityText, the
 * request time into statusText and the pay channel into remarkText.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultDetail;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.util.ToastUtils;

import java.util.Date;

class OrderDetailCallback implements ResponseCallback<ResultDetail> {
    final DetailActivity activity;

    OrderDetailCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(ResultDetail result) {
        if (result.status != null && result.status.equals("ok") && result.data != null) {
            ResultDetail.Data data = result.data;
            // Both status checks can apply; when refundStatus is 2 and receivingStatus is 1, the
            // receiving texts win because they are set last.
            if (data.refundStatus == 2) {
                activity.titleText.setText(activity.context.getResources().getString(R.string.status_refund));
                activity.dateText.setText(activity.context.getResources().getString(R.string.request_refund));
            }
            if (data.receivingStatus == 1) {
                activity.titleText.setText(activity.context.getResources().getString(R.string.me_to_confirm));
                activity.dateText.setText(activity.context.getResources().getString(R.string.buy_for_teacher));
            }
            // A price of zero or below leaves the view's existing text in place.
            if (data.nowPrice > 0) {
                activity.dealNameText.setText(data.nowPrice + "");
            }
            // An empty or null title, like an empty display name below, also leaves the existing
            // text.
            if(data.productTitle != null && !"".equals(data.productTitle)) {
                activity.priceText.setText(data.productTitle);
            }
            if(data.displayName != null && !"".equals(data.displayName)) {
                activity.quantityText.setText(data.displayName);
            }
            // requestTime is treated as epoch milliseconds and shown with the MM-dd HH:mm pattern.
            activity.statusText.setText(TimeUtils.formatDate(new Date(data.requestTime), "MM-dd HH:mm"));
            activity.remarkText.setText(data.payChannel);
        }
    }
}
