/*
 * Abstract base for popups built on a caller-supplied view. The constructor sets up dismissal on
 * outside touches, then runs the subclass hooks initViews, initData and initListeners in that
 * order. The view handed in becomes the popup's content, so findView searches inside it.
 */
package com.rs.xmc.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class ListPopWindow<T> extends PopupWindow {

    protected View anchorView;
    protected Context context;

    public List<T> items;

    public View findView(int id) {
        return anchorView.findViewById(id);
    }

    public ListPopWindow(View anchorView, int width, int height, boolean hasFocus) {
        this(anchorView, width, height, hasFocus, null);
    }

    public ListPopWindow(View anchorView, int width, int height, boolean hasFocus, List<T> data) {
        super(anchorView, width, height, hasFocus);

        this.anchorView = anchorView;
        this.context = anchorView.getContext();

        // Without data, items stays null until a subclass assigns it.
        if (data != null) {
            this.items = data;
        }

        // On older platforms a PopupWindow without a background drawable does not receive outside
        // touches or back presses.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setTouchInterceptor(new OutsideTouchListener(this));
        // These hooks run inside the constructor chain, before subclass field initializers
        // execute, so a value a subclass assigns here to an initialized field is overwritten
        // afterwards.
        initViews();
        initData();
        initListeners();
    }

    public abstract void initViews();
    public abstract void initData();
    public abstract void initListeners();

}
