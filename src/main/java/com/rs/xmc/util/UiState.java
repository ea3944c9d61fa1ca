package com.rs.xmc.util;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * How ToastUtils shows its toast: duration, an optional custom view with its text view, and a
 * y offset from the top (negative keeps the default position).
 */
class UiState {

    static int previousMode = Toast.LENGTH_SHORT;
    static View currentView;
    static TextView currentTextView;
    static int currentMode = -1;
}
