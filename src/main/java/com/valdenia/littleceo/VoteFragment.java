/*
 * Builds the vote grid and starts its only load. onCreateView hands the items list to
 * VoteItemAdapter, shows the loading dialog and sends a VoteWorksRequest with the session's user
 * id. VoteWorksCallback then dismisses the dialog, refills items and notifies adapter, so both
 * fields must be set before the request goes out.
 */
package com.valdenia.littleceo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseFragment;
import com.valdenia.littleceo.api.ApiRequest;
import com.valdenia.littleceo.model.VoteWorksResult;
import com.valdenia.littleceo.model.WorkEntry;
import com.valdenia.littleceo.request.VoteWorksRequest;

import java.util.ArrayList;

/**
 * Two-column grid of the works with their votes and medals, loaded once when the view is made.
 */
public class VoteFragment extends BaseFragment {
	/**
	 * The adapter gets this same instance, so the callback clears and refills it in place rather
	 * than assigning a new list.
	 */
	ArrayList<WorkEntry> items = new ArrayList<WorkEntry>();
	VoteItemAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_vote, container, false);
		PullToRefreshGridView gridView = (PullToRefreshGridView) v.findViewById(R.id.vote_grid);
		gridView.getRefreshableView().setNumColumns(2);
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		gridView.setOnRefreshListener(new VoteRefreshListener(this));
		adapter = new VoteItemAdapter(getActivity(), items);
		gridView.setAdapter(adapter);
		// VoteWorksCallback dismisses this dialog on every outcome, error or success.
		showDefaultLoadingDialog();
		VoteWorksRequest request = new VoteWorksRequest(getPageName());
		request.userId = Session.getUserId();
		new ApiRequest<VoteWorksResult>().execute(VoteWorksResult.class, request, new VoteWorksCallback(this));
		return v;
	}
}
