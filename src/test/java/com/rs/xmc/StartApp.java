package com.rs.xmc;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.rs.xmc.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (the README's start command): launches the launcher activity under Robolectric
 * with the backend replacement, prints the texts on each screen and writes a PNG of it under
 * target/screens/. Not a test: surefire runs it only when asked by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity guide = AppDriver.launch();
        show(guide, "guide");
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(3);
        AppDriver.idle();
        show(guide, "guide-start");
        AppDriver.click(guide, R.id.btnStart);
        StartActivity start = AppDriver.next(StartActivity.class);
        AppDriver.await("the skills catalogue", () -> !com.rs.xmc.data.AppConstants.categoryItems.isEmpty());
        show(start, "start");
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(activity.getWindow().getDecorView()));
        System.out.println("   " + AppDriver.screenshot(activity, name));
    }
}
