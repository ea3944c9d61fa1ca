package com.rs.xmc.meet.categoryview;

/**
 * Interface definition for a callback to be invoked when a menu event occurs.
 */
public interface CategoryMenuListener {
    /**
     * Called when the menu is opened.
     */
    public void onMenuOpened();

    /**
     * Called when the menu is closed.
     */
    public void onMenuClosed();
}
