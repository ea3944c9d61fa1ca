/*
 * Receives a production list result for ProductionDetailsActivity. On success the ProductionResult
 * goes to processProductions; on an error it calls showError, whatever the status code.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.ProductionResult;

class ProductionResultCallback2 implements ResponseCallback<ProductionResult> {
	final ProductionDetailsActivity activity;

	ProductionResultCallback2(ProductionDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int statusCode) {
		activity.showError();
	}

	@Override
	public void onSuccess(ProductionResult data) {
		activity.processProductions(data);
	}

}
