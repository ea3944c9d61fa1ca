/*
 * Shows a paged two-column grid of productions for group 0 of the chosen area and lets the user
 * vote on an item or open it. requestList builds a WorksByGroupRequest from offset, refreshing and
 * areaId and sends it through ApiClient. processProductions takes a list reply, adds the page to
 * items (the list the adapter shows) and moves offset. Load-more, returning from the detail
 * screen, an ok status reply and refreshFromArea all go through requestList, and differ only in
 * the flags they set first.
 */
package com.valdenia.littleceo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.util.GridSpaceItemDecoration;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.request.AddUserVoteRequest;
import com.valdenia.littleceo.request.WorksByGroupRequest;
import com.valdenia.littleceo.model.ProductionResult;
import com.valdenia.littleceo.model.Region;

import java.util.ArrayList;

public class ChildGroupFragment extends BaseFragment implements UltimateRecyclerView.OnLoadMoreListener, StatusCallback,
	DataEntityCallback
{
	private static final String TAG = ChildGroupFragment.class.getSimpleName();
	/**
	 * Area sent with every list request; refreshFromArea replaces it.
	 */
	protected int areaId;
	protected UltimateRecyclerView recyclerView;
	/**
	 * Sent as pageNum. It grows by 20 for each non-empty ok page, so after two pages it is 40;
	 * refreshFromArea resets it to 0.
	 */
	private int offset;
	/**
	 * Set before a reload of the current page. It is cleared only when a non-empty ok page
	 * arrives, and buildListRequest subtracts 20 from offset each time it finds it set.
	 */
	private boolean refreshing;
	/**
	 * Set by refreshFromArea so that the next reply, whether ok with data or an error, first
	 * empties the items from the previous area.
	 */
	private boolean appending;
	/**
	 * Starts true. The overriding dismissLoadingDialog sets it to false for good, so only requests
	 * made before the first such dismissal show the loading dialog.
	 */
	private boolean loadEnabled = true;
	protected ProductionAdapter adapter;
	/**
	 * Shared by reference with the adapter and passed whole to the detail screen. It is changed in
	 * place and the adapter notified, never replaced.
	 */
	private ArrayList<ProductionResult.DataEntity> items = new ArrayList<>();
	protected ProductionListActivity activity;
	/**
	 * Handles a list reply. An ok reply with an empty page only shows a toast and leaves offset
	 * alone. An error reply turns load-more off until setupRecyclerView runs again. A null reply
	 * or status is only logged.
	 */
	void processProductions(ProductionResult response) {
		dismissLoadingDialog();
		if (response == null) {
			AppConstants.log(TAG, "response is null");
		} else {
			String status = response.getStatus();
			if (TextUtils.isEmpty(status)) {
				AppConstants.log(TAG, "status is null");
			} else {
				if (status.equalsIgnoreCase("ok")) {
					if (response.getData().size() > 0) {
						// Clearing happens only once data is in hand, so the old items stay on
						// screen if the reload comes back empty or with an error.
						if (refreshing) {
							items.clear();
							refreshing = false;
						}
						if (appending) {
							items.clear();
							adapter.notifyDataSetChanged();
							appending = false;
						}
						// Advances once per page received, so 0 becomes 20 after the first page.
						offset += 20;
						items.addAll(response.getData());
						adapter.notifyDataSetChanged();
					}else
					{
						ToastUtils.showToast(activity, getString(R.string.single));
					}
					
				} else if (status.equalsIgnoreCase("error")) {
					recyclerView.disableLoadmore();
					if (appending) {
						items.clear();
						adapter.notifyDataSetChanged();
						appending = false;
					}
				}
			}
		}
	}
	/**
	 * Reads the status from getName(). On ok, it marks a refresh so the page at the current offset
	 * is fetched again. It dismisses through the base class, so loadEnabled keeps its value.
	 */
	void processProduction(Region response) {
		super.dismissLoadingDialog();
		if (response == null) {
			AppConstants.log(TAG, "response is null");
		} else {
			String status = response.getName();
			if (TextUtils.isEmpty(status)) {
				AppConstants.log(TAG, "status is null");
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
		AddUserVoteRequest request = new AddUserVoteRequest(TAG);
		request.worksId = Session.getUserId();
		request.activityId = data.getId();
		request.userId = 1;
		return request;
	}
	/**
	 * Sends the request built for the tapped item, with a callback that holds this fragment.
	 */
	private void submitVote(ProductionResult.DataEntity data) {
		ApiClient.getInstance().getProductionDetail(buildVoteRequest(data),
			new ChildGroupDetailCallback(this));
	}
	/**
	 * Example: with offset at 40 and refreshing set, pageNum is 20, the page last received; the
	 * reply then adds 20 back, leaving offset at 40.
	 */
	private WorksByGroupRequest buildListRequest() {
		// reload the current page instead of fetching the next one
		if (refreshing) {
			offset -= 20;
		}
		WorksByGroupRequest request = new WorksByGroupRequest(TAG);
		request.activityId = Session.getUserId();
		request.areaId = areaId;
		request.pageSize = 20;
		request.pageNum = offset;
		// groupId 0 is what separates this list from the subclass's group 1 list.
		request.groupId = 0;
		return request;
	}
	private void requestList() {
		// Shown only while loadEnabled is still true, through the override below.
		showDefaultLoadingDialog();
		ApiClient.getInstance().getProductions(buildListRequest(), new ChildGroupResultCallback(this));
	}
	/**
	 * Goes through the overriding dismissLoadingDialog, so it also clears loadEnabled.
	 */
	private void showLoadError() {
		dismissLoadingDialog();
		ToastUtils.showToast(activity, getString(R.string.popup_remote_error_productions));
	}
	/**
	 * Calls the base dismissal directly, which leaves loadEnabled unchanged, unlike showLoadError.
	 */
	void showLoadErrorAndHide() {
		super.dismissLoadingDialog();
		ToastUtils.showToast(activity, getString(R.string.popup_remote_error_productions));
	}
	@Override
	public void showDefaultLoadingDialog() {
		if (loadEnabled) super.showDefaultLoadingDialog();
	}
	@Override
	public void onStatusCode(int position) {
		openDetails(offset, 0, position, areaId, 556, items);
	}
	@Override
	public void loadMore(int itemsCount, int maxLastVisiblePosition) {
		requestList();

	}
	/**
	 * Puts the list and paging state into extras so the detail screen can use the same items. The
	 * result is requested through the host activity, not this fragment.
	 */
	protected void openDetails(int offset, int group, int position, int areaId, int requestCode,
		ArrayList<ProductionResult.DataEntity> items) {
		Intent intent = new Intent(activity, ProductionDetailsActivity.class);
		intent.putExtra("offset_key", offset);
		intent.putExtra("group", group);
		intent.putExtra("position_key", position);
		intent.putExtra("area_id_key", areaId);
		intent.putParcelableArrayListExtra("child_key", items);
		activity.startActivityForResult(intent, requestCode);
	}
	public void initRecyclerView(View rootView) {
		recyclerView = (UltimateRecyclerView) rootView.findViewById(R.id.ultimate_recycler_view);
		adapter = new ProductionAdapter(activity, items);
		setupRecyclerView(recyclerView, adapter);
		bindAdapterListeners(recyclerView, adapter);
	}
	protected void setupRecyclerView(UltimateRecyclerView recyclerView, ProductionAdapter adapter) {
		recyclerView.setHasFixedSize(true);
		recyclerView
			.setLayoutManager(new com.marshalchen.ultimaterecyclerview.grid.BasicGridLayoutManager(activity, 2, adapter));
		recyclerView.addItemDecoration(new GridSpaceItemDecoration(activity, 3, 2));
		// The header reaches the adapter when the adapter is set, so it comes first.
		View headerView = activity.getLayoutInflater().inflate(R.layout.activity_header, null);
		recyclerView.setNormalHeader(headerView);
		recyclerView.setAdapter(adapter);

		// Turns load-more back on, undoing any disableLoadmore left by an earlier error reply on
		// this view.
		recyclerView.reenableLoadmore();

	}
	@Override
	public void onData(ProductionResult.DataEntity data) {
		submitVote(data);
	}
	@Override
	public void dismissLoadingDialog() {
		super.dismissLoadingDialog();
		loadEnabled = false;
	}
	/**
	 * Switches to another area and starts from the first page. appending makes the first reply
	 * replace the old area's items instead of adding to them.
	 */
	public void refreshFromArea(int areaId) {
		appending = true;
		this.areaId = areaId;
		offset = 0;
		requestList();
	}
	protected void bindAdapterListeners(UltimateRecyclerView recyclerView, ProductionAdapter adapter) {
		adapter.setVoteListener(this);
		adapter.setProductionListener(this);
		recyclerView.setClipToPadding(false);
		recyclerView.setOnLoadMoreListener(this);
	}
	/**
	 * Both result hooks ignore their arguments and reload the page at the current offset.
	 */
	public void refreshOnResult(int activityState) {
		refreshing = true;
		requestList();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		refreshing = true;
		requestList();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ProductionListActivity) activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_productions, container, false);
		initRecyclerView(v);
		requestList();
		return v;
	}
}
