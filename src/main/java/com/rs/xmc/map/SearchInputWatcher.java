/*
 * Watches the map search field. On every text change it passes the trimmed text to the result
 * adapter as its keyword and requests AMap input tips for it within the activity's city;
 * InputTipsListener then fills in the results.
 */
package com.rs.xmc.map;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;

class SearchInputWatcher implements TextWatcher {
    final MapActivity activity;

    SearchInputWatcher(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        String newText = s.toString().trim();
        activity.searchResultAdapter.setKeyword(newText);

        // Empty text also clears the activity's search text, yet the tips request below still runs
        // with the empty string.
        if (TextUtils.isEmpty(newText)) {
            activity.clearSearchText();
        }

        // Each change creates its own Inputtips request, scoped to mCity.
        Inputtips inputTips = new Inputtips(activity.context, new InputTipsListener(this));
        try {
            inputTips.requestInputtips(newText, activity.mCity);
        } catch (AMapException e) {
            // A request error is only printed; the result list keeps its previous contents.
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
