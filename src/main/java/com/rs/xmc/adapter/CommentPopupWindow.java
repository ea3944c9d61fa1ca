/*
 * Adds comment actions to ListPopWindow. initViews and initListeners find the reply and delete
 * buttons and route their clicks here, and onClick acts on the row the adapter last recorded in
 * selectedPosition. Showing the window also picks which of two arrow layouts is visible, depending
 * on whether it landed above or below the anchor. Dismissing restores the host window's full
 * opacity through the adapter.
 */
package com.rs.xmc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rs.xmc.R;
import com.rs.xmc.popupwindow.ListPopWindow;

/**
 * Popup menu with reply and delete actions for a comment.
 *
 */
class CommentPopupWindow extends ListPopWindow implements View.OnClickListener{

    final CommentAdapter adapter;

    LinearLayout replyLayout;
    LinearLayout deleteLayout;

    RelativeLayout belowAnchorLayout;
    RelativeLayout aboveAnchorLayout;

    public CommentPopupWindow(final CommentAdapter adapter, View contentView, int width, int height, boolean focusable){
        super(contentView, width, height, focusable);

        this.adapter = adapter;
    }

    private void updateArrowLayout() {
        // adapter.popup is this same window, set by CommentAdapter.initPopup, so this asks where
        // the last showAsDropDown placed it.
        if (adapter.popup.isAboveAnchor()){
            belowAnchorLayout.setVisibility(View.GONE);
            aboveAnchorLayout.setVisibility(View.VISIBLE);
        }
        else {
            belowAnchorLayout.setVisibility(View.VISIBLE);
            aboveAnchorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        replyLayout = (LinearLayout) findView(R.id.popup_menu_btn_reply);
        deleteLayout = (LinearLayout) findView(R.id.popup_menu_btn_delete);

        belowAnchorLayout = (RelativeLayout) findView(R.id.popup_menu_below_anchor_layout);
        aboveAnchorLayout = (RelativeLayout) findView(R.id.popup_menu_above_anchor_layout);

        // called from ListPopWindow's constructor, before adapter is set: the window is not dimmed yet
        super.dismiss();
    }

    @Override
    public void initListeners() {
        replyLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void dismiss() {
        // Both the reply and the delete paths reach here through the adapter's dismissPopup, so
        // the dimming is always undone on close.
        adapter.setWindowAlpha(1.0f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId){
            case R.id.popup_menu_btn_reply:
                // Both actions use the stored position, not the clicked view, because the popup's
                // buttons belong to no row.
                adapter.showReplyDialog(adapter.selectedPosition);
                break;
            case R.id.popup_menu_btn_delete:
                adapter.delete(adapter.selectedPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        // Must follow super.showAsDropDown, because the above-or-below placement is only known
        // once the window is shown.
        updateArrowLayout();

    }
}
