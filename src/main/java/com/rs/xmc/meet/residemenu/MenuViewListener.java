package com.rs.xmc.meet.residemenu;

import android.view.View;

/**
 * Gets the menu's view once it is inflated, to bind its items.
 */
public interface MenuViewListener {

    void onMenuViewCreated(View view);
}
