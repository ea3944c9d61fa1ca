/*
 * RecyclerView item decoration that sets every item's offsets to zero on all four sides, after the
 * base class fills the rectangle.
 */
package com.rs.xmc.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ZeroOffsetDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = 0;
        outRect.top = 0;
        outRect.bottom = 0;
        outRect.right = 0;
    }
    
    
}
