/*
 * Callback for the two clickable rows of PostPopWindow, one per row.
 */
package com.rs.xmc.popupwindow;

public interface PostActionListener {
    void onPrimaryAction();
    void onSecondaryAction();
}
