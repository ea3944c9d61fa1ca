/*
 * Fills ExploreCategoryActivity's category list from the category request and, on an ok status,
 * builds a fresh CategoryAdapter with a vertical LinearLayoutManager for the activity's
 * RecyclerView; an error or a non-ok status shows the load-category toast.
 */
package com.rs.xmc.explore;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.adapter.CategoryAdapter;
import com.rs.xmc.gsonbean.ExploreCategoryResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class ExploreCategoryCallback implements ResponseCallback<ExploreCategoryResult> {
	final ExploreCategoryActivity activity;

	ExploreCategoryCallback(ExploreCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode) {
		ToastUtils.showToast(activity.activity, activity.getString(R.string.error_load_category));
	}

	@Override
	public void onSuccess(ExploreCategoryResult response) {
		Log.e("ExploreCategoryResult", response.toString());
		// A null status ends quietly, with no toast and no change to the list.
		if (response.status == null)
			return;

		if (response.status.equals("ok")) {
			// Appends to whatever the list already holds; the adapter is created afterwards, so it
			// sees the combined list.
			activity.categories.addAll(response.data);
			Log.e("mDataSize", activity.categories.size() + "----------");
			CategoryAdapter adapter = new CategoryAdapter(activity.activity, activity.categories);
			activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.activity));
			activity.recyclerView.setAdapter(adapter);
		} else {
			ToastUtils.showToast(activity.activity, activity.getString(R.string.error_load_category));
		}
	}
}
