package com.rs.xmc.util;

import android.content.Context;
import android.widget.EditText;

/**
 * Keeps the text of an input inside the limits a form sets, moving the cursor to the end after a
 * cut.
 */
public class EditTextLimiter {

    /**
     * Cuts the text to maxLength characters.
     */
    public static void limitLength(EditText editText, int maxLength) {
        CharSequence text = editText.getText();
        if (text.length() > maxLength) {
            editText.setText(text.subSequence(0, maxLength));
            editText.setSelection(maxLength);
        }
    }

    /**
     * Keeps a price input a plain decimal with at most two places: "." becomes "0.", a leading
     * zero takes no further digit before the point, and a third decimal is cut.
     */
    public static void checkDecimalInput(CharSequence s, EditText editText, Context context) {
        String text = s.toString();
        int point = text.indexOf('.');
        if (point >= 0 && text.length() - 1 - point > 2) {
            text = text.substring(0, point + 3);
            editText.setText(text);
            editText.setSelection(text.length());
        } else if (text.equals(".")) {
            editText.setText("0.");
            editText.setSelection(2);
        } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            editText.setText(text.substring(0, 1));
            editText.setSelection(1);
        }
    }
}
