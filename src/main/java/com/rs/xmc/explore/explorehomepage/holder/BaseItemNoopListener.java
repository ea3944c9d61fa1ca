/*
 * Click listener that keeps a BaseItemHolder reference but ignores clicks; it is set on type 0
 * avatars until bind runs.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.view.View;

class BaseItemNoopListener implements View.OnClickListener {

    final BaseItemHolder adapter;

    BaseItemNoopListener(BaseItemHolder holder) {
        adapter = holder;
    }

    public void onClick(View paramView) {
        // clicks are ignored
    }
}
