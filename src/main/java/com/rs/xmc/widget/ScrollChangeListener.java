/*
 * Scroll listener that snaps a horizontal RecyclerView when scrolling stops, so an item edge lines
 * up with the left side. Every item is taken to be one fifth of the screen width, read once in the
 * constructor.
 */
package com.rs.xmc.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ScrollChangeListener extends RecyclerView.OnScrollListener {

    private int itemWidth = -1;
    public ScrollChangeListener(Context context) {
        super();
        itemWidth = getScreenItemWidth(context);
    }

    /**
     * 返回每个Item的宽度
     *
     * @return
     */
    public static int getScreenItemWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels / 5;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        //newState ==0 代表停止
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                try {
                    View item = recyclerView.getChildAt(0);
                    if (item != null) {
                        int bottomOffset = (int) item.getX();
                        // The first child's x is 0 or negative once it has scrolled partly out.
                        // Example with itemWidth 216: at x -150 it is more than half gone, so
                        // scrolling by 66 brings the next item to the left edge; at x -50 the list
                        // scrolls by -50 and returns this item to it.
                        if (Math.abs(bottomOffset) > (itemWidth / 2)) {
                            recyclerView.smoothScrollBy(bottomOffset + itemWidth, 0);
                        } else {
                            recyclerView.smoothScrollBy(bottomOffset, 0);
                        }
                    }
                }catch (Exception e){
                    // Errors while snapping are printed and the scroll is left as it is.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
