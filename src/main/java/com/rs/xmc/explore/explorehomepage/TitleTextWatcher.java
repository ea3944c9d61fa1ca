/*
 * Watches the title field as the user types, logging each change and holding the text to 20
 * characters; only onTextChanged does any work.
 */
package com.rs.xmc.explore.explorehomepage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.rs.xmc.R;
import com.rs.xmc.util.EditTextLimiter;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

class TitleTextWatcher implements TextWatcher {
    final ExplorePublishResourceActivity activity;

    TitleTextWatcher(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.error(ExplorePublishResourceActivity.TAG, "title_etonTextChanged------>" + s);
        if (!TextUtils.isEmpty(s)) {
            int length = s.length();
            // The toast appears only past the cap, e.g. a 21-character title warns once before the
            // limiter runs.
            if (length > 20) {
                ToastUtils.showToast(activity.context,
                        activity.context.getString(R.string.title_exceed_12));
            }
            // Runs on every non-empty change, not just on overflow, so the 20 limit is reapplied
            // each time; empty text skips both steps.
            EditTextLimiter.limitLength(activity.titleEdit, 20);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
