/*
 * Receives the index of a tapped photo from PhotoClickListener.
 */
package com.rs.xmc.share.holder;

public interface PhotoSelectListener {
    void onPhotoClick(int position);
}
