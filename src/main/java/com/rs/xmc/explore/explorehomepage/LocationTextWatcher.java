/*
 * Watches the service-area field as the user types, logging each change and holding the text to 50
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

class LocationTextWatcher implements TextWatcher {
    final ExplorePublishResourceActivity activity;

    LocationTextWatcher(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.error(ExplorePublishResourceActivity.TAG, "location_etonTextChanged------>" + s);
        if (!TextUtils.isEmpty(s)) {
            int length = s.length();
            // The toast appears only past the cap, e.g. typing a 51st character warns once before
            // the limiter runs.
            if (length > 50) {
                ToastUtils.showToast(activity.context,
                        activity.context.getString(R.string.location_exceed_50));
            }
            // Runs on every non-empty change, not just on overflow, so the 50 limit is reapplied
            // each time; empty text skips both the toast and the limiter.
            EditTextLimiter.limitLength(activity.serviceAreaEdit, 50);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
