/*
 * Bookkeeping record that pairs an adapter page object with its position and layout values.
 */
package com.rs.xmc.share;

class ItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float widthFactor;
    float offset;

    ItemInfo() {
    }
}
