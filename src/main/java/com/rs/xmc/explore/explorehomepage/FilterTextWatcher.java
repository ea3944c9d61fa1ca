/*
 * Watches the price field and, on each change, logs the text and passes it, the price field and
 * the context to EditTextLimiter.checkDecimalInput.
 */
package com.rs.xmc.explore.explorehomepage;

import android.text.Editable;
import android.text.TextWatcher;

import com.rs.xmc.util.EditTextLimiter;
import com.rs.xmc.util.Logger;

class FilterTextWatcher implements TextWatcher {
    final ExplorePublishResourceActivity activity;

    FilterTextWatcher(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.error(ExplorePublishResourceActivity.TAG, "s------>" + s);
        // Runs for every change, empty text included, unlike the length watchers that skip empty
        // input.
        EditTextLimiter.checkDecimalInput(s, activity.priceEdit, activity.context);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
