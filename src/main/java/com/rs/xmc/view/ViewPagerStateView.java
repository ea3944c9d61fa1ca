/*
 * Row of page-indicator dots for a pager. setPageCount rebuilds one ImageView per page and marks
 * the current index with the selected drawable. setCurState then swaps drawables as the page
 * changes, using the dots array and count from the last setPageCount.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rs.xmc.R;
import com.rs.xmc.util.FileUtils;

public class ViewPagerStateView extends LinearLayout {

	Context context;
	View rootView;
	int count;
	View[] dotViews;
	
	public ViewPagerStateView(Context context) {
		super(context);
	}
	
	public ViewPagerStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		// The indicator layout inflated here is removed by the first setPageCount, which clears
		// all children.
		rootView = LayoutInflater.from(context).inflate(R.layout.viewpager_indicator, this);
	}
	
	public void setPageCount(int count, int cur) {
		this.count = count;
		removeAllViews();
		setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		dotViews = new View[this.count];
		// A count of zero leaves an empty row.
		for (int i = 0; i < this.count; i++) {
			dotViews[i] = new ImageView(context);
			if (i == cur) {
				dotViews[i].setBackgroundResource(R.drawable.pageflow_dot_selected);
			} else {
				dotViews[i].setBackgroundResource(R.drawable.pageflow_dot_default);
			}
			// Each dot is 8 dp square with a 5 dp left margin, converted to pixels for the current
			// screen density.
			LinearLayout.LayoutParams layoutParams = new LayoutParams(FileUtils.dpToPx(context, 8.0F), FileUtils.dpToPx(context, 8.0F));
			layoutParams.setMargins(FileUtils.dpToPx(context, 5.0F), 0, 0, 0);
			dotViews[i].setLayoutParams(layoutParams);
			addView(dotViews[i]);
		}
	}
	
	public void setCurState(int cur) {
		// A cur outside 0 to count-1 leaves every dot with the default drawable.
		for (int i = 0; i < count; i++) {
			if (i == cur) {
				dotViews[i].setBackgroundResource(R.drawable.pageflow_dot_selected);
			} else {
				dotViews[i].setBackgroundResource(R.drawable.pageflow_dot_default);
			}
		}
	}

}
