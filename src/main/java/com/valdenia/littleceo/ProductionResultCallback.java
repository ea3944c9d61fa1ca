/*
 * Response callback for the production list request in ProductionSearchActivity: any error status
 * goes to showNetworkError, and a received ProductionResult is passed whole to applyResult.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.ProductionResult;

class ProductionResultCallback implements ResponseCallback<ProductionResult> {
    final ProductionSearchActivity activity;

    ProductionResultCallback(ProductionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(ProductionResult result) {
        activity.applyResult(result);
    }
}
