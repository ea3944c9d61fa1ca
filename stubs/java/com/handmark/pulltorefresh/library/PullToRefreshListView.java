package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshListView (not served by any registry):
 * a ListView whose first row is the refreshing indicator, so row positions count it as one header.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private TextView indicator;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        // Shown only while refreshing; the library also shows a pull label that follows the drag.
        indicator = new TextView(context);
        indicator.setText("\u6b63\u5728\u5237\u65b0\u2026");
        indicator.setVisibility(View.GONE);
        listView.addHeaderView(indicator, null, false);
        return listView;
    }

    @Override
    protected boolean isAtStart() {
        ListView listView = getRefreshableView();
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    protected boolean isAtEnd() {
        ListView listView = getRefreshableView();
        int count = listView.getChildCount();
        return count == 0
                || (listView.getLastVisiblePosition() == listView.getCount() - 1
                && listView.getChildAt(count - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom());
    }

    @Override
    protected void showRefreshing(boolean show) {
        indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        // ListView only toggles this view's visibility, so it must already sit in a layout; the
        // library adds it to its own frame.
        getRefreshableView().setEmptyView(emptyView);
    }
}
