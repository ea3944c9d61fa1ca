/*
 * Click listener that keeps a BaseItemHolder reference but ignores clicks; it is set on the type 1
 * sellerAvatar until bind runs.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.view.View;

class BaseItemNoopListenerB implements View.OnClickListener {

    final BaseItemHolder adapter;

    BaseItemNoopListenerB(BaseItemHolder holder) {
        adapter = holder;
    }

    public void onClick(View paramView) {
        // clicks are ignored
    }
}
