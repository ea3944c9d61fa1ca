/*
 * Shows comment entries for the session user in a pull-to-refresh list, ten per request through
 * CommentRequest. A comment is deleted through CommentDeleteRequest when the adapter reports a
 * delete. Responses go to CommentsLoadCallback and CommentDeleteCallback, which receive this
 * fragment; the list, adapter, offset and refreshing flag are package-visible fields. The activity
 * from onAttach is needed by onCreateView, which builds the list view and sends the first load.
 * Page start and end are reported to Umeng on resume and pause.
 */
package com.rs.xmc.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.adapter.CommentAdapter;
import com.rs.xmc.adapter.DeleteListener;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.CommentParams;
import com.rs.xmc.gsonbean.CommentResult;
import com.rs.xmc.gsonbean.CommentsDeleteParams;
import com.rs.xmc.request.account.CommentDeleteRequest;
import com.rs.xmc.request.account.CommentRequest;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommentsFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, DeleteListener {
    PullToRefreshListView listView;
    boolean refreshing;

    private boolean loadingHintShown;

    /**
     * The adapter is built on this same list object.
     */
    List<CommentResult.DataEntity> comments = new ArrayList<>();
    CommentAdapter commentsAdapter;
    Activity activity;
    /**
     * This is the paging start sent with each load. Pull-down resets it to 0, and nothing in this
     * class advances it.
     */
    int offset;

    private CommentsDeleteParams buildDeleteParams(int postId) {
        CommentsDeleteParams queryParams = new CommentsDeleteParams();
        queryParams.setAction("deletePostComment");
        queryParams.setUser_id(Session.getUserId());
        queryParams.setOsver(AppConstants.osVersion);
        queryParams.setAppver(AppConstants.appVersion);
        queryParams.setPost_id(postId);
        return queryParams;
    }

    /**
     * The list position goes only to the delete callback; the server receives just the post id.
     */
    private void deleteComment(int postion, int postId) {
        CommentDeleteRequest request = new CommentDeleteRequest(getPageName());
        request.send(buildDeleteParams(postId), new CommentDeleteCallback(this, postion));
    }

    private void setupAdapter() {
        // The first load is sent here with offset 0, before the adapter is created and attached.
        loadComments();
        commentsAdapter = new CommentAdapter(activity, comments);
        commentsAdapter.setDeleteListener(this);
        listView.setAdapter(commentsAdapter);
    }

    private CommentParams buildCommentParams() {
        CommentParams queryParams = new CommentParams();
        queryParams.setAction("getMessagePostReply");
        queryParams.setUser_id(Session.getUserId());
        // App and OS versions come from SystemInfo here, while the delete params use AppConstants.
        queryParams.setAppver(com.rs.xmc.util.system.SystemInfo.getVersionName(activity));
        queryParams.setOsver(com.rs.xmc.util.system.SystemInfo.getModel());
        queryParams.setLimit(10);
        queryParams.setOffset(offset);
        return queryParams;
    }

    private void loadComments() {
        // With no network, the refresh indicator is stopped at once so the list does not stay in
        // the refreshing state.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, this.getString(R.string.network_unavailable));
            listView.onRefreshComplete();
        } else {
            // The loading dialog appears only for the first load that has network; later loads
            // show only the pull indicator.
            if (!loadingHintShown) {
                showLoadingDialog(this.getString(R.string.loading_load_comments));
                loadingHintShown = true;
            }
            CommentRequest request = new CommentRequest(getPageName());
            request.send(buildCommentParams(), new CommentsLoadCallback(this));
        }
    }


    /***************************************************************************************************
     *
     * DeleteListener Methods
     *
     *****************************************************************************************************/
    @Override
    public void onDelete(int position, int postid) {
        deleteComment(position, postid);

    }

    public void initListView(View fragmentView) {
        listView = (PullToRefreshListView) fragmentView.findViewById(R.id.list);
        listView.setScrollingWhileRefreshingEnabled(true);
        // Mode BOTH enables both pull-down and pull-up; each direction calls its own handler
        // below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity is stored before super.onAttach; loadComments and buildCommentParams need
        // it once the view is created.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comments_listview, container, false);
        initListView(view);
        setupAdapter();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentsFragment");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        refreshing = true;
        // Pull-down restarts from offset 0 and scrolls the list back to the top.
        offset = 0;
        loadComments();
        listView.getRefreshableView().setSelection(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Pull-up loads with whatever offset is currently set; this method does not change it.
        loadComments();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommentsFragment");
    }

}
