package com.rs.xmc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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

    /** Runs what is due on the main looper. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (answers come from the backend's threads). */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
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
