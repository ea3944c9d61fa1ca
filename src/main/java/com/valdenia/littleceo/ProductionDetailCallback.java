/*
 * Receives the production detail result for ProductionDetailFragment. On success the Region goes
 * to processProduction; on an error it calls showLoadError and does not use the status code.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.Region;

class ProductionDetailCallback implements ResponseCallback<Region> {
	final ProductionDetailFragment fragment;

	ProductionDetailCallback(ProductionDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int statusCode) {
		fragment.showLoadError();
	}

	@Override
	public void onSuccess(Region data) {
		fragment.processProduction(data);
	}

}
