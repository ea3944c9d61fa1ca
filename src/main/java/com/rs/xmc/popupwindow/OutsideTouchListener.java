/*
 * Dismisses its popup on a touch outside it and consumes that event; every other event returns
 * false, so normal handling continues.
 */
package com.rs.xmc.popupwindow;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final ListPopWindow owner;
    OutsideTouchListener(ListPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.owner.dismiss();
            return true;
        }
        return false;
    }
}
