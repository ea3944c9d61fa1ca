package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that is not scrollable and the view will expand as much as needed to fit the content.
 */
public class NonScrollableListView extends ListView {

    public NonScrollableListView(Context context) {
        super(context);
    }

    public NonScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Storing the measured height in the layout params makes the parent size the list to its
        // full content, so every row shows and an outer scroll view scrolls instead. Needs a
        // parent to supply layout params.
        super.onMeasure(widthMeasureSpec, expandSpec);

        // force expandSpec height to fit contents.
        getLayoutParams().height = getMeasuredHeight();
    }

}
