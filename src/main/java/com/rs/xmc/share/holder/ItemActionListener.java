/*
 * Callbacks a row holder uses to report taps to its owner.
 */
package com.rs.xmc.share.holder;

import android.view.View;

public interface ItemActionListener {
    void onPositionClick(int position);
    void onViewPositionClick(View view,int position);
}
