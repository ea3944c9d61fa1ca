/*
 * Sizes the video grid's square cells once the GridView has a real width. On the first global
 * layout where at least one column fits, it computes the item height, hands it to the fragment's
 * adapter, and then detaches itself so later layouts do not recompute it.
 */
package com.easemob.chatuidemo.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.easemob.chatuidemo.videoutils.ListScrollUtils;

class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ImageGridFragment fragment;
    final GridView gridView;

    GridLayoutListener(ImageGridFragment fragment, GridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        // Integer division already rounds down; e.g. width 720, column 200 and spacing 10 give 720
        // / 210 = 3 columns.
        final int columnCount = (int) Math.floor(gridView.getWidth() / (fragment.columnWidth + fragment.horizontalSpacing));
        if (columnCount > 0) {
            // Same example: 720 / 3 - 10 = 230 pixels per cell.
            final int itemHeight = gridView.getWidth() / columnCount - fragment.horizontalSpacing;
            fragment.adapter.setItemHeight(itemHeight);
            if (ListScrollUtils.isJellyBeanOrLater()) {
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
