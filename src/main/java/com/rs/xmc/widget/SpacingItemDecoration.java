/*
 * Item decoration for a three-column grid that adds the given spacing above every item after the
 * first row and to the left of every item outside the first column.
 */
package com.rs.xmc.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;//列间距
    private int topSpacing;

    public SpacingItemDecoration(int spacing) {
        this.horizontalSpacing = spacing;
        this.topSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               final RecyclerView parent, RecyclerView.State state) {
        // 按三列网格:第一行之后加上间距,非第一列加左间距
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Example: position 4, in the second row and second column, gets both top and left
        // spacing; position 3 gets only top.
        if (adapterPosition >= 3) {
            outRect.top = topSpacing;
        }

        if (adapterPosition % 3 != 0) {
            outRect.left = horizontalSpacing;
        }

    }
}
