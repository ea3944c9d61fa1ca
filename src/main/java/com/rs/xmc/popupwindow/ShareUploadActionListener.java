/*
 * Callback for the two clickable rows of ShareUploadPopWindow, one per row.
 */
package com.rs.xmc.popupwindow;

public interface ShareUploadActionListener {
    void onFirstAction();
    void onSecondAction();
}
