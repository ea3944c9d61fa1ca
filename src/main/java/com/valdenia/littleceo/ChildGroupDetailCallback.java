/*
 * Receives the production detail result for ChildGroupFragment. On success the Region goes to
 * processProduction; on an error it only dismisses the loading dialog and shows no message.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.Region;

/**
 * 童组，处理作品详情
 * 
 */
class ChildGroupDetailCallback implements ResponseCallback<Region> {
	final ChildGroupFragment fragment;

	ChildGroupDetailCallback(ChildGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int statusCode) {
		fragment.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(Region region) {
		fragment.processProduction(region);
	}

}
