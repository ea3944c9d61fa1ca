/*
 * Opens or closes the category menu, choosing by the fragment's shared flag, and sets the toggle
 * image to match.
 */
package com.rs.xmc.meet;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MeetFragment fragment;

    ToggleClickListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped by the menu's open and close callbacks, so a true value leads here
        // to closing.
        if (fragment.pendingRefresh) {
            fragment.filterToggle.setImageResource(2130903351);

            fragment.categoryMenu.close();
        } else {
            fragment.filterToggle.setImageResource(2130903352);

            fragment.categoryMenu.open();
        }
    }
}
