/*
 * GridView that measures to the full height of all its rows instead of the height its parent
 * offers.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandGridView extends GridView {
	public ExpandGridView(Context context)
	{
		super(context);
	}
	public ExpandGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	/**
	 * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two bits
	 * store the mode.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// let the grid grow as tall as its contents
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
