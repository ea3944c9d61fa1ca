/*
 * Watches the description field as the user types, logging each change and holding the text to 120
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

class DescriptionTextWatcher implements TextWatcher {
    final ExplorePublishResourceActivity activity;

    DescriptionTextWatcher(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.error(ExplorePublishResourceActivity.TAG, "descride_content_etonTextChanged------>" + s);
        if (!TextUtils.isEmpty(s)) {
            int length = s.length();
            // The toast appears only past the cap, e.g. pasting 130 characters warns once before
            // the limiter runs.
            if (length > 120) {
                ToastUtils.showToast(activity.context,
                        activity.context.getString(R.string.description_exceed_60));
            }
            // Runs on every non-empty change, not just on overflow, so the 120 limit is reapplied
            // each time; empty text skips both the toast and the limiter.
            EditTextLimiter.limitLength(activity.descriptionEdit, 120);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
