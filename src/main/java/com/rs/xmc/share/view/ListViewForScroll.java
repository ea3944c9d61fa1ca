/*
 * ListView that measures itself tall enough for all its rows instead of a scrolling window.
 */
package com.rs.xmc.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScroll extends ListView{

	public ListViewForScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListViewForScroll(Context context, AttributeSet attrs)   
	{   
		super(context, attrs);   
	}   

	public ListViewForScroll(Context context)   
	{   
		super(context);   
	}   

	@Override   
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)   
	{   
		// Integer.MAX_VALUE>>2 is 536870911, the largest size that fits the 30 bits a MeasureSpec
		// leaves after its two mode bits; with AT_MOST the list sizes to its full content.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,   
				MeasureSpec.AT_MOST);   
		super.onMeasure(widthMeasureSpec, expandSpec);   
	}   
}
