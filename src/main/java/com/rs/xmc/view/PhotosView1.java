/*
 * Three-column grid of nine square ImageViews sized from the screen width. They are created once
 * in the constructor, each with a click listener that carries its index. Layout places every child
 * in the grid whatever the data. Measuring uses the ViewGroup default while imageUrls is null and
 * otherwise uses the row count of imageUrls.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rs.xmc.R;

import java.util.HashMap;
import java.util.List;

public class PhotosView1 extends ViewGroup {

	private List<String> imageUrls;
	/**
	 * cache
	 */
	private HashMap<Integer, ImageView> imageViews = new HashMap<Integer, ImageView>(9);

	private int contentWidth;
	private int spacing;
	private int measuredHeight;

	private int cellWidth;
	private int cellHeight;

	public PhotosView1(Context context) {
		this(context, null);
	}

	public PhotosView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context){
		Resources resource = context.getResources();
		int screenWidth = resource.getDisplayMetrics().widthPixels;
		spacing = resource.getDimensionPixelSize(R.dimen.small_spacing);
		contentWidth = screenWidth - 2 * resource.getDimensionPixelSize(R.dimen.list_horizontal_space);
		// Three columns share the content width minus two spacing gaps, and cells are square.
		cellWidth = (contentWidth - 2 * spacing)/3;
		cellHeight = cellWidth;
		LayoutParams params = new LayoutParams(cellWidth, cellHeight);
		ImageView imageView;
		for(int i = 0; i<9; i++){
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(params);
			// Each cell's listener gets this view and the cell's index.
			imageView.setOnClickListener(new PhotoClickListener2(this, i));
			imageViews.put(i, imageView);
			addView(imageView);
		}
	}
	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cellLeft;
		int cellRight;
		int cellTop;
		int cellBottom;
		int childViewCount = getChildCount();
		View cellView;
		// Every child is positioned, visible or not. Child i goes to row i/3 and column i%3; for
		// example, child 7 sits at left cellWidth+spacing and top 2*(cellHeight+spacing).
		for (int i = 0; i < childViewCount; i++) {
			cellView = getChildAt(i);
			int iRow = (i/3+1);
			cellLeft = ((i%3+1-1))*(cellWidth+spacing);
			cellRight = cellLeft+cellWidth;
			cellTop = (iRow-1)*(cellHeight+spacing);
			cellBottom = cellTop+cellHeight;
			cellView.layout(cellLeft, cellTop, cellRight, cellBottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(imageUrls == null){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}else{
			int imageCount = imageUrls.size();
			// Zero images or more than nine collapse the height to zero, while the width stays
			// contentWidth.
			if(imageCount > 9 || imageCount == 0){
				measuredHeight = 0;
			}else{
				// Example: 7 images give (7-1)/3+1 = 3 rows, so the height is 3*cellHeight +
				// 2*spacing.
				int row = (imageCount-1)/3+1;
				measuredHeight = (row-1)*spacing + row*cellHeight;
			}
			setMeasuredDimension(contentWidth, measuredHeight);
		}
	}
	
	OnIndexSelectedListener itemClickListener;

	public void setOnPhotoItemClickListener(OnIndexSelectedListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}
}
