/*
 * Shows messages through one static toast that is built on the first call and reused after that,
 * skipping null or empty text.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, int messageId) {
        showToast(context, context.getResources().getString(messageId));
    }

    public static void showToast(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Context ctx = context.getApplicationContext();
        if (toast == null) {
            // The toast's form is chosen once: a system text toast when UiState lacks its view or
            // text view, otherwise a toast wrapping UiState.currentView; duration and a
            // non-negative top offset from UiState are also set only here.
            if (isSystemToastNeeded()) {
                toast = Toast.makeText(ctx, message, UiState.previousMode);
            } else {
                toast = new Toast(ctx);
                toast.setView(UiState.currentView);
            }

            toast.setDuration(UiState.previousMode);
            if (UiState.currentMode >= 0) {
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UiState.currentMode);
            }
        }

        if (isSystemToastNeeded()) {
            toast.setText(message);
        } else {
            UiState.currentTextView.setText(message);
        }

        toast.show();
    }

    private static boolean isSystemToastNeeded() {
        return UiState.currentView == null ||
                UiState.currentTextView == null;
    }
}
