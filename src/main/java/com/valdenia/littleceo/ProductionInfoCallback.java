/*
 * Response callback for a Region request from ProductionSearchActivity: failures go to
 * showNetworkErrorDirect with the status code dropped, and the received data goes to handleStatus
 * unchanged.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.Region;

class ProductionInfoCallback implements ResponseCallback<Region> {
    final ProductionSearchActivity activity;

    ProductionInfoCallback(ProductionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        activity.showNetworkErrorDirect();
    }

    @Override
    public void onSuccess(Region data) {
        activity.handleStatus(data);
    }
}
