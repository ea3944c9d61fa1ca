package com.rs.xmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
        return start(new Intent(RuntimeEnvironment.getApplication(), com.rs.xmc.login.ViewPagersActivity.class));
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
        StartActivity start = startPage();
        click(start, R.id.ll_start_jump_interest);
        InterestActivity interests = next(InterestActivity.class);
        ListView list = interests.findViewById(R.id.lv_interest);
        for (int position = 0; position < 2; position++) {
            // the interests picked in an earlier registration of this process come pre-selected
            if (!((CheckBox) list.getChildAt(position).findViewById(R.id.item_interest_checkbox)).isChecked()) {
                clickItem(list, position);
            }
        }
        shadowOf(interests).clickMenuItem(R.id.action_done);
        XMCRegisterActivity register = next(XMCRegisterActivity.class);
        type(register, R.id.et_phone_number, phone);
        click(register, R.id.tv_send_code);
        await("the code for " + phone, () -> AccountActions.sentCode(phone) != null);
        type(register, R.id.et_code, AccountActions.sentCode(phone));
        click(register, R.id.btn_next_step);
        await("the profile form", () -> shown(register, R.id.et_per_name));
        type(register, R.id.et_per_name, name);
        type(register, R.id.et_per_password, password);
        type(register, R.id.et_per_confirm, password);
        click(register, R.id.iv_per_man);
        click(register, R.id.btn_register);
        await("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(MainActivity.class);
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

    /** Whether the view is on the screen: it and all its parents visible. */
    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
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
        Activity activity = next();
        while (!type.isInstance(activity)) {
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

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** The text of the latest toast, or null. */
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
        View root = activity.getWindow().getDecorView();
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
