/*
 * GridView that takes the full height of its rows so it can sit inside a scrolling parent without
 * scrolling itself.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NonScrollableGridView extends GridView {

    public NonScrollableGridView(Context context) {
        super(context);
    }

    public NonScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * getLayoutParams must return non-null here, so the view needs layout params before it is
     * measured.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // AT_MOST with Integer.MAX_VALUE >> 2 lets the grid grow as tall as its content, because
        // no larger size fits the spec's size bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        
        // force expandSpec height to fit contents.
        getLayoutParams().height = getMeasuredHeight();
    }
}
