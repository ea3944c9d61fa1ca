package com.rs.xmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rs.xmc.backend.AccountActions;
import com.rs.xmc.backend.Backend;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.login.InterestActivity;
import com.rs.xmc.login.StartActivity;
import com.rs.xmc.login.XMCRegisterActivity;
import com.rs.xmc.network.VolleyHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app as a user would, under Robolectric: starts the backend replacement, launches the
 * launcher activity, follows the activities the app starts, types, clicks and waits for answers.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Launches the launcher activity (and the backend replacement), as the device would. */
    public static Activity launch() {
        Backend.start();
        newProcess();
        return start(new Intent(RuntimeEnvironment.getApplication(), com.rs.xmc.login.ViewPagersActivity.class));
    }

    private static android.app.Application process;

    /**
     * App statics outlive a test. A new test is a new process: it gets a new request queue, as
     * Volley holds back every request to a URL while one to it is unanswered, and a finished test's
     * answers are never delivered.
     */
    private static void newProcess() {
        if (process == RuntimeEnvironment.getApplication()) {
            return;
        }
        process = RuntimeEnvironment.getApplication();
        try {
            java.lang.reflect.Field queue = com.rs.xmc.network.VolleyHelper.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            Object old = queue.get(com.rs.xmc.network.VolleyHelper.getInstance());
            if (old != null) {
                ((com.android.volley.RequestQueue) old).stop();
                queue.set(com.rs.xmc.network.VolleyHelper.getInstance(), null);
            }
            // and new local broadcasts: receivers of a finished test's screens never hear this one's
            ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the app and goes on to the start page (through the guide on the first launch). */
    public static StartActivity startPage() {
        Activity launcher = launch();
        if (!launcher.isFinishing()) {
            ((ViewPager) launcher.findViewById(R.id.view_pager)).setCurrentItem(3);
            idle();
            click(launcher, R.id.btnStart);
        }
        StartActivity start = next(StartActivity.class);
        await("the skills catalogue", () -> !AppConstants.categoryItems.isEmpty());
        return start;
    }

    /**
     * Registers a new user through the app (start page, two interests, phone and its code, name,
     * password, gender) and returns the main screen the app then opens.
     */
    public static MainActivity register(String name, String phone, String password) {
        return register(name, phone, password, true, 0, 1);
    }

    /** Like register(name, phone, password), with the gender and the interests (positions in their list) given. */
    public static MainActivity register(String name, String phone, String password, boolean male, int... interests) {
        XMCRegisterActivity register = registerForm(interests);
        type(register, R.id.et_phone_number, phone);
        click(register, R.id.tv_send_code);
        await("the code for " + phone, () -> AccountActions.sentCode(phone) != null);
        type(register, R.id.et_code, AccountActions.sentCode(phone));
        click(register, R.id.btn_next_step);
        await("the profile form", () -> shown(register, R.id.et_per_name));
        type(register, R.id.et_per_name, name);
        type(register, R.id.et_per_password, password);
        type(register, R.id.et_per_confirm, password);
        click(register, male ? R.id.iv_per_man : R.id.iv_per_woman);
        click(register, R.id.btn_register);
        await("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }

    /** Opens the register form from the start page, with two interests picked. */
    public static XMCRegisterActivity registerForm() {
        return registerForm(0, 1);
    }

    /** Opens the register form from the start page, with the interests at these positions picked. */
    public static XMCRegisterActivity registerForm(int... picked) {
        StartActivity start = startPage();
        click(start, R.id.ll_start_jump_interest);
        InterestActivity interests = next(InterestActivity.class);
        ListView list = interests.findViewById(R.id.lv_interest);
        // the interests picked in an earlier registration of this process come pre-selected: first
        // unpick the others (at most 4 may be picked)
        for (boolean pick : new boolean[] {false, true}) {
            for (int position = 0; position < list.getChildCount(); position++) {
                int row = position;
                boolean wanted = java.util.stream.IntStream.of(picked).anyMatch(p -> p == row);
                if (wanted == pick && ((CheckBox) list.getChildAt(position).findViewById(R.id.item_interest_checkbox)).isChecked() != pick) {
                    clickItem(list, position);
                }
            }
        }
        shadowOf(interests).clickMenuItem(R.id.action_done);
        return next(XMCRegisterActivity.class);
    }

    /** Logs in through the start page's form and returns the main screen. */
    public static MainActivity login(String account, String password) {
        StartActivity start = startPage();
        click(start, R.id.tv_start_login);
        type(start, R.id.et_account, account);
        type(start, R.id.et_password, password);
        click(start, R.id.btn_login);
        await("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }

    /** Logs the current user out through the app's own logout (which opens the start page), so another may register. */
    public static void logout() {
        com.rs.xmc.util.ActivityNavigator.getInstance().logout(RuntimeEnvironment.getApplication());
        next(StartActivity.class);
    }

    /** Whether the view is on the screen: it and all its parents visible. */
    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Waits until every request sent so far has had its answer delivered. */
    public static void allAnswered() {
        Set<?> inFlight = ReflectionHelpers.getField(VolleyHelper.getInstance().getRequestQueue(), "mCurrentRequests");
        await("the answers in flight", () -> {
            synchronized (inFlight) {
                return inFlight.isEmpty();
            }
        });
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() idles the Robolectric way (and moves the clock some 30 ms), which runs a self-posting
            // task (ultra-ptr's scroller) forever: first let answers in flight come and what is due soon end
            // (for a second at most: native graphics always has a frame due)
            ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
            Set<?> inFlight = ReflectionHelpers.getField(VolleyHelper.getInstance().getRequestQueue(), "mCurrentRequests");
            long until = System.currentTimeMillis() + 10000;
            for (int quiet = 0, round = 0; quiet < 3 && round < 300 && System.currentTimeMillis() < until; round++) {
                idle();
                Thread.sleep(5);
                boolean soon = !looper.getNextScheduledTaskTime().isZero()
                        && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis() + 100;
                quiet = (soon && round < 60) || !inFlight.isEmpty() ? 0 : quiet + 1;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, now created and resumed; fails if there is none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the app started no activity");
        }
        return start(intent);
    }

    /** Like next(), until an activity of the given class comes (the app may pass through others). */
    public static <T extends Activity> T next(Class<T> type) {
        Activity activity = null;
        while (!type.isInstance(activity)) {
            // an activity may start the next only on an answer (the start page's auto-login)
            await("the app to start " + type.getSimpleName(),
                    () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            activity = next();
        }
        return type.cast(activity);
    }

    /** Runs what is due on the main looper, and one frame's time more (layout passes run on frames). */
    public static void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Idles the main looper until the condition holds (answers come from the backend's threads). */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + " (last toast: " + toast() + ")");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** Taps the row at the position of the list (or grid). */
    public static void clickItem(AbsListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Drags the pull-to-refresh list down (refresh) or up (load more, once scrolled to its end). */
    public static void pull(com.handmark.pulltorefresh.library.PullToRefreshBase<?> list, boolean down) {
        long now = android.os.SystemClock.uptimeMillis();
        // to the widget's drag recognition only, so that no row below the finger takes it for a tap
        list.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, down ? 10 : 300, 0));
        list.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 10, down ? 300 : 10, 0));
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The text of the latest toast, or null. */
    /** The app's string resource. */
    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(toast()));
    }

    /** The texts of the shown text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view (a dialog's window: dialog.getWindow().getDecorView()) into target/screens/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
