/*
 * Holds the countdown state that a background task shares, plus small form helpers for trimming
 * input, checking password length and restyling a button. startCountdown passes this object to a
 * CountdownTask on a new thread, which lowers secondsLeft and posts each value to the Handler.
 * cancel sets a flag that the task checks before every tick.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.R;

public class CountdownHelper {
    /**
     * The worker thread reads this flag at each loop test, and volatile makes a cancel from the UI
     * thread visible there.
     */
    volatile boolean cancelled = false;

    public volatile int secondsLeft = 60;

    public static String getTrimmedText(EditText pControl) {
        return pControl.getText().toString().trim();
    }

    public static String validatePassword(String pPassword, Context pContext) {
        // The length check is 6 to 20 characters inclusive. Success returns the literal "OK" and
        // failure returns the localized error text, so callers compare the result with "OK".
        if (pPassword.length() < 6 || pPassword.length() > 20) {
            return pContext.getResources().getString(R.string.password_length_not_valid);
        } else {
            return "OK";
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public void startCountdown(Handler pHandler, int pMessageWhat) {
        CountdownTask countdownTask = new CountdownTask(this, pMessageWhat, pHandler);

        new Thread(countdownTask).start();
    }

    public void updateButton(TextView pButton, boolean pIsEnabled,
                             String pTitle, int pBackgroundResourceId, int pColor,
                             Context pContext) {
        pButton.setEnabled(pIsEnabled);
        pButton.setText(pTitle);
        pButton.setBackgroundDrawable(pContext.getResources().getDrawable(pBackgroundResourceId));
        pButton.setTextColor(pColor);
    }
}
