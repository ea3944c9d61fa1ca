/*
 * Runs its parent's paged production grid for group 1 and keeps the paging state and list in its
 * own fields. The parent's requestList and buildListRequest are private, so this class has its own
 * copies. Creation, load-more, returning from details, an ok status reply and refreshFromArea2 all
 * reload through those copies. View setup, the detail launch and the loading-dialog overrides come
 * from the parent unchanged.
 */
package com.valdenia.littleceo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.model.ProductionResult;
import com.valdenia.littleceo.model.Region;
import com.valdenia.littleceo.request.AddUserVoteRequest;
import com.valdenia.littleceo.request.WorksByGroupRequest;
import com.valdenia.littleceo.api.ApiClient;

import java.util.ArrayList;

/**
 * Same list for group 1. Its own offset2, items2 and refreshing stand in for the parent's private
 * state, so the parent's items stay empty and the parent's handlers are overridden here.
 */
public class ChilderGroupFragment extends ChildGroupFragment implements UltimateRecyclerView.OnLoadMoreListener, StatusCallback,
	DataEntityCallback
{
	/**
	 * Holds the parent class's simple name, so both fragments log and tag requests under one
	 * string.
	 */
	private static final String TAG2 = ChildGroupFragment.class.getSimpleName();
	private int offset2;
	/**
	 * Hides the parent's private field of the same name; only code in this class reads or sets
	 * this one.
	 */
	private boolean refreshing;
	private boolean appending2;
	private ArrayList<ProductionResult.DataEntity> items2 = new ArrayList<>();
	@Override
	public void initRecyclerView(View rootView) {
		recyclerView = (UltimateRecyclerView) rootView.findViewById(R.id.ultimate_recycler_view);
		// Binds the adapter to items2, so the replies handled here are what the grid shows.
		adapter = new ProductionAdapter(activity, items2);
		setupRecyclerView(recyclerView, adapter);
		bindAdapterListeners(recyclerView, adapter);
	}

	/**
	 * Overrides the parent's handler with the same branches, but works on offset2, items2 and
	 * appending2. Example: two ok pages take offset2 from 0 to 40.
	 */
	void processProductions(ProductionResult response) {
		if (response == null) {
			AppConstants.log(TAG2, "response is null");
		} else {
			String status = response.getStatus();
			if (TextUtils.isEmpty(status)) {
				AppConstants.log(TAG2, "status is null");
			} else {
				if (status.equalsIgnoreCase("ok")) {
					if (response.getData().size() > 0) {

						if (refreshing) {
							items2.clear();
							refreshing = false;
						}
						if (appending2) {
							items2.clear();
							adapter.notifyDataSetChanged();
							appending2 = false;
						}
						offset2 += 20;
						items2.addAll(response.getData());
						// Logs the list size at error level under a fixed tag for every page
						// received.
						Log.e("mChilderGroupList", "mAreaid=" + items2.size());
						adapter.notifyDataSetChanged();

					}
					else
					{
						ToastUtils.showToast(activity, getString(R.string.single));
					}

				} else if (status.equalsIgnoreCase("error")) {
					recyclerView.disableLoadmore();
					if (appending2) {
						items2.clear();
						adapter.notifyDataSetChanged();
						appending2 = false;
					}
				}
			}
		}
	}
	/**
	 * Overrides the parent's handler so that an ok status reloads this list. It still dismisses
	 * through the base class, which leaves the parent's loadEnabled as it was.
	 */
	void processProduction(Region response) {
		super.dismissLoadingDialog();
		if (response == null) {
			AppConstants.log(TAG2, "response is null");
		} else {
			String status = response.getName();
			if (TextUtils.isEmpty(status)) {
				AppConstants.log(TAG2, "status is null");
			} else {
				if (status.equalsIgnoreCase("ok")) {
					refreshing = true;
					requestList();
				} else if (status.equalsIgnoreCase("error")) {
					ToastUtils.showToast(activity, activity.getString(R.string.popup_remote_error));
				}
			}
		}
	}
	private AddUserVoteRequest buildVoteRequest(ProductionResult.DataEntity data) {
		AddUserVoteRequest request = new AddUserVoteRequest(TAG2);
		request.worksId = Session.getUserId();
		request.activityId = data.getId();
		request.userId = 1;
		return request;
	}
	private void submitVote(ProductionResult.DataEntity data) {
		ApiClient.getInstance().getProductionDetail(buildVoteRequest(data),
			new ChilderGroupDetailCallback(this));
	}
	/**
	 * Same arithmetic as the parent, applied to offset2: with offset2 at 20 and refreshing set,
	 * pageNum 0 is requested. groupId 1 selects this list's group.
	 */
	private WorksByGroupRequest buildListRequest() {
		// reload the current page instead of fetching the next one
		if (refreshing) {
			offset2 -= 20;
		}
		WorksByGroupRequest request = new WorksByGroupRequest(TAG2);
		request.activityId = Session.getUserId();
		request.areaId = areaId;
		request.pageSize = 20;
		request.pageNum = offset2;
		request.groupId = 1;
		return request;
	}
	/**
	 * Unlike the parent, this shows no loading dialog, and processProductions here dismisses none.
	 */
	private void requestList() {
		ApiClient.getInstance().getProductions(buildListRequest(), new ChilderGroupResultCallback(this));
	}
	/**
	 * Not an override, because the parent's version is private; unlike that version, it dismisses
	 * nothing.
	 */
	final void showLoadError() {
		ToastUtils.showToast(activity, getString(R.string.popup_remote_error_productions));
	}
	/**
	 * Overrides the parent's package-private method, and final stops any further redefinition.
	 */
	final void showLoadErrorAndHide() {
		super.dismissLoadingDialog();

		ToastUtils.showToast(activity, getString(R.string.popup_remote_error_productions));
	}
	@Override
	public void onStatusCode(int position) {
		// Opens details with this list's state, group 1 and request code 665, so launches from the
		// two lists use different codes.
		super.openDetails(offset2, 1, position, areaId, 665, items2);
	}
	@Override
	public void loadMore(int itemsCount, int maxLastVisiblePosition) {
		requestList();

	}
	@Override
	public void onData(ProductionResult.DataEntity data) {

		submitVote(data);
	}
	/**
	 * Reloads the page at offset2; the argument is unused.
	 */
	@Override
	public void refreshOnResult(int activityState) {
		refreshing = true;
		requestList();
	}
	/**
	 * Counterpart of the parent's refreshFromArea for this list. That parent method is not
	 * overridden, so callers must use this name to reset this list.
	 */
	public void refreshFromArea2(int areaId) {
		this.areaId = areaId;
		appending2 = true;
		offset2 = 0;
		requestList();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		refreshing = true;
		requestList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_productions, container, false);
		initRecyclerView(v);
		requestList();
		return v;
	}
}
