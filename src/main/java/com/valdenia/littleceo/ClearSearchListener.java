/*
 * Click handler that empties ProductionSearchActivity's searchInput by setting its text to null,
 * which wipes any typed query.
 */
package com.valdenia.littleceo;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final ProductionSearchActivity activity;

    ClearSearchListener(ProductionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText(null);
    }
}
