/*
 * Shows a pull-to-refresh list of square items, fetched page by page. onCreateView inflates the
 * layout, and initViews builds a SquareAdapter over the items list, enables pulling at both ends,
 * shows a loading dialog and requests a page. A pull-down resets offset to zero before fetching,
 * while a pull-up fetches with the current offset; SquareFragmentLoadCallback receives every
 * response. onResume refreshes the adapter so changes are redrawn.
 */
package com.rs.xmc.share;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.gsonbean.ParamsSquare;
import com.rs.xmc.gsonbean.ResultSquare.SquareItem;
import com.rs.xmc.api.request.ShareRequest;
import com.rs.xmc.share.adapter.SquareAdapter;
import com.rs.xmc.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SquareFragment extends BaseFragment implements OnClickListener, OnRefreshListener2<ListView>{
	
	PullToRefreshListView listView;
	
	Context context;
	
	ArrayList<SquareItem> items = new ArrayList<SquareItem>();
	
	SquareAdapter adapter;
	
	/**
	 * Paging state sent with every fetch: offset is the start index and limit is the page size of
	 * 20. Only a pull-down resets offset in this class.
	 */
	int offset = 0;
	View emptyView;
	int limit = 20;
	
	private void loadSquare() {
		ParamsSquare params = new ParamsSquare();
		params.limit = limit;
		params.offset = offset;
		params.userId = Session.getInstance().getUser().getId();
		new ShareRequest(getPageName()).fetchSquare(params, new SquareFragmentLoadCallback(this));
	}
	
	public void initViews(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.list_square);
		emptyView = view.findViewById(R.id.view_empty);
		emptyView.setVisibility(View.GONE);
		adapter = new SquareAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		// BOTH enables pulling from either end, which calls onPullDownToRefresh or
		// onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		showDefaultLoadingDialog();
		loadSquare();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.error("SquareFragment", "SquareFragment 已经创建");
		View view = inflater.inflate(R.layout.fragment_square, container, false);
		// context must be set before initViews, because the adapter is built with it.
		context = getActivity();
		initViews(view);
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SquareFragment"); 
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		offset = 0;
		loadSquare();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadSquare();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SquareFragment"); 
		adapter.notifyDataSetChanged();
	}

}
