/*
 * Shows the current user's received likes in a pull-to-refresh list that can be pulled from both
 * ends. onCreateView wires the list, then starts the first load and attaches a LikesAdapter over
 * likeList. Each load builds a page request of 10 items at the current offset and hands the reply
 * to LikeLoadCallback, which holds this fragment. activity is captured in onAttach and used for
 * the adapter, the network check and the version lookup, so it has to be set before the view is
 * created.
 */
package com.rs.xmc.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.adapter.LikesAdapter;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.gsonbean.MyNewsLikes;
import com.rs.xmc.gsonbean.MyNewsLikesResult;
import com.rs.xmc.request.account.LikesRequest;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.system.SystemInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LikeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    PullToRefreshListView listView;
    /**
     * Makes the loading dialog appear only for the first network load; once set, no code in this
     * class resets it, so later loads skip the dialog.
     */
    private boolean loadingShown;
    List<MyNewsLikesResult.DataEntity> likeList = new ArrayList<>();
    LikesAdapter adapter;

    int offset;
    boolean refreshFromTop;
    Activity activity;


    /**
     * loadLikes is called before the adapter is set, and the adapter is given the likeList field
     * object itself rather than a new list.
     */
    private void setupAdapter() {
        loadLikes();
        adapter = new LikesAdapter(activity, likeList);
        listView.setAdapter(adapter);

    }

    /**
     * Example: after a pull-down, offset is 0 and limit is 10, so the request asks for 10 items
     * starting at offset 0.
     */
    private MyNewsLikes buildParams() {
        MyNewsLikes myNewsLikes = new MyNewsLikes();
        myNewsLikes.setAction("getMessagePostLike");
        myNewsLikes.setUser_id(Session.getUserId());
        myNewsLikes.setAppver(SystemInfo.getVersionName(activity));
        myNewsLikes.setOsver(SystemInfo.getModel());
        myNewsLikes.setLimit(10);
        myNewsLikes .setOffset(offset);

        return myNewsLikes;
    }

    private void loadLikes() {
        // When offline, the refresh indicator is stopped at once so that a pull gesture does not
        // keep spinning.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
           ToastUtils.showToast(activity, getString(R.string.message_dialog_cannot_connect));
            listView.onRefreshComplete();
        } else {
            if (!loadingShown) {
                showLoadingDialog(getString(R.string.msg_loading));
                loadingShown = true;
            }

            new LikesRequest(getPageName()).send(buildParams(), new LikeLoadCallback(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    public void initViews(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_like, container, false);

        initViews(view);
        setupAdapter();

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LikeFragment");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets offset to 0 so that the next request starts from the first page.
        refreshFromTop = true;
        offset = 0;
        loadLikes();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Loads with offset as it currently stands; this class changes offset only on pull-down.
        loadLikes();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LikeFragment");
    }
}
