/*
 * Callbacks for taps on the title bar's left and right images.
 */
package com.rs.xmc.base;

public interface TitleBarListener {
    void onLeftClick();
    void onRightClick();
}
