package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshGridView (not served by any registry):
 * a GridView with the refreshing indicator shown above it.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    private TextView indicator;

    public PullToRefreshGridView(Context context) {
        this(context, null);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain text row shown only while refreshing; the library's header follows the drag with
        // a pull label and animation, which this stub lacks.
        indicator = new TextView(context);
        indicator.setText("\u6b63\u5728\u5237\u65b0\u2026");
        indicator.setVisibility(View.GONE);
        addView(indicator, 0);
    }

    @Override
    protected GridView createRefreshableView(Context context) {
        return new GridView(context);
    }

    @Override
    protected boolean isAtStart() {
        GridView gridView = getRefreshableView();
        return gridView.getChildCount() == 0
                || (gridView.getFirstVisiblePosition() == 0 && gridView.getChildAt(0).getTop() >= gridView.getPaddingTop());
    }

    @Override
    protected boolean isAtEnd() {
        GridView gridView = getRefreshableView();
        int count = gridView.getChildCount();
        return count == 0
                || (gridView.getLastVisiblePosition() == gridView.getCount() - 1
                && gridView.getChildAt(count - 1).getBottom() <= gridView.getHeight() - gridView.getPaddingBottom());
    }

    @Override
    protected void showRefreshing(boolean show) {
        indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
