/*
 * Keeps MainActivity's tab icons and current tab index in step with the selected page; scrolling
 * events are ignored.
 */
package com.rs.xmc;

import com.rs.xmc.share.OnPageChangeListener;

public class SharePageChangeListener implements OnPageChangeListener {

    final MainActivity activity;

    public SharePageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // All icons are reset first so only the new page's icon shows as selected; an index
        // outside 0 to 2 leaves all reset but is still stored in currentTab.
        activity.resetTabIcons();
        switch (position) {
            case 0:
                activity.firstTabIcon.setImageResource(R.drawable.tab_professional);
                break;
            case 1:
                activity.secondTabIcon.setImageResource(R.drawable.tab_message_select);
                break;
            case 2:
                activity.thirdTabIcon.setImageResource(R.drawable.tab_personal_select);
                break;
        }

        activity.currentTab = position;
    }
}
