/*
 * Receives the production list result for ChildGroupFragment. On success the ProductionResult goes
 * to processProductions; on an error it calls showLoadErrorAndHide, whatever the status code.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.ProductionResult;

/**
 * 童组，处理作品列表
 * 
 */
class ChildGroupResultCallback implements ResponseCallback<ProductionResult> {
	final ChildGroupFragment fragment;

	ChildGroupResultCallback(ChildGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int statusCode) {
		fragment.showLoadErrorAndHide();
	}

	@Override
	public void onSuccess(ProductionResult data) {
		fragment.processProductions(data);
	}

}
