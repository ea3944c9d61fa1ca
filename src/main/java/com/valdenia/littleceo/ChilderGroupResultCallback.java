/*
 * Receives the production list result for ChilderGroupFragment. On success the ProductionResult
 * goes to processProductions; on an error it calls showLoadError, ignoring the status code.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.ProductionResult;

/**
 * 儿童组作品列表结果处理
 * 
 */
class ChilderGroupResultCallback implements ResponseCallback<ProductionResult> {
	final ChilderGroupFragment fragment;

	ChilderGroupResultCallback(ChilderGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int statusCode) {
		fragment.showLoadError();
	}

	@Override
	public void onSuccess(ProductionResult data) {
		fragment.processProductions(data);
	}

}
