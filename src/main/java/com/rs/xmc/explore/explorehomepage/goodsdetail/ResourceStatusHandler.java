/*
 * Handler that takes a product detail bean from a message and shows it on
 * ExploreGoodsDetailsActivity.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.os.Handler;
import android.os.Message;

import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult.GetSPDetailByProductIdBean;

class ResourceStatusHandler extends Handler {

    final ExploreGoodsDetailsActivity activity;

    ResourceStatusHandler(ExploreGoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // A message with what 1 carries the bean in obj. The bean is stored on the activity before
        // bindDetail, so later code can read the shown detail.
        case 1:
            GetSPDetailByProductIdBean bean = (GetSPDetailByProductIdBean) msg.obj;
            activity.productDetail = bean;
            activity.bindDetail(bean);
            break;

        // Any other what value is ignored.
        default:
            break;
        }
    }

}
