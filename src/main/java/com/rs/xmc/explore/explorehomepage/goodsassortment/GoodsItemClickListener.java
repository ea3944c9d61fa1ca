/*
 * Opens the product detail page for a tapped row, taking the product from searchList in search
 * mode and from goodsList otherwise; without a network it only shows a toast.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.R;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    final ExploreAssortmentActivity activity;

    GoodsItemClickListener(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!NetworkUtil.isNetworkAvailable(activity.context)) {
            ToastUtils.showToast(activity.context, activity.getString(R.string.err_internet_unavailable));
            return;
        }

        if (!activity.isSearching) {
            // Subtracting 2 skips the header rows ahead of the products, the banner header among
            // them; position 2 maps to list index 0.
            ActivityNavigator.getInstance().openGoodsDetail(activity.context, activity.goodsList.get(position-2).productId);
        } else {
            ActivityNavigator.getInstance().openGoodsDetail(activity.context, activity.searchList.get(position-2).productId);
        }
    }
}
