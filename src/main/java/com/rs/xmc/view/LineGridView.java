/*
 * GridView measured to the height of all its rows, ignoring the height its parent offers.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class LineGridView extends GridView
{
	public LineGridView(Context paramContext)
	{
		super(paramContext);
	}
	public LineGridView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}
	public LineGridView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}
	@Override
	public void onMeasure(int paramInt1, int paramInt2)
	{
		// -2147483648 is the int value of MeasureSpec.AT_MOST, and Integer.MAX_VALUE >> 2 is the
		// largest size the spec's 30 size bits can hold.
		super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, -2147483648));
	}
}
