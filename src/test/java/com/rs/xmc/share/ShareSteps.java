package com.rs.xmc.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.share.uploadpic.ImageSelectorActivity;
import com.rs.xmc.share.uploadpic.UploadPhotoActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps of the share tab that several tests take, as a user would. */
public final class ShareSteps {

    private ShareSteps() {
    }

    /** Opens the share tab of the main screen, past its first-use guide. */
    public static void openShareTab(MainActivity main) {
        AppDriver.click(main, R.id.ly_third_tab);
        if (AppDriver.shown(main, R.id.guide_button)) {
            AppDriver.click(main, R.id.guide_button);
        }
    }

    /** Runs the main looper for that long (animations). */
    static void idleFor(long millis) {
        for (long idled = 0; idled < millis; idled += 17) {
            AppDriver.idle();
        }
    }

    /** Opens the floating menu and taps its photo (or video) button; returns the sheet it opens. */
    static Dialog openSheet(MainActivity main, int button) {
        AppDriver.click(main, R.id.share_fab);
        idleFor(300);
        AppDriver.click(main, button);
        idleFor(300);
        return ShadowDialog.getLatestDialog();
    }

    /** From the share tab: picks the device's pictures (all of them), writes the text and sends. */
    public static UploadPhotoActivity pickPhotos(MainActivity main, String text) {
        return send(selectAllPictures(main), text);
    }

    /** From the share tab: opens the picture selector and selects every picture it lists. */
    static ImageSelectorActivity selectAllPictures(MainActivity main) {
        openSheet(main, R.id.post_sharephoto).findViewById(R.id.action_pick_image).performClick();
        ImageSelectorActivity selector = AppDriver.next(ImageSelectorActivity.class);
        GridView grid = selector.findViewById(R.id.image_grid);
        AppDriver.await("the pictures", () -> grid.getAdapter() != null && grid.getChildCount() == grid.getCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).findViewById(R.id.imageView).performClick();
        }
        return selector;
    }

    /** Takes the selected pictures to the post screen, writes the text and sends. */
    static UploadPhotoActivity send(ImageSelectorActivity selector, String text) {
        AppDriver.click(selector, R.id.select_done);
        UploadPhotoActivity upload = AppDriver.next(UploadPhotoActivity.class);
        AppDriver.await("the photos", () -> ((RecyclerView) upload.findViewById(R.id.photo_grid)).getAdapter() != null);
        AppDriver.type(upload, R.id.description_edit_text, text);
        AppDriver.click(upload, R.id.submit_btn);
        return upload;
    }

    /** Waits for a toast with this text, among all the test's toasts (others may come after it). */
    static void awaitToast(String text) {
        AppDriver.await("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** The intent with that action that the activity (or its fragments) started for a result. */
    static Intent startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (started != null && !action.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        if (started == null) {
            throw new AssertionError("nothing started for " + action);
        }
        return started.intent;
    }

    /** The texts of the latest dialog once one shows them, e.g. an alert's message. */
    public static String awaitDialog(String text) {
        AppDriver.await("a dialog " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return text;
    }

    /**
     * Drags the pull-to-refresh list down at its top (refresh), or up at its end (load more), until
     * the answer came.
     */
    static void pull(PullToRefreshListView list, boolean down) {
        if (!down) {
            list.getRefreshableView().scrollListBy(100_000);
            AppDriver.idle();
        }
        long now = SystemClock.uptimeMillis();
        float from = down ? 10 : 300;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, down ? 300 : 10, 0));
        AppDriver.await("the refresh", () -> !list.isRefreshing());
    }

    /** The row of the list whose texts hold that text, scrolled into view; fails if none. */
    static View row(ListView list, String text) {
        View row = find(list, text);
        if (row == null) {
            throw new AssertionError("no row with " + text + " in " + AppDriver.texts(list));
        }
        return row;
    }

    /** The row of the list whose texts hold that text, scrolled into view; or null. */
    static View find(ListView list, String text) {
        for (int position = 0; position < list.getCount(); position++) {
            if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
                list.setSelection(position);
                AppDriver.idle();
            }
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            if (row != null && AppDriver.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }
}
