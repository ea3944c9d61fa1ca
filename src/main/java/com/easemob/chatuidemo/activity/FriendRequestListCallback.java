package com.easemob.chatuidemo.activity;

import android.view.View;

import com.google.gson.Gson;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ListFriendRequestResult;
import com.rs.xmc.model.ListFriendRequestBean;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of friend requests: after a pull-down it replaces the list, else it is added to it;
 * the paging moves on and the list is sorted and shown again.
 */
class FriendRequestListCallback implements ResponseCallback<ListFriendRequestResult> {
    final NewFriendsMsgActivity activity;

    FriendRequestListCallback(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ListFriendRequestResult result) {
        activity.dismissLoadingDialog();
        activity.listView.onRefreshComplete();
        List<ListFriendRequestBean> page = new ArrayList<ListFriendRequestBean>();
        if (result != null && result.getResult() != null) {
            Gson gson = new Gson();
            // Both types carry the same fields under the same names.
            for (ListFriendRequestResult.ResultEntity entity : result.getResult()) {
                page.add(gson.fromJson(gson.toJson(entity), ListFriendRequestBean.class));
            }
            activity.cursorId = result.getCursor_id();
        }
        if (activity.isRefreshingFromStart) {
            activity.friendRequests.clear();
            activity.isRefreshingFromStart = false;
        }
        activity.friendRequests.addAll(page);
        activity.offset += page.size();
        activity.sortRequests(activity.friendRequests);
        activity.refreshList();
        activity.emptyView.setVisibility(activity.friendRequests.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        activity.listView.onRefreshComplete();
        ToastUtils.showToast(activity, R.string.network_error);
    }
}
