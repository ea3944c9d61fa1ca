/*
 * Receives the upload grid's taps: a picture position, the pick cell, or the camera cell.
 */
package com.rs.xmc.share.uploadpic;

public interface PicGridListener {
    void onPicClick(int position);
    void onPickClick();
    void onCameraClick();
}
