package com.easemob.chatuidemo.activity;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of history, newest record first: it goes above the records shown so far, oldest at
 * the top. The first page scrolls to the end; later pages keep the rows that were showing.
 */
class HistoryRecordCallback implements ResponseCallback<GetChatRecordResult> {
    final ChatHistorysActivity activity;

    HistoryRecordCallback(ChatHistorysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetChatRecordResult result) {
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        activity.refreshing = false;
        List<GetChatRecordResult.GetChatRecordBean> page = new ArrayList<GetChatRecordResult.GetChatRecordBean>();
        if (result.data != null) {
            page.addAll(result.data);
        }
        Collections.reverse(page);
        activity.records.addAll(0, page);
        activity.offset += page.size();
        if (activity.firstLoad) {
            activity.firstLoad = false;
            activity.updateEmptyState(result);
            activity.messageAdapter.refreshToBottom();
        } else {
            activity.messageAdapter.scrollToPosition(page.size());
        }
    }

    @Override
    public void onError(int errorCode) {
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        activity.refreshing = false;
        ToastUtils.showToast(activity, R.string.network_error);
        if (activity.firstLoad) {
            activity.updateEmptyState(new GetChatRecordResult());
        }
    }
}
