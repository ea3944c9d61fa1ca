/*
 * Handles the reply to an attention-list request for AttentionActivity by writing straight into
 * that activity's fields. It replaces or extends dataList, toggles the empty view, advances the
 * paging offset and ends the pull-to-refresh animation. The activity's offset must be 0 before a
 * first-page request, so that the old rows are cleared first.
 */
package com.rs.xmc.profile;

import android.util.Log;
import android.view.View;

import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.util.ToastUtils;

class AttentionResultCallback implements ResponseCallback<AttentionResult> {
    final AttentionActivity activity;

    AttentionResultCallback(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.getString(2131165343));
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(AttentionResult result) {
        Log.e("AttentionResult------>", result.status);
        activity.resultList = result.data;

        if (activity.offset == 0) {
            activity.dataList.clear();
        }

        if (activity.resultList != null && activity.resultList.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.dataList.addAll(activity.resultList);
        } else {
            if (activity.offset == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Offset grows by 20 on every successful response, even an empty one; after two pages it
        // reads 40.
        activity.offset += 20;
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
    }
}
