package com.rs.xmc.meet.residemenu;

/**
 * Told when the side menu opens and closes.
 */
public interface MenuListener {

    void openMenu();

    void closeMenu();
}
