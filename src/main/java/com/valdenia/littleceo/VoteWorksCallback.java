/*
 * Handles the answer to VoteFragment's works request by writing straight into the fragment's items
 * and adapter. Each path first dismisses the loading dialog the fragment showed.
 */
package com.valdenia.littleceo;

import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.model.VoteWorksResult;

/**
 * Fills the vote grid. A failure, or any status but "ok", shows the server error toast.
 */
class VoteWorksCallback implements ResponseCallback<VoteWorksResult> {
	final VoteFragment fragment;

	VoteWorksCallback(VoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int statusCode) {
		fragment.dismissLoadingDialog();
		ToastUtils.showToast(fragment.getActivity(), R.string.toast_server_error);
	}

	@Override
	public void onSuccess(VoteWorksResult result) {
		fragment.dismissLoadingDialog();
		// The status match ignores case, so "OK" also counts. An empty data list is accepted and
		// empties the grid, while null data is treated as an error.
		if (result != null && "ok".equalsIgnoreCase(result.getStatus()) && result.getData() != null) {
			fragment.items.clear();
			fragment.items.addAll(result.getData());
			fragment.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(fragment.getActivity(), R.string.toast_server_error);
		}
	}
}
