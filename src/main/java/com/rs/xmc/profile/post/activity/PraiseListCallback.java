package com.rs.xmc.profile.post.activity;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultPointList;
import com.rs.xmc.gsonbean.ResultPointList.Points;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

/**
 * Merges each page of people who praised a post into PraiseActivity's shared list. Offset 0 means
 * a reload, so old entries are cleared first. Every successful response moves the offset forward
 * by limit, notifies the adapter, stops the pull-to-refresh spinner and sets hasMore.
 */
class PraiseListCallback implements ResponseCallback<ResultPointList> {
    final PraiseActivity activity;

    PraiseListCallback(PraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultPointList response) {
        if (activity.offset == 0) {
            activity.praises.clear();
        }
        List<Points> list = response.data;
        // A null list and an empty list are handled the same way. The empty view appears only if
        // this was the first page.
        if (list != null && list.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.praises.addAll(list);
        } else if (activity.offset == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // The offset advances even when no rows came back. For example, offset 20 with limit 20
        // becomes 40.
        activity.offset = activity.offset + activity.limit;
        activity.praiseAdapter.notifyDataSetChanged();
        activity.refreshList.onRefreshComplete();
        activity.hasMore = true;
    }

    @Override
    public void onError(int errorCode) {
        // The spinner is stopped on error as well, so a failed pull does not leave the list stuck
        // refreshing.
        activity.refreshList.onRefreshComplete();
        ToastUtils.showToast(activity.context, activity.getString(R.string.praise_load_error));
    }
}
