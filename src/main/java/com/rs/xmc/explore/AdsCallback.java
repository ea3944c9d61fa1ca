/*
 * Processes the ads request for ExploreFragment: a failed request only shows the error toast,
 * while an ok status (any case) with a non-empty advert list replaces the fragment's ads and
 * refreshes the shared explore adapter.
 */
package com.rs.xmc.explore;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.AdsResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AdsCallback implements ResponseCallback<AdsResult> {
	final ExploreFragment fragment;

	AdsCallback(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int errorCode) {
		ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.error_request_data));
	}

	@Override
	public void onSuccess(AdsResult response) {
		if (response.status != null && response.status.equalsIgnoreCase("ok")) {
			// An empty or missing advert list keeps the ads already shown, and a non-ok status
			// does the same without any toast.
			if (response.advert_data != null && response.advert_data.size() > 0) {
				fragment.adsList.clear();
				fragment.adsList.addAll(response.advert_data);
				fragment.exploreAdapter.notifyDataSetChanged();
			}
		}
	}
}
