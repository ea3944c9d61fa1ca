/*
 * Handles the keyword-search response. It switches SearchActivity to the results panel and
 * rebuilds the shared users list from the response. Each returned entry is copied into a User.
 * When the list is built, message 1001 is posted to the activity's handler, which calls
 * showSearchResults to refresh the user list. A bad status or empty data shows the no-result view
 * instead and posts nothing.
 */
package com.rs.xmc.search;

import android.util.Log;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultKeyWordSearch;
import com.rs.xmc.gsonbean.ResultKeyWordSearch.DataEntity;
import com.rs.xmc.model.User;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

class KeywordSearchCallback implements ResponseCallback<ResultKeyWordSearch> {
    final SearchActivity activity;

    KeywordSearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultKeyWordSearch response) {
        Log.i("SearchActivity", "----->onResponse");
        // The results panel is shown and old users are removed before the response is checked, so
        // failure paths also start from an empty list.
        activity.showResults(true);
        activity.users.clear();
        // A null response or any status other than "ok" (case ignored) counts as failure. It shows
        // the no-result view and a network-error toast.
        if (response == null || !"ok".equalsIgnoreCase(response.getStatus())) {
            activity.noResultView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(activity.context, R.string.nerror_tip);
            return;
        }
        List<DataEntity> data = response.getData();
        // A valid response with no entries shows the no-result view with no toast.
        if (data == null || data.size() <= 0) {
            activity.noResultView.setVisibility(View.VISIBLE);
            return;
        }
        activity.noResultView.setVisibility(View.GONE);
        Log.i("SearchActivity", "----->size: " + data.size());
        for (DataEntity user : data) {
            // Each entry is converted inside its own try, so an entry that throws is skipped and
            // the rest are still added.
            try {
                User item = new User(user.getUser_id());
                item.setEmail(user.getEmail());
                item.setPhoneNumber(user.getPhone_number());
                item.setDescription(user.getDescription());
                item.setDisplayName(user.getDisplay_name());
                item.setImageUrl(user.getImage_url());
                item.setSkillsJson(user.getSkills());
                // parseSkills is called after setSkillsJson has stored this entry's skills value.
                item.parseSkills();
                activity.users.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The adapter refresh goes through SearchHandler, which calls showSearchResults, so the
        // list is not updated directly from this callback.
        activity.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onError(int errorCode) {
        // Errors only log and show a toast. The panels and the users list are left as they were.
        Log.i("SearchActivity", "----->onError：" + errorCode);
        ToastUtils.showToast(activity.context, R.string.nerror_tip);
    }
}
