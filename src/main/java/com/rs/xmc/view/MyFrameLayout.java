/*
 * Frame layout that reacts when the user taps outside a chosen view. On a touch-down while
 * touchView is visible and the point lies outside it, the layout calls touchListener.onAction and
 * consumes the down without passing it to children. Downs inside touchView, downs while touchView
 * is null or not visible, and every other action are dispatched normally.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.rs.xmc.App;
import com.rs.xmc.util.KeyboardUtil;

public class MyFrameLayout extends FrameLayout {

	private Context context;

	public MyFrameLayout(Context context) {
		super(context);
		this.context = context;
	}

	public MyFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private View touchView;//需要获取焦点的view，用于控制是否拦截事件

	public void setTouchView(View touchView) {
		this.touchView = touchView;
	}

	private ActionListener touchListener;

	/**
	 * 点击非选择区域回调
	 *
	 * @param action
	 */
	public void setTouchListener(ActionListener action) {
		this.touchListener = action;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action =  event.getAction();
		float x = event.getX();
		float y = event.getY();
		boolean f = true;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (touchView != null && touchView.getVisibility() == View.VISIBLE) {
				if (!isTouchInView(touchView, (int) x, (int) y)) {
					//不是选择区域点击
					if (touchListener != null) {
						Log.i("MyFrameLayout", "----->mTouchListener.hide()");
						touchListener.onAction();
					}
					// The down is consumed even when no listener is set.
					f = true;
				} else {
					Log.i("MyFrameLayout", "----->isTouchInPopView");
					f = super.dispatchTouchEvent(event);
				}
				break;
			}
			// otherwise handled like any other event
		default:
			f = super.dispatchTouchEvent(event);
			break;
		}

		return f;
	}

	/**
	 * 判断触摸点是否在view内
	 */
	private boolean isTouchInView(View v, int x, int y) {
		Rect rect = new Rect();

		Log.e("MyFrameLayout", "----->x: " + x + ", y: " + y);

		int[] location = new int[2];
		v.getLocationOnScreen(location);
		rect.left = location[0];
		rect.top = location[1];
		rect.right = location[0] + v.getWidth();
		rect.bottom = location[1] + v.getHeight();

		Log.e("MyFrameLayout", "---2-->rect: " + rect.left + ", " + rect.top + ", " + rect.right + ", " + rect.bottom);

		// Event coordinates are relative to this layout, while rect is in screen coordinates.
		// Adding the status bar height lines them up only when this layout starts at the screen's
		// left edge directly under the status bar.
		return rect.contains(x, y + KeyboardUtil.getStatusBarHeight(App.getAppContext()));
	}
}
