/*
 * Checks the first-run guide. Its four-page pager ends in a start button that finishes the guide
 * and opens StartActivity, and a second launch finishes the guide at once and goes straight to
 * StartActivity.
 */
package com.rs.xmc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rs.xmc.AppDriver;
import com.rs.xmc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guidePagesLeadToTheStartPageOnceThenStartGoesStraightThere() {
        Activity guide = AppDriver.launch();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Pages are numbered from 0, so index 3 is the last of four. Idling lets the pager settle
        // there before the start button is clicked.
        pager.setCurrentItem(3);
        AppDriver.idle();
        AppDriver.click(guide, R.id.btnStart);
        assertTrue(guide.isFinishing());

        Activity start = AppDriver.next(StartActivity.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.tv_start_login).getVisibility());

        // The guide must remember that it was seen: this launch finishes immediately yet still
        // reaches StartActivity.
        Activity again = AppDriver.launch();
        assertTrue(again.isFinishing());
        AppDriver.next(StartActivity.class);
    }
}
