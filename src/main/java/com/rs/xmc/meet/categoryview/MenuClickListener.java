/*
 * Closes the opened menu with the default duration when the wrapper is tapped; a tap while the
 * menu is closed does nothing.
 */
package com.rs.xmc.meet.categoryview;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final CategoryResideView menu;

    MenuClickListener(CategoryResideView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if (menu.isMenuOpened()) {
            menu.close();
        }
    }
}
