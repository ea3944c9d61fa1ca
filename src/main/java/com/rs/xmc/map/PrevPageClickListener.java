/*
 * Click handler that moves the user pager back one page, or shows a "first user" toast when the
 * pager is already on page 0.
 */
package com.rs.xmc.map;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class PrevPageClickListener implements View.OnClickListener {

    final MapActivity activity;

    PrevPageClickListener(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onClick(View v) {
        int curPage = activity.switchPager.getCurrentItem();
        // With page 0 the toast is shown; with page 3 the pager moves to page 2.
        if (curPage <= 0) {
            ToastUtils.showToast(activity.context, R.string.map_toast_first_user);
        } else {
            activity.switchPager.setCurrentItem(curPage - 1);
        }
    }
}
