/*
 * RecyclerView that supplies the long-pressed item's adapter position and id as its context menu
 * info.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

public class ContextMenuRecyclerView extends RecyclerView {

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ContextMenu.ContextMenuInfo createContextMenuInfo(int position, long id) {
        return new ItemContextInfo(position, id);
    }

    /**
     * Keeps the value from the latest long press until the next long press replaces it.
     */
    private ItemContextInfo contextMenuInfo;

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        boolean handled = false;
        final int longPressPosition = getChildPosition(originalView);
        if (longPressPosition >= 0) {
            // Stored before calling super, because building the menu asks getContextMenuInfo,
            // which returns this field. A child with a negative position gets no menu, and false
            // is returned.
            contextMenuInfo = (ItemContextInfo) createContextMenuInfo(longPressPosition, getAdapter().getItemId(longPressPosition));
            handled = super.showContextMenuForChild(originalView);
        }
        return handled;
    }

}
