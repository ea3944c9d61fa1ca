/*
 * Applies one page of the paged explore list to ExploreFragment: offset 0 replaces the items, a
 * later offset appends, and the adapter is told about the inserted range. hiddenView serves as the
 * empty-state view, shown on error or whenever the list ends up empty.
 */
package com.rs.xmc.explore;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ExploreListRequestResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class ExploreListCallback implements ResponseCallback<ExploreListRequestResult> {
	final ExploreFragment fragment;

	ExploreListCallback(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int errorCode) {
		fragment.hiddenView.setVisibility(View.VISIBLE);
		ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.error_request_data));
	}

	@Override
	public void onSuccess(ExploreListRequestResult response) {
		if (response.status != null && response.status.equalsIgnoreCase("ok")) {
			if (response.data != null) {
				fragment.hiddenView.setVisibility(View.GONE);

				if (fragment.offset == 0) {
					fragment.exploreItems.clear();
				}

				int resultCount = response.data.size();
				// Zero results show "no more" on a later page and "no data" on the first page;
				// either way the remaining steps still run.
				if (fragment.offset > 0 && resultCount == 0) {
					ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.error_no_more_data));
				} else if (fragment.offset == 0 && resultCount == 0) {
					ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.error_no_data));
				}

				int old = fragment.exploreItems.size();
				fragment.exploreItems.addAll(response.data);
				if (old == 0) {
					fragment.exploreAdapter.notifyDataSetChanged();
				} else {
					// With an adapter count of 20 after adding 10 items, the inserted range starts
					// at 20 - 10 = 10 and has a count of 10.
					fragment.exploreAdapter.notifyItemRangeInserted(fragment.exploreAdapter.getItemCount() - resultCount, resultCount);
				}
				// only increase the offset when request data successfully
				fragment.offset += fragment.pageLimit;
			}
		}
		// This check also runs after a non-ok status, so a failed first load still shows the empty
		// view.
		if (fragment.exploreItems == null || fragment.exploreItems.size() == 0) {
			fragment.hiddenView.setVisibility(View.VISIBLE);
		}
	}
}
