/*
 * Collects app-wide UI helpers: static screen-metric queries, toast shortcuts, and builders for
 * the app's alert, confirm and update dialogs. Instance methods go through one lazily created
 * DialogHelper, whose only used state is the last toast it showed, so each new cancellable toast
 * first cancels the previous one. showUpdateDialog picks a dialog by update type and wires its
 * buttons to listener objects built from this helper and the update info. UpdateClickListener
 * later calls back into downloadUpdate, which checks network and storage through UpdateChecker,
 * removes the old package file and starts UpdateDownloader.
 */
package com.rs.xmc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.appupdate.UpdateChecker;
import com.rs.xmc.update.UpdateDownloader;
import com.rs.xmc.update.UpdateInfo;

import java.io.File;

public class DialogHelper {
    private Rect visibleFrame = null;
    private Toast toast = null;
    private Dialog dialog = null;
    private static DialogHelper instance = null;

    private static final String TAG = DialogHelper.class.getSimpleName();

    private DialogHelper() {

    }

    /**
     * Returns the top edge of the window's visible display frame, which lies just below the status
     * bar, so the result reflects the window's layout at the time of the call.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect visibleFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        return visibleFrame.top;
    }

    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Creates the shared helper on the first call and returns that same object on every later
     * call.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public static final void showToast(Context context, int toastId) {
        ToastUtils.showToast(context.getApplicationContext(), toastId);
    }

    /**
     * Called by UpdateClickListener when the update notice is confirmed. It does nothing unless
     * UpdateChecker reports both network access and enough storage; the target folder is xmc under
     * the external storage root.
     */
    void downloadUpdate(UpdateInfo pUpdateInfo) {
        if (UpdateChecker.getInstance().isNetworkAvailable()
                && UpdateChecker.getInstance().hasEnoughStorage()) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xmc";

            File cacheDir = new File(path);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            File[] child = cacheDir.listFiles();
            // listFiles returns null when the path is not a readable directory, so an empty array
            // is used instead and the loop does nothing.
            for (File f : child != null ? child : new File[0]) {
                String filename = f.getName();
                // Only a file named exactly xmc.apk is deleted, so the download below, which
                // writes that same name into the /xmc/ folder, does not meet an earlier package
                // there; other files are left alone.
                if (filename.equals("xmc.apk")) {
                    f.delete();
                }
            }

            new UpdateDownloader(App.getInstance(), pUpdateInfo.url, "xmc.apk", "/xmc/", pUpdateInfo.md5).startDownload();
        }
    }

    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Any exception while reading the display metrics leaves the density at 1, so callers still
     * get a usable multiplier.
     */
    public static float getDensity(Context context) {
        float density = 1;
        try {
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metric);
            density = metric.density;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return density;
    }

    public void showMessage(Context context, String message) {
        showCancellableToast(context, message, false, false);
    }

    /**
     * A titleResId of 0 means no title, and button labels are string resource ids. The message
     * view is looked up only after show(), because the dialog builds its content views when first
     * shown; the text is centered only below Lollipop.
     */
    public void showConfirmDialog(Context context, String message, int positiveResId, int negativeResId, int titleResId,
                                  DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(message);
        if (titleResId != 0) {
            alertDialogBuilder.setTitle(titleResId);
        }
        alertDialogBuilder.setPositiveButton(positiveResId, positiveListener);
        alertDialogBuilder.setNegativeButton(negativeResId, negativeListener);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        TextView txt = (TextView) alertDialog.findViewById(android.R.id.message);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            txt.setGravity(Gravity.CENTER);
        }
    }

    public void showTwoButtonDialog(Context context, String message, int positiveResId, int negativeResId,
                                    DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(positiveResId, positiveListener);
        alertDialogBuilder.setNegativeButton(negativeResId, negativeListener);

        alertDialogBuilder.create().show();
    }

    /**
     * A null or empty title leaves the dialog untitled. The confirm button has no listener, so
     * pressing it only dismisses the dialog. The message is centered on every API level.
     */
    public void showAlertDialog(Context context, String message, String title) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(R.string.button_confirm, null);

        if (title != null && !title.isEmpty()) {
            alertDialogBuilder.setTitle(title);
        }

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        TextView txt = (TextView) alertDialog.findViewById(android.R.id.message);
        txt.setGravity(Gravity.CENTER);
    }

    public void showAlertWithListener(Context context, String message, String title, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(message);
        // Not cancelable, so back or an outside touch cannot close it; the user has to press
        // confirm, which runs the given listener.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.button_confirm, listener);

        if (title != null && !title.isEmpty()) {
            alertDialogBuilder.setTitle(title);
        }

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        TextView txt = (TextView) alertDialog.findViewById(android.R.id.message);
        txt.setGravity(Gravity.CENTER);
    }

    public void showForceUpdateDialog(Context context, String message, String title,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // The forced-update text from resources is put in front of the server message with no
        // separator between them.
        String text = context.getResources().getString(R.string.dialog_forced_update_msg) + message;
        alertDialogBuilder.setMessage(text);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton(R.string.button_confirm, positiveListener);
        alertDialogBuilder.setNegativeButton(R.string.action_cancel_button_txt, negativeListener);

        AlertDialog alertDialog = alertDialogBuilder.create();
        // An Activity context hosts the dialog directly; any other context gets the system alert
        // window type so the dialog can appear without an activity window.
        if (context instanceof Activity) {
            Log.i(TAG, "----->forceupdate context: " + context);
        } else {
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void showToast(Context context, String message, boolean isShowLongNotification) {
        showCancellableToast(context, message, isShowLongNotification, false);
    }

    /**
     * Cancels the toast this helper showed last before making the next one, so quick repeated
     * calls replace the message instead of queueing. The application context keeps the toast from
     * holding an activity, and the flag picks long or short duration.
     */
    public void showCancellableToast(Context context, String message, boolean isShowLongNotification,
                                     boolean isCancellable) {
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context.getApplicationContext(), message, isShowLongNotification ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Show dialog for update notice or force update
     *
     * @param mUpdateInfo
     */
    public void showUpdateDialog(UpdateInfo mUpdateInfo, String message, String title, int updateType, Activity activity) {
        // Type 2 shows the update notice, whose button starts the download through downloadUpdate;
        // type 3 shows the forced-update dialog with confirm and cancel listeners built from this
        // helper, the update info and the activity. Any other type shows nothing.
        if (updateType == 2) {
            getInstance().showUpdateNotice(activity,
                    message, title, new UpdateClickListener(this, mUpdateInfo));
        } else if (updateType == 3) {
            getInstance().showForceUpdateDialog(activity,
                    message, title, new UpdateConfirmListener(this, mUpdateInfo), new FinishActivityListener(this, activity));
        }
    }

    public void showUpdateNotice(Context context, String message, String title,
                                 DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        String text = context.getResources().getString(R.string.version_update_notice) + message;
        alertDialogBuilder.setMessage(text);
        alertDialogBuilder.setTitle(title);
        // The only button is set as the negative button but labelled confirm; with cancel disabled
        // below, pressing it is the only way to close the notice, and it triggers the listener.
        alertDialogBuilder.setNegativeButton(R.string.button_confirm, listener);

        AlertDialog alertDialog = alertDialogBuilder.create();
        if (context instanceof Activity) {
            Log.i(TAG, "----->update context: " + context);
        } else {
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
