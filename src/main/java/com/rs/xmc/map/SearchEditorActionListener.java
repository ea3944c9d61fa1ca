/*
 * Starts a MapActivity search when the keyboard's search action or the Enter key is used in the
 * search field, and consumes those events so they go no further.
 */
package com.rs.xmc.map;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MapActivity instance;

    SearchEditorActionListener(MapActivity instance) {
        this.instance = instance;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i,
            KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A hardware Enter sends both a down and an up event. Searching only on ACTION_DOWN,
            // or when no KeyEvent is given as with the IME action, keeps one press from searching
            // twice.
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                instance.doSearch();
            }
            return true;
        }
        return false;
    }

}
