/*
 * Receives the production detail result for ChilderGroupFragment. On success the Region goes to
 * processProduction; on an error it calls showLoadErrorAndHide, ignoring the status code.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.Region;

/**
 * 儿童组作品详情结果处理
 * 
 */
class ChilderGroupDetailCallback implements ResponseCallback<Region> {
	final ChilderGroupFragment fragment;

	ChilderGroupDetailCallback(ChilderGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int statusCode) {
		fragment.showLoadErrorAndHide();
	}

	@Override
	public void onSuccess(Region data) {
		fragment.processProduction(data);
	}

}
