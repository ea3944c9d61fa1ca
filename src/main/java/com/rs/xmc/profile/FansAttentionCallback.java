package com.rs.xmc.profile;

import android.util.Log;
import android.view.View;

import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Handles one page of the fans list in FansActivity by writing into its shared fields resultList,
 * dataList, offset and emptyView. A first page (offset 0) replaces the rows and later pages append
 * to them. Offset then moves forward by pageSize, so the next request continues where this one
 * ended.
 */
class FansAttentionCallback implements ResponseCallback<AttentionResult> {

    final FansActivity fansActivity;

    FansAttentionCallback(FansActivity activity) {
        fansActivity = activity;
    }

    @Override
    public void onError(int i) {
        fansActivity.listView.onRefreshComplete();
        ToastUtils.showToast(fansActivity.context, fansActivity.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(AttentionResult attentionResult) {
        Log.e("AttentionResult------>", attentionResult.status);
        fansActivity.resultList = attentionResult.data;
        if (fansActivity.offset == 0) {
            fansActivity.dataList.clear();
        }
        if (fansActivity.resultList != null && fansActivity.resultList.size() > 0) {
            fansActivity.emptyView.setVisibility(View.GONE);
            fansActivity.dataList.addAll(fansActivity.resultList);
        } else if (fansActivity.offset == 0) {
            fansActivity.emptyView.setVisibility(View.VISIBLE);
        }
        fansActivity.offset = fansActivity.offset + fansActivity.pageSize;
        fansActivity.adapter.notifyDataSetChanged();
        fansActivity.listView.onRefreshComplete();
    }
}
