/*
 * Receives the paged user-list response for the fragment. Both outcomes clear requestSent,
 * re-enable the filters and end the refresh indicator. On success the page is appended to userList
 * and the adapter is notified. The empty-result filter panel is shown only when the list ends up
 * empty.
 */
package com.rs.xmc.meet;

import android.util.Log;
import android.view.View;

import com.rs.xmc.model.UserParcel;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;

class UserListCallback implements ResponseCallback<ArrayList<UserParcel>> {
    final MeetFragment fragment;

    UserListCallback(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int type) {
        Log.e(MeetFragment.TAG, "----->onError: " + type);

        // Clearing this flag lets the next load-more or refresh send a request again.
        fragment.requestSent = false;

        fragment.setFilterEnabled(true);

        ToastUtils.showToast(fragment.context, 2131165740);

        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onSuccess(ArrayList<UserParcel> result) {
        Log.i(MeetFragment.TAG, "----->onResponse");

        fragment.requestSent = false;

        fragment.setFilterEnabled(true);

        if (result != null && result.size() > 0) {
            // An offset of zero marks a first page or refresh, so the old list is dropped before
            // appending.
            if (fragment.pageOffset == 0) {
                fragment.userList.clear();
            }

            // The size is read after any clear. For example, if the offset is 30, 30 users are
            // held and 12 arrive, then items 30 to 41 are inserted and the offset becomes 60.
            int oldSize = fragment.userList.size();

            Log.i(MeetFragment.TAG, "----->userList size: " + result.size());
            fragment.userList.addAll(result);
            fragment.pageOffset += 30;

            if (oldSize == 0) {
                fragment.userAdapter.notifyDataSetChanged();
            } else {
                fragment.userAdapter.notifyItemRangeInserted(oldSize, result.size());
            }
        } else {
            Log.e(MeetFragment.TAG, "----->data size 0");
            // An empty later page keeps the loaded users. An empty first page empties the list.
            if (fragment.pageOffset == 0) {
                fragment.userList.clear();
                fragment.userAdapter.notifyDataSetChanged();
            }
        }

        if (fragment.userList.size() <= 0) {
            fragment.filterPanel.setVisibility(View.VISIBLE);
        } else {
            fragment.filterPanel.setVisibility(View.GONE);
        }

        fragment.refreshLayout.refreshComplete();
    }
}
