/*
 * Click handler for the map hint screen: it opens MapActivity through ActivityNavigator using the
 * hint activity's context, then finishes the hint activity so that pressing back does not return
 * to it.
 */
package com.rs.xmc.map;

import android.view.View;

import com.rs.xmc.util.ActivityNavigator;

class HintClickListener implements View.OnClickListener {

    final MapHintActivity activity;

    HintClickListener(MapHintActivity paramActivity1) {
        activity = paramActivity1;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openActivity(activity.context, MapActivity.class);
        activity.finish();
    }
}
