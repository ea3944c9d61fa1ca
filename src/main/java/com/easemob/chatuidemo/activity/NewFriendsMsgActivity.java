/*
 * Shows the signed-in user's incoming friend requests in a pull-to-refresh list, fetched page by
 * page from a server API and removable through a long-press context menu. onCreate runs initViews,
 * initList and bindListeners in that order, so the views and the input manager are looked up
 * before anything uses them. A pull down resets offset and cursor to zero before loading, while a
 * pull up loads again with whatever offset and cursor currently hold. Each API callback is built
 * with this activity, and refreshList copies friendRequests into the list the adapter shows.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.easemob.chatuidemo.adapter.FriendRequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.friend.CancelFriendRequestApi;
import com.rs.xmc.friend.FriendRequestListApi;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsCancelFriendRequest;
import com.rs.xmc.gsonbean.ParamsFriendRequestList;
import com.rs.xmc.model.ListFriendRequestBean;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewFriendsMsgActivity extends BaseActivity implements
	PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Backing list given to every adapter built here; refreshList refills it from friendRequests
	 * instead of handing friendRequests to the adapter directly.
	 */
	private List<ListFriendRequestBean> displayedRequests = new ArrayList<>();
    PullToRefreshListView listView;
    EditText searchEditText;
    ImageButton clearButton;
    View emptyView;
    Context context;
    FriendRequestAdapter adapter;

    /**
     * Private and set only in loadFriendRequests, so the loading dialog opens at most once per
     * activity instance, on the first load that finds a network.
     */
    private boolean progressShown;
    boolean isRefreshingFromStart;
    /**
     * Paging state sent with each list request; in this class only resetAndLoad changes cursorId
     * and offset, setting both to 0.
     */
    long cursorId = 0;
    int offset;
    List<ListFriendRequestBean> friendRequests = new ArrayList<ListFriendRequestBean>();
	static final String TAG = NewFriendsMsgActivity.class.getSimpleName();
	private InputMethodManager inputMethodManager;

	/**
	 * 拒绝好友请求
	 * @param id
	 * @param position
	 */
	private void cancelFriendRequest(int id , int position) {
		// from_user_id is the requester's user_id from the long-pressed row, and user_id is the
		// signed-in user; the callback receives the list position, not the id.
		ParamsCancelFriendRequest request=new ParamsCancelFriendRequest();
		request.action="cancelFriendRequest";
		request.from_user_id=id;
		request.user_id=Session.getUserId();
		request.appver= SystemInfo.getVersionName(App.getInstance());
		request.osver=SystemInfo.getOsVersion();
		new CancelFriendRequestApi(getPageName()).cancelFriendRequest(request,new CancelFriendRequestCallback(this,position));
	}

    /**
     * 排序
     * @param list
     */
    final void sortRequests(List<ListFriendRequestBean> list){
        // Sorts the given list in place, so callers see the reordered list itself; the comparator
        // is built with this activity.
        Collections.sort(list,new FriendRequestComparator(this));

    }

    /**
     * 刷新列表
     */
    final void refreshList(){
        displayedRequests.clear();
        displayedRequests.addAll(friendRequests);
        // A new adapter is built and set on each refresh; the field is replaced, so the
        // context-menu handlers read items from the current adapter.
        adapter = new FriendRequestAdapter(this,1,displayedRequests);
        listView.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void loadFriendRequests(){
        // Without a network a toast is shown and any pull refresh is ended; no dialog is opened
        // and no request is sent.
        if(!NetworkUtil.isNetworkAvailable(context)){
            ToastUtils.showToast(context,getString(R.string.no_network));
            listView.onRefreshComplete();
            return;
        }

        if(!progressShown) {
            showLoadingDialog(getString(R.string.str_loading));
            progressShown = true;
        }

        ParamsFriendRequestList params = new ParamsFriendRequestList();
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        params.setUser_id(Session.getUserId());
        // Each page holds up to 50 requests; offset and cursor_id pick the page, and both are 0
        // for the first one.
        params.setLimit(50);
        params.setOffset(offset);
        params.setCursor_id(cursorId);
        FriendRequestListApi api = new FriendRequestListApi(getPageName());
        api.getFriendRequestList(params,new FriendRequestListCallback(this));

    }

	@Override
	public void onBackClicked() {
		finish();
	}

    public void initList(){
    	// Must run before hideKeyboard is called, because hideKeyboard uses this manager without a
    	// null check.
    	inputMethodManager=(InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
        // The load starts before the adapter is attached; the adapter wraps displayedRequests,
        // which is still empty at this point.
        loadFriendRequests();
        adapter = new FriendRequestAdapter(this,1,displayedRequests);
        listView.setAdapter(adapter);
		// Registered on the inner ListView, so long presses yield the AdapterContextMenuInfo that
		// both context-menu methods cast to.
		registerForContextMenu(listView.getRefreshableView());
    }

    public  void initViews(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.tab_actionbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(getString(R.string.str_new_friends_msg));
		}
        listView = (PullToRefreshListView) findViewById(R.id.list);
        clearButton = (ImageButton) findViewById(R.id.search_clear);
        searchEditText = (EditText) findViewById(R.id.query);
        emptyView = findViewById(R.id.ll_empty);
        listView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull down, handled by onPullDownToRefresh to restart from the first page,
        // and pull up, handled by onPullUpToRefresh to load again with the current paging values.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new FriendRequestItemClickListener(this));
    }
	public void back(View view) {
		finish();
	}
    public void resetAndLoad(){
        // Set only here and never cleared in this class; it marks that the load now starting
        // restarts the list from the first page.
        isRefreshingFromStart = true;
        offset = 0;
        cursorId = 0;
        loadFriendRequests();
    }
    public void bindListeners(){
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }
    void hideKeyboard() {
		// Skipped when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or when no view has
		// focus, since then there is no window token to hide from.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			if(item.getItemId()==R.id.ml_delete){
				AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
				// Positions in this list view run one ahead of adapter indexes, so menu position 3
				// reads adapter item 2. Only rows with a flag above 0 are cancelled; other rows,
				// and any cast or index exception, fall through to return false.
				int position=menuInfo.position-1;
				ListFriendRequestBean requestBean=(ListFriendRequestBean)adapter.getItem(position);
				if(requestBean.flag>0){
					cancelFriendRequest(requestBean.user_id,position);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_contact_message);
        context = this;
        initViews();
        initList();
        bindListeners();
    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		try {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			// The delete menu is inflated only for rows whose flag is positive; for other rows no
			// items are added, so no menu appears.
			ListFriendRequestBean requestBean = (ListFriendRequestBean) adapter.getItem(info.position - 1);
			if(requestBean.flag>0){
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.context_menu_message_list, menu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Hides the keyboard from the search field before finishing; super still runs for
			// every item.
			KeyboardUtil.hideKeyboard(context, searchEditText);
			onBackClicked();
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		resetAndLoad();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadFriendRequests();
	}

}
