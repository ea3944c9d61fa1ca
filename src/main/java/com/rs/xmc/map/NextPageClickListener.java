/*
 * Click handler that moves the user pager forward one page, or shows a "last user" toast when the
 * pager is already on its final page.
 */
package com.rs.xmc.map;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class NextPageClickListener implements View.OnClickListener {

    final MapActivity activity;

    NextPageClickListener(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onClick(View v) {
        int curPage = activity.switchPager.getCurrentItem();
        // The last index is count minus 1: with 5 pages, page 4 shows the toast and page 3 moves
        // to 4. An empty adapter gives a bound of -1, so page 0 also shows the toast.
        if (curPage >= (activity.switchPagerAdapter.getCount() - 1)) {
            ToastUtils.showToast(activity.context, R.string.map_toast_last_user);
        } else {
            activity.switchPager.setCurrentItem(curPage + 1);
        }
    }
}
